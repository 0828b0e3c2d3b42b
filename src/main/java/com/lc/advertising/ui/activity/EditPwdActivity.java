/*
 * Lets a signed-in user change the password by typing it twice. onCreate binds the views, then
 * adds focus listeners that move a highlight between the two input rows. onClick handles the back
 * image, taps on either row and the commit button. On commit, both entries are trimmed and
 * compared, and only a match reaches edit_password. That method posts EditPasswordApi with the uid
 * from SPUtil and closes the screen when the reply code is 200.
 */
package com.lc.advertising.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.request.EditPasswordApi;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.util.SPUtil;
import com.lc.advertising.widget.PasswordEditText;

/**
 * The view fields below stay null until ButterKnife.bind in onCreate assigns them.
 */
public class EditPwdActivity extends AppActivity {

    @BindView(R.id.et_register_password1)
    PasswordEditText etRegisterPassword1;
    @BindView(R.id.ll_password1)
    LinearLayout llPassword1;
    @BindView(R.id.et_register_password2)
    PasswordEditText etRegisterPassword2;
    @BindView(R.id.ll_password2)
    LinearLayout llPassword2;
    @BindView(R.id.btn_login_commit)
    Button btnLoginCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editpwd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate and before the listeners below are set, because the fields
        // stay null until binding assigns them and the listener setup would throw
        // NullPointerException.
        ButterKnife.bind(this);

        // Acts only when focus is gained; losing focus changes nothing, because the other field
        // gaining focus repaints both rows.
        etRegisterPassword1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                    llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                }
            }
        });

        etRegisterPassword2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                    llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                }
            }
        });

    }

    @Override
    protected void initNewOrderData() {

    }

    /**
     * Row taps set the same highlight pair as the focus listeners but do not move focus.
     */
    @OnClick({R.id.btn_login_commit,R.id.ll_password1,R.id.ll_password2,R.id.image_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.ll_password1:
                llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                break;
            case R.id.ll_password2:
                llPassword1.setBackgroundResource(R.drawable.xui_config_color_edittext_disable);
                llPassword2.setBackgroundResource(R.drawable.xui_config_color_edittext_touch);
                break;
            case R.id.btn_login_commit:
                // Trimmed texts are compared, so "abc " and "abc" match; a mismatch shows a toast
                // and sends no request.
                if (!etRegisterPassword1.getText().toString().trim().equals(etRegisterPassword2.getText().toString().trim())) {
                    toast("两次输入密码不一致");
                    break;
                }
                edit_password();
                break;
            default:
                break;
        }
    }


    //修改密码
    private void edit_password() {
        // Repeats the onClick comparison, so this method itself never posts mismatched passwords.
        if (!etRegisterPassword1.getText().toString().trim().equals(etRegisterPassword2.getText().toString().trim())) {
            toast("两次输入密码不一致");
            return;
        }
        // Both trimmed entries go to the server together with the uid read from SPUtil.
        EasyHttp.post(this)
                .api(new EditPasswordApi()
                        .setUid(SPUtil.get(this,"uid",""))
                        .setPassword(etRegisterPassword1.getText().toString().trim())
                        .setPassword2(etRegisterPassword2.getText().toString().trim())
                )
                .request(new HttpCallback<RegisterBean>(this) {
                    @Override
                    public void onSucceed(RegisterBean registerBean) {
                        // The server message is shown for every reply; only code 200 closes the
                        // screen, so a reply with code 400 leaves the inputs in place for another
                        // try.
                        toast(registerBean.getMessage());
                        if (registerBean.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }
}
