/*
 * Settings screen whose rows open content pages, the password editor, or a confirm dialog for
 * logging out or cancelling the account. onClick routes on the tapped view id, and the dialog
 * built by initDialog picks both its text and its confirm action from the type argument. For type
 * 2 the confirm calls cancleUser, which posts the stored uid and, on code 200, clears SPUtil
 * storage. Logout and successful cancellation both start LoginActivity first and then call
 * finishAllActivities(LoginActivity.class).
 */
package com.lc.advertising.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.base.BaseDialog;
import com.lc.advertising.dialog.MessageDialog;
import com.lc.advertising.http.request.CancleUserApi;
import com.lc.advertising.http.response.PublicMsg;
import com.lc.advertising.manager.ActivityManager;
import com.lc.advertising.util.SPUtil;

public class SettingActivity extends AppActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding attaches onClick to the seven row views named in the @OnClick list. A view id
        // not in that list never reaches onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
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

    @OnClick({R.id.sb_banben, R.id.sb_guanyu, R.id.sb_xieyi, R.id.sb_xiugai, R.id.sb_cancle, R.id.sb_out, R.id.sb_kefu})
    @Override
    public void onClick(View view) {
        // The four DanyeActivity cases differ only in their "id" and "title" string extras; the
        // ids are passed through as given.
        switch (view.getId()) {
            case R.id.sb_banben:
                startActivity(new Intent(SettingActivity.this, DanyeActivity.class).putExtra("id","30").putExtra("title","版本信息"));
                break;
            case R.id.sb_guanyu:
                startActivity(new Intent(SettingActivity.this, DanyeActivity.class).putExtra("id","31").putExtra("title","关于我们"));
                break;
            case R.id.sb_xieyi:
                startActivity(new Intent(SettingActivity.this, DanyeActivity.class).putExtra("id","32").putExtra("title","注册协议"));
                break;
            case R.id.sb_xiugai:
                startActivity(EditPwdActivity.class);
                break;
            case R.id.sb_cancle:
                // Argument 2 selects account cancellation, and the sb_out case passes 1 for
                // logout. These are the only two values used.
                initDialog(2);
                break;
            case R.id.sb_out:
                initDialog(1);
                break;
            case R.id.sb_kefu:
                startActivity(new Intent(SettingActivity.this, DanyeActivity.class).putExtra("id","33").putExtra("title","联系客服"));
                break;
        }
    }

    /**
     * type 1 为退出登录，type 2 为注销账号
     */
    private void initDialog(int type) {
        // Title and message test type==1, while the confirm action tests type==2; with the two
        // callers passing only 1 or 2, both choices agree.
        new MessageDialog.Builder(getActivity())
                .setTitle(type==1?"退出登录":"注销账号")
                .setMessage(type==1?"是否退出登录":"是否注销账号")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if (type==2){
                            cancleUser();
                        }else {
                            // The stored uid is dropped, then login is started before
                            // finishAllActivities runs, and LoginActivity is the class passed to it.
                            SPUtil.put(getContext(), "uid", "");
                            startActivity(LoginActivity.class);
                            ActivityManager.getInstance().finishAllActivities(LoginActivity.class);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancel only closes the dialog; no stored value or screen changes.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void cancleUser() {
        // uid comes from SPUtil with an empty default, and the request is built and sent with
        // whatever value is stored.
        CancleUserApi cancleUserApi = new CancleUserApi().setUid(SPUtil.get(this, "uid", ""));
        EasyHttp.post(this)
                .api(cancleUserApi)
                .request(new HttpCallback<PublicMsg>(this) {
                    @Override
                    public void onSucceed(PublicMsg bean) {
                        // Only code 200 counts as success. Any other code shows the server message
                        // and leaves storage and screens as they are; a failed call goes to
                        // HttpCallback's own onFail.
                        if (bean.getCode()==200){
                            toast("账号已注销！");
                            // Unlike logout, which only overwrites uid with an empty string, this
                            // removes every value SPUtil keeps.
                            SPUtil.clear(getContext());
                            startActivity(LoginActivity.class);
                            ActivityManager.getInstance().finishAllActivities(LoginActivity.class);
                        }else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }
}
