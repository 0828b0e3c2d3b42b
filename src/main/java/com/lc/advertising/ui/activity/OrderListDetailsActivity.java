/*
 * Shows the details of one order, fetched from QiangShowApi with the id passed in the launching
 * intent. onCreate binds the views and then calls qiang_show. On code 200 its callback fills the
 * text views, loads the avatar, reveals the details and hides the progress view. Any other code
 * shows the server message and closes the activity. The phone number taken from the response is
 * used later by the dial button.
 */
package com.lc.advertising.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.glide.GlideApp;
import com.lc.advertising.http.request.QiangShowApi;
import com.lc.advertising.http.response.QiangShowBean;
import com.lc.advertising.util.SPUtil;

public class OrderListDetailsActivity extends AppActivity {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_staute)
    TextView tvStaute;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.zd_lin)
    LinearLayout zd_lin;
    @BindView(R.id.tv_tophone)
    TextView callPhone;
    /**
     * Set from the response's member mobile and read by onClick to build the dial URI.
     */
    private String phone;
    /**
     * True only when the response's checkinfo equals 1.
     */
    private boolean isStart = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderlistdetails;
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

    /**
     * Sends the uid stored in SPUtil, the intent's "id" extra, and an empty string to both
     * setJingdu and setWeidu.
     */
    private void qiang_show() {
        EasyHttp.post(this)
                .api(new QiangShowApi()
                        .setUid(SPUtil.get(this, "uid", ""))
                        .setJingdu("")
                        .setWeidu("")
                        .setId(getIntent().getStringExtra("id")))
                .request(new HttpCallback<QiangShowBean>(this) {
                    @Override
                    public void onSucceed(QiangShowBean data) {
                        if (data.getCode() == 200) {
                            QiangShowBean.QiangdanBean qiangdan = data.getQiangdan();
                            time.setText(qiangdan.getCreate_time());
                            tvStart.setText(qiangdan.getBegin_place());
                            // TextUtils.isEmpty treats both null and "" as empty, so a missing end
                            // place hides the whole zd_lin row.
                            if (!TextUtils.isEmpty(qiangdan.getEnd_place())) {
                                tvEnd.setText(qiangdan.getEnd_place());
                                zd_lin.setVisibility(View.VISIBLE);
                            } else {
                                zd_lin.setVisibility(View.GONE);
                            }
                            // The call button shows only when renzheng equals 1.
                            callPhone.setVisibility(data.getRenzheng() == 1 ? View.VISIBLE : View.GONE);
                            tvStaute.setText(qiangdan.getZhuangtai());
                            tvName.setText(qiangdan.getMember_nickname());
                            if (qiangdan.getMember_headimg().startsWith("http")) {
                            }
                            // Passing the activity ties the image request to this activity's
                            // lifecycle.
                            GlideApp.with(getActivity()).load(qiangdan.getMember_headimg())
                                    .placeholder(R.mipmap.img_head)//占位图
                                    .error(R.mipmap.img_head)//错误图
                                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))//多种转换方式的组合，先截取、再剪切
                                    .into(imgHead);
                            tvPrice.setText(qiangdan.getIntro());
                            phone = qiangdan.getMember_mobile();
                            tvPhone.setText(phone);

                            // The details container appears and the progress view goes away only
                            // after the fields are filled.
                            lin.setVisibility(View.VISIBLE);
                            progress.setVisibility(View.GONE);
                            isStart = qiangdan.getCheckinfo() == 1 ? true : false;
                        } else {
                            toast(data.getMessage());
                            // On any code other than 200 the activity closes after the toast.
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        qiang_show();
    }

    @OnClick(R.id.tv_tophone)
    public void onClick() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
