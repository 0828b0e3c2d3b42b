/*
 * Lets the user edit their nickname, phone and avatar, then submits all three in one request.
 * onCreate fills the views from the nickname, mobile and dheadimg extras and keeps the avatar URL
 * in img. Name and phone edits only change the on-screen text until commit. A new avatar goes from
 * camera permission to picker, onActivityResult and upload, and the URL the upload returns
 * replaces img. driver_edit sends the uid, img, the displayed phone and name, and the code field,
 * and closes the screen on code 200.
 */
package com.lc.advertising.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.dialog.InputDialog;
import com.lc.advertising.http.glide.GlideApp;
import com.lc.advertising.http.request.DriverEditApi;
import com.lc.advertising.http.request.GetCodeApi;
import com.lc.advertising.http.request.UpdateImageApi;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.http.response.UpdateImageBean;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.util.GlideEngine;
import com.lc.advertising.util.SPUtil;
import com.lc.advertising.util.SettingBar;
import com.lc.advertising.widget.CountdownView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class PeopleDataActivity extends AppActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.sb_edit_name)
    SettingBar sbEditName;
    @BindView(R.id.sb_phone)
    SettingBar sbPhone;
    @BindView(R.id.et_register_code)
    AppCompatEditText etRegisterCode;
    @BindView(R.id.cv_register_countdown)
    CountdownView cvRegisterCountdown;
    /**
     * Avatar URL sent on commit: the dheadimg extra at first, then replaced by the URL from each
     * successful upload.
     */
    private String img;
    /**
     * Created in onCreate so carem can ask for the camera permission when the avatar is tapped.
     */
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        // The name row and the header both show the nickname extra; the phone row shows the mobile
        // extra, which commit later compares against.
        String nickname = getIntent().getStringExtra("nickname");
        sbPhone.setRightText(getIntent().getStringExtra("mobile"));
        sbEditName.setRightText(nickname);
        tvName.setText(nickname);
        GlideApp.with(getActivity())
                .load(getIntent().getStringExtra("dheadimg"))
                .placeholder(R.mipmap.mine_default_avatar)
                .error(R.mipmap.mine_default_avatar)
                .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                .into(imgHead);
        // Kept so a commit without a new upload resends the avatar URL the screen opened with; a
        // null extra stays null here.
        img = getIntent().getStringExtra("dheadimg");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peopledata;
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
    @OnClick({R.id.cv_register_countdown, R.id.image_back, R.id.img_head, R.id.sb_edit_name, R.id.sb_phone, R.id.btn_login_commit})
    public void onClick(View v) {
        // Each case matches one id bound in the annotation; image_back simply finishes without
        // sending any edits.
        switch (v.getId()) {
            case R.id.image_back://返回
                finish();
                break;
            case R.id.img_head://头像
                carem();
                break;
            case R.id.cv_register_countdown://获取验证码
                // Requests a code for the phone currently shown, which may already be the edited
                // number; the server's message is shown either way, and on code 200 the countdown
                // starts.
                EasyHttp.post(this)
                        .api(new GetCodeApi()
                                .setMobile(sbPhone.getRightText().toString()))
                        .request(new HttpCallback<RegisterBean>(this) {
                            @Override
                            public void onSucceed(RegisterBean bean) {
                                toast(bean.getMessage());
                                if (bean.getCode() == 200) {
                                    cvRegisterCountdown.start();
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                cvRegisterCountdown.start();
                            }
                        });
                break;
            case R.id.sb_edit_name:
                // The dialog opens with the current name; a differing result updates both the row
                // and the header, while the same text changes nothing, and nothing is sent until
                // commit.
                new InputDialog.Builder(this)
                        .setTitle(getString(R.string.personal_data_name_hint))
                        .setContent(sbEditName.getRightText())
                        .setListener((dialog, content) -> {
                            if (!sbEditName.getRightText().equals(content)) {
                                sbEditName.setRightText(content);
                                tvName.setText(content);
                            }
                        })
                        .show();
                break;
            case R.id.sb_phone:
                // Only the row text changes here; the commit branch compares it against the
                // original mobile extra to decide whether a code is required.
                new InputDialog.Builder(this)
                        .setTitle(getString(R.string.personal_data_phone_hint))
                        .setContent(sbPhone.getRightText())
                        .setListener((dialog, content) -> {
                            if (!sbPhone.getRightText().equals(content)) {
                                sbPhone.setRightText(content);
                            }
                        })
                        .show();
                break;
            case R.id.btn_login_commit://提交
                // A changed phone needs a non-empty code of exactly 6 characters: "12345" (5
                // characters) shows the toast and sends nothing, while "123456" submits. An
                // unchanged phone submits with whatever the code field holds, including empty.
                if (!sbPhone.getRightText().toString().equals(getIntent().getStringExtra("mobile"))) {
                    if (CourseUtils.isNotNullOrEmpty(etRegisterCode.getText().toString()) && etRegisterCode.getText().toString().length() == 6) {
                        driver_edit();
                    } else {
                        toast("请正确输入验证码");
                    }
                } else {
                    driver_edit();
                }
                break;
        }
    }

    private void driver_edit() {
        // Reads every value at call time, so it sends the edits shown on screen and img as left by
        // the last successful upload. The reply's message is always shown, and only code 200
        // finishes the activity; otherwise the screen stays open to retry.
        EasyHttp.post(this)
                .api(new DriverEditApi()
                        .setUid(SPUtil.get(this, "uid", ""))
                        .setDheadimg(img)
                        .setMobile(sbPhone.getRightText().toString())
                        .setName(sbEditName.getRightText().toString())
                        .setYzm(etRegisterCode.getText().toString()))
                .request(new HttpCallback<RegisterBean>(this) {
                    @Override
                    public void onSucceed(RegisterBean bean) {
                        toast(bean.getMessage());
                        if (bean.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }

    private void carem() {
        // The permission is requested on each tap; if granted the picker opens, and if denied a
        // toast is shown and nothing else happens.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // At most one image, a 4-column grid with a camera entry, and compression on.
                    // The result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
                    PictureSelector.create(PeopleDataActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .isCompress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    ToastUtils.show("请求权限失败,相机不可用");
                }
            }
        });
    }

    /**
     * Uploads the picked image, then switches the preview and img to the returned URL. The local
     * file is deleted only after success. A failure is shown and leaves both the preview and img as
     * they were.
     */
    private void getCommon_uploads(File file) {
        EasyHttp.post(this)
                .api(new UpdateImageApi()
                        .setPic(file))
                .request(new OnHttpListener<UpdateImageBean>() {
                    @Override
                    public void onSucceed(UpdateImageBean bean) {
                        GlideApp.with(getActivity())
                                .load(bean.getImg())
                                .placeholder(R.mipmap.mine_default_avatar)
                                .error(R.mipmap.mine_default_avatar)
                                .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                                .into(imgHead);
                        img = bean.getImg(); //交换路径
                        file.delete();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker was opened for one image with compression on, so the first entry's compressed
        // path is the file passed to the upload.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            File file = new File(localMedia.get(0).getCompressPath());
            getCommon_uploads(file);
        }
    }
}
