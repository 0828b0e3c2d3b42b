/*
 * Takes an amount typed into one field and posts it, together with the user id kept in
 * preferences, as a recharge request. A tap on the recharge button leads to chongzhi, which
 * rejects a blank amount before sending anything. The server's message is shown in a toast for
 * every reply, and only a reply with code 200 closes the screen.
 */
package com.lc.advertising.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.request.CzAddApi;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.util.SPUtil;

/**
 * projectName： advertising
 * desc：充值
 */

public class RechargeActivity extends AppActivity {


    /**
     * Amount input. It is read twice in chongzhi, and each read is trimmed.
     */
    @BindView(R.id.et_money)
    EditText etMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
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
        // Fills etMoney and hooks up the button click. Until this runs etMoney is null, so nothing
        // may read it before this point.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_recharge)
    public void onClick() {
        chongzhi();
    }

    private void chongzhi() {
        // Only empty or all-space input is refused. The text is not checked to be a number, so "
        // 50 " is sent as "50" and "abc" is sent as "abc".
        if (CourseUtils.isNullOrEmpty(etMoney.getText().toString().trim())) {
            toast("请输入充值金额");
            return;
        }
        EasyHttp.post(this)
                .api(new CzAddApi()
                        .setUid(SPUtil.get(this, "uid", ""))
                        .setPrice(etMoney.getText().toString().trim()))
                .request(new HttpCallback<RegisterBean>(this) {
                    @Override
                    public void onSucceed(RegisterBean result) {
                        toast(result.getMessage());
                        // Any other code leaves the screen open with the typed amount still in
                        // place for another try.
                        if (result.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }
}
