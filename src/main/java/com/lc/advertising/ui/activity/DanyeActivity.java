/*
 * Shows a titled page of HTML content in a WebView, fetched from one of two endpoints. The intent
 * supplies the id, title and type. Type 1 loads a message by id; any other value loads a page by
 * id, including a missing type, which reads as -1. On a 200 reply the content passes through
 * HtmlUtils.setHtml and is loaded as inline HTML.
 */
package com.lc.advertising.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.request.DanyeApi;
import com.lc.advertising.http.request.MessageApi2;
import com.lc.advertising.http.response.DanyeBean;
import com.lc.advertising.http.response.MessageBean;
import com.lc.advertising.util.HtmlUtils;

public class DanyeActivity extends AppActivity {


    @BindView(R.id.titlebar)
    com.hjq.bar.TitleBar titlebar;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Read from the intent in onCreate and used as the request id; it has to be present because it
     * is compared right away.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // For the ids "32" and "37" the inherited canListen flag is turned off.
        if (id.equals("32") || id.equals("37")) {
            canListen = false;
        }
        titlebar.setTitle(getIntent().getStringExtra("title"));
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport with overview mode fits pages laid out for a wider width onto the screen;
        // JavaScript is enabled, and scripts may open windows.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        webview.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                    }
                }
        );
        danye(getIntent().getIntExtra("type", -1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_danye;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNewOrderData() {

    }

    private void danye(int type) {
        PostRequest postRequest = EasyHttp.post(this);
        if (type == 1) {
            postRequest
                    .api(new MessageApi2().setId(id));
            postRequest.request(new HttpCallback<MessageBean>(this) {
                @Override
                public void onSucceed(MessageBean result) {
                    if (result.getCode() == 200) {
                        String afterContent = HtmlUtils.setHtml(result.getDmessage().getContent());
                        // With a null base URL the page loads as about:blank, so relative links
                        // and resources in the HTML do not resolve.
                        webview.loadDataWithBaseURL(null, afterContent, "text/html", "UTF-8", null);
                    }
                }
            });
        } else {
            postRequest
                    .api(new DanyeApi().setId(getIntent().getStringExtra("id")));
            postRequest.request(new HttpCallback<DanyeBean>(this) {
                @Override
                public void onSucceed(DanyeBean result) {
                    if (result.getCode() == 200) {
                        String afterContent = HtmlUtils.setHtml(result.getFind().getContent());

                        webview.loadDataWithBaseURL(null, afterContent, "text/html", "UTF-8", null);
                    }
                }
            });

        }
    }
}
