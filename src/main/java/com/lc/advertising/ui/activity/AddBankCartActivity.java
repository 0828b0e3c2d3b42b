/*
 * Screen for adding or changing a bank card. onCreate reads the type extra to set the title and,
 * in change mode, prefills the form and keeps the card id. The countdown view requests a
 * verification code for the entered phone. commit validates the five fields and posts to
 * CardAddApi or EditSaveApi, depending on whether an id was kept. Both requests send the stored
 * uid, and a reply with code 200 closes the screen.
 */
package com.lc.advertising.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.request.CardAddApi;
import com.lc.advertising.http.request.EditSaveApi;
import com.lc.advertising.http.request.GetCodeApi;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.util.SPUtil;
import com.lc.advertising.widget.CountdownView;
import com.lc.advertising.widget.RegexEditText;

/**
 * 添加 / 修改银行卡。extra "type" 为 "添加" 或 "修改"；修改时另带 id、card_people、mobile、ycardnum。
 */
public class AddBankCartActivity extends AppActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_card_people)
    EditText etCardPeople;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_phone)
    RegexEditText etCardPhone;
    @BindView(R.id.et_card_code)
    EditText etCardCode;
    @BindView(R.id.cv_card_countdown)
    CountdownView cvCardCountdown;

    /**
     * 修改时银行卡主键，添加时为 null
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_cart;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the @BindView fields below, which are null until
        // then.
        ButterKnife.bind(this);
        String type = getIntent().getStringExtra("type");
        tvTitle.setText(type + "银行卡");
        // Only the exact string 修改 enables prefill. The bank-name field is never prefilled, so it
        // must be retyped before commit passes validation.
        if ("修改".equals(type)) {
            id = getIntent().getStringExtra("id");
            etCardPeople.setText(getIntent().getStringExtra("card_people"));
            etCardPhone.setText(getIntent().getStringExtra("mobile"));
            etCardNum.setText(getIntent().getStringExtra("ycardnum"));
        }
    }

    @Override
    @OnClick({R.id.image_back, R.id.cv_card_countdown, R.id.btn_card_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.cv_card_countdown:
                // Checks the trimmed text, so a phone made only of spaces is rejected here.
                if (CourseUtils.isNullOrEmpty(etCardPhone.getText().toString().trim())) {
                    toast("请输入手机号");
                    return;
                }
                EasyHttp.post(this)
                        .api(new GetCodeApi()
                                .setMobile(etCardPhone.getText().toString()))
                        .request(new HttpCallback<RegisterBean>(this) {
                            @Override
                            public void onSucceed(RegisterBean result) {
                                toast(result.getMessage());
                                // The countdown starts here only on code 200, but onFail below
                                // also calls start, so a failed request starts it too.
                                if (result.getCode() == 200) {
                                    cvCardCountdown.start();
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                cvCardCountdown.start();
                            }
                        });
                break;
            case R.id.btn_card_commit:
                commit();
                break;
        }
    }

    //提交：添加或修改
    private void commit() {
        // All five inputs are trimmed before checking and sending, so surrounding spaces never
        // reach the server.
        String name = etCardPeople.getText().toString().trim();
        String cardnum = etCardNum.getText().toString().trim();
        String cardname = etCardName.getText().toString().trim();
        String mobile = etCardPhone.getText().toString().trim();
        String yzm = etCardCode.getText().toString().trim();
        // Checks run in form order and stop at the first empty field, so only one prompt shows at
        // a time; for example, with the name and card number filled but the bank name empty, only
        // 请输入开户银行 appears.
        if (CourseUtils.isNullOrEmpty(name)) {
            toast("请输入持卡人姓名");
            return;
        }
        if (CourseUtils.isNullOrEmpty(cardnum)) {
            toast("请输入银行卡号");
            return;
        }
        if (CourseUtils.isNullOrEmpty(cardname)) {
            toast("请输入开户银行");
            return;
        }
        if (CourseUtils.isNullOrEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        if (CourseUtils.isNullOrEmpty(yzm)) {
            toast("请输入验证码");
            return;
        }
        // Falls back to an empty string when no uid is stored, and the request is still sent with
        // that value.
        String uid = SPUtil.get(this, "uid", "");
        // One callback serves both requests: it always shows the server message and closes the
        // screen only when code is 200, so otherwise the user can correct the form and resubmit.
        HttpCallback<RegisterBean> callback = new HttpCallback<RegisterBean>(this) {
            @Override
            public void onSucceed(RegisterBean result) {
                toast(result.getMessage());
                if (result.getCode() == 200) {
                    finish();
                }
            }
        };
        // id decides the request: null sends CardAddApi, and any other value sends EditSaveApi
        // with the same fields plus the id.
        if (id == null) {
            EasyHttp.post(this)
                    .api(new CardAddApi()
                            .setName(name)
                            .setCardnum(cardnum)
                            .setCardname(cardname)
                            .setMobile(mobile)
                            .setYzm(yzm)
                            .setUid(uid))
                    .request(callback);
        } else {
            EasyHttp.post(this)
                    .api(new EditSaveApi()
                            .setId(id)
                            .setName(name)
                            .setCardnum(cardnum)
                            .setCardname(cardname)
                            .setMobile(mobile)
                            .setYzm(yzm)
                            .setUid(uid))
                    .request(callback);
        }
    }
}
