// Stand-in for EasyHttp (com.hjq.http): a POST sent with OkHttp to host + path + api; the answer
// (JSON) is parsed with Gson into the listener's type argument and handed over on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class PostRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mOwner;
    private IRequestApi mApi;
    private String mPath = "";
    private RequestBody mBody;

    public PostRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public PostRequest api(IRequestApi api) {
        mApi = api;
        mPath = api.getApi();
        return this;
    }

    public PostRequest api(String path) {
        mPath = path;
        return this;
    }

    public PostRequest body(RequestBody body) {
        mBody = body;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> l = (OnHttpListener<Object>) listener;
        EasyConfig config = EasyHttp.getConfig();
        IRequestServer server = config.getServer();
        Request request = new Request.Builder()
                .url(server.getHost() + server.getPath() + mPath)
                .post(mBody != null ? mBody : createBody())
                .build();
        Call call = config.getClient().newCall(request);
        Type type = resultType(listener.getClass());
        post(() -> l.onStart(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> {
                    l.onFail(e);
                    l.onEnd(call);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = new Gson().fromJson(response.body().string(), type);
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                Object r = result;
                Exception err = error;
                post(() -> {
                    if (err == null) {
                        l.onSucceed(r);
                    } else {
                        l.onFail(err);
                    }
                    l.onEnd(call);
                });
            }
        });
    }

    /** Runs on the main thread, unless the owner is destroyed by then. */
    private void post(Runnable r) {
        MAIN.post(() -> {
            // The call itself is never cancelled when the owner is destroyed, and only its
            // callbacks are dropped; the library cancels the owner's requests.
            if (mOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                r.run();
            }
        });
    }

    /** Every non-null field of the request object: a form, or multipart when a field is a File. */
    private RequestBody createBody() {
        Map<String, Object> params = new LinkedHashMap<>();
        boolean multipart = false;
        if (mApi != null) {
            for (Field field : mApi.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(mApi);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value != null) {
                    params.put(field.getName(), value);
                    multipart |= value instanceof File;
                }
            }
        }
        // The server's getType() is ignored, so even a JSON server gets a form or multipart body
        // here, unlike the library, which sends a JSON body.
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof File) {
                File file = (File) e.getValue();
                parts.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                parts.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return parts.build();
    }

    /** T of the listener's HttpCallback<T> or OnHttpListener<T>, looked up the class chain. */
    private static Type resultType(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == HttpCallback.class) {
                return ((ParameterizedType) sup).getActualTypeArguments()[0];
            }
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
