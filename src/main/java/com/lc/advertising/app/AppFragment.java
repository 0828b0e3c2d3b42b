/*
 * Fragment base tied to an AppActivity type: onCreateView inflates getLayoutId() without attaching
 * it, binds ButterKnife fields to that view, then calls initView() and initData(). Subclasses that
 * return true from isRegisterEventBus are registered in onCreate and unregistered in onDestroy.
 * They receive Event posts on the main thread through receiveEvent. Request failures default to a
 * toast of the message.
 */
package com.lc.advertising.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.http.listener.OnHttpListener;
import com.lc.advertising.util.eventbus.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类：加载 getLayoutId() 并用 ButterKnife 绑定，再 initView()、initData()
 */
public abstract class AppFragment<A extends AppActivity> extends Fragment implements OnHttpListener<Object> {

    /**
     * Set in each onCreateView and released in onDestroyView, so bound views are valid only
     * between those two calls.
     */
    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked again in onDestroy; an override must return the same value both times, or
        // registration and unregistration will not match.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** 返回 true 时注册 EventBus，事件交给 receiveEvent */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        receiveEvent(event);
    }

    protected void receiveEvent(Event event) {
    }

    public void toast(CharSequence text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }
}
