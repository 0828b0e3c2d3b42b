/*
 * Shows the user's promotion image and lets it be downloaded. onCreate binds views, sets title bar
 * actions, and sends EWMApi with the stored uid. On code 200 the ewm1 URL is saved in img_url and
 * loaded into imgEwm with Glide. The download button passes img_url to CourseUtils.url2bitmap on a
 * new thread, so it uses whatever URL the latest successful response stored.
 */
package com.lc.advertising.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.glide.GlideApp;
import com.lc.advertising.http.request.EWMApi;
import com.lc.advertising.http.response.EwmBean;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.util.SPUtil;

public class SpreadActivity extends AppActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.img_ewm)
    ImageView imgEwm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The request is asynchronous, so the image appears only after the response, possibly
        // after the listener below is set.
        ewm();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The right title action opens the list of invited users.
                startActivity(SpreadDataActivity.class);
            }
        });


    }

    /**
     * Shared between the request callback and the download button; null until a code-200 response
     * arrives.
     */
    private String img_url;

    private void ewm() {
        EWMApi ewmApi = new EWMApi().setUid(SPUtil.get(this,"uid",""));
        EasyHttp.post(this)
                .api(ewmApi)
                .request(new HttpCallback<EwmBean>(this) {
                    @Override
                    public void onSucceed(EwmBean bean) {
                        // Any other code leaves both the image and img_url unchanged without a
                        // message.
                        if (bean.getCode()==200){
                            img_url = bean.getEwm1();
                            // A black color serves as both placeholder and error image.
                            GlideApp.with(SpreadActivity.this).load(bean.getEwm1()).apply(new RequestOptions().placeholder(R.color.black).error(R.color.black)).into(imgEwm);
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_spread;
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

    @OnClick({R.id.details, R.id.btn_login_commit,R.id.clone})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.details:
                startActivity(new Intent(SpreadActivity.this, DanyeActivity.class).putExtra("id","34").putExtra("title","奖励规则"));
                break;
            case R.id.btn_login_commit:
                // The call runs on a separate thread so it stays off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CourseUtils.url2bitmap(img_url,SpreadActivity.this);

                    }
                }).start();
                break;
        }
    }

}
