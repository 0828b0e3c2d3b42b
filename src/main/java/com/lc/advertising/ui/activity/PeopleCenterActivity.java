/*
 * Shows the signed-in user's profile summary and routes taps on its rows to other screens.
 * onCreate binds the views through ButterKnife. Then onStart and onResume each call personal(),
 * which posts the stored uid and fills the name, phone, avatar, car number, order count and
 * verification label from the reply. The nickname, mobile and avatar URL kept from that reply are
 * the extras that onClick passes to PeopleDataActivity, so they stay null until a request has
 * succeeded.
 */
package com.lc.advertising.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lc.advertising.http.request.PersonalApi;
import com.lc.advertising.http.response.PersonalBean;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.util.SPUtil;
import com.lc.advertising.util.SettingBar;

public class PeopleCenterActivity extends AppActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.my_pic)
    ImageView myPic;
    @BindView(R.id.sb_renzheng)
    SettingBar sbRenzheng;
    @BindView(R.id.ll_cart)
    LinearLayout carLin;
    /**
     * Copies of the last successful reply's member fields, read only when opening
     * PeopleDataActivity; before any success they are null, and the extras sent are null too.
     */
    private String nickname;
    private String mobile;
    private String dheadimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_peoplecenter;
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
    protected void onStart() {
        super.onStart();
        // Only with a non-empty stored uid does this request data and reveal the name and phone
        // views; with no uid they keep their layout visibility.
        if (CourseUtils.isNotNullOrEmpty(SPUtil.get(this, "uid", ""))) {
            personal();
            tvPhone.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
        }
    }

    //个人信息
    private void personal() {
        // Sends the uid saved under "uid" (empty string if absent) and updates the views only when
        // the reply's code is 200; any other code leaves every view as it was.
        EasyHttp.post(this)
                .api(new PersonalApi()
                        .setUid(SPUtil.get(this, "uid", "")))
                .request(new HttpCallback<PersonalBean>(this) {

                    @Override
                    public void onSucceed(PersonalBean bean) {
                        if (bean.getCode() == 200) {

                            // Maps the status strings "0" to "3" onto labels; a value outside
                            // those four matches no case and leaves the row's previous right text
                            // in place.
                            switch (bean.getMember().getIs_renzheng()) {
                                case "0":
                                    sbRenzheng.setRightText("未认证");
                                    break;
                                case "1":
                                    sbRenzheng.setRightText("审核中");
                                    break;
                                case "2":
                                    sbRenzheng.setRightText("已审核");
                                    break;
                                case "3":
                                    sbRenzheng.setRightText("驳回");
                                    break;
                            }
                            // The car row keeps its space in the layout but is hidden unless the
                            // status is exactly "2", so for "0", "1" or "3" the number is not
                            // shown.
                            if (!bean.getMember().getIs_renzheng().equals("2")) {//没通过审核不显示车牌号码
                                carLin.setVisibility(View.INVISIBLE);
                            } else {
                                carLin.setVisibility(View.VISIBLE);
                            }
                            tvOrderNum.setText(String.format("%d", 0));
                            tvCartNum.setText(bean.getMember().getCar_number());
                            nickname = bean.getMember().getNickname();
                            mobile = bean.getMember().getMobile();
                            dheadimg = bean.getMember().getDheadimg();
                            tvName.setText(bean.getMember().getNickname());
                            tvPhone.setText(bean.getMember().getMobile());
                            tvOrderNum.setText(String.format("%d", bean.getOrdernum()));
                            // Loads the avatar URL center-cropped and then circle-cropped; the
                            // default avatar shows while loading and whenever loading fails.
                            GlideApp.with(getActivity())
                                    .load(bean.getMember().getDheadimg())
                                    .placeholder(R.mipmap.mine_default_avatar)
                                    .error(R.mipmap.mine_default_avatar)
                                    .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                                    .into(myPic);
                        }
                    }
                });
    }


    @Override
    @OnClick({R.id.image_back, R.id.my_pic, R.id.tv_login, R.id.tv_name, R.id.sb_qianbao, R.id.sb_tuiguang,
            R.id.sb_message, R.id.tv_look, R.id.sb_renzheng, R.id.sb_setting})
    public void onClick(View v) {
        // Each bound id has one case; back finishes, and the plain rows open their screen with no
        // extras.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_login://登录
                startActivity(LoginActivity.class);
                break;
            case R.id.sb_qianbao://钱包
                startActivity(WalletActivity.class);
                break;
            // Name and avatar both open the editor, handing it the three values stored from the
            // last reply under the keys that PeopleDataActivity reads back.
            case R.id.tv_name:
            case R.id.my_pic://我的头像
                startActivity(new Intent(this, PeopleDataActivity.class)
                        .putExtra("nickname", nickname)
                        .putExtra("mobile", mobile)
                        .putExtra("dheadimg", dheadimg));
                break;
            case R.id.sb_tuiguang://推广中心
                startActivity(SpreadActivity.class);
                break;
            case R.id.sb_message://消息中心
                startActivity(MessageActivity.class);
                break;
            case R.id.tv_look://立即查看
                startActivity(OrderActivity.class);
                break;
            case R.id.sb_renzheng://立即认证
                startActivity(AttestationActivity.class);
                break;
            case R.id.sb_setting://设置
                startActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * Requests again on each resume, with or without a stored uid; when the screen starts from
     * stopped with a uid present, onStart has already sent one request as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        personal();
    }
}
