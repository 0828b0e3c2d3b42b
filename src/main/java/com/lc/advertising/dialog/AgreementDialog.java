/*
 * User-agreement dialog that inflates its layout, titles itself with the app name, and forwards
 * clicks on its four clickable texts to abstract callbacks that a subclass must implement. The
 * dialog takes no action of its own on a click; any dismissal or navigation is left to those
 * callbacks. Call setContentMessage after construction to fill the scrollable body.
 */
package com.lc.advertising.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lc.advertising.R;
import com.lc.advertising.base.BaseDialog;

/**
 * 用户协议弹窗
 */
public abstract class AgreementDialog extends BaseDialog implements View.OnClickListener {

    private TextView appNameTv;
    private TextView contentTv;
    private TextView ageenmentTv1;
    private TextView ageenmentTv2;
    private TextView cancleTv;
    private TextView affirmTv;

    public AgreementDialog(Context context) {
        super(context);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.dialog_agreement_layout);

        appNameTv = findViewById(R.id.app_name_tv);
        contentTv = findViewById(R.id.agreement_content_tv);
        // Lets a long agreement text scroll inside the TextView itself without a surrounding
        // ScrollView.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        ageenmentTv1 = findViewById(R.id.agreement_tv1);
        ageenmentTv2 = findViewById(R.id.agreement_tv2);
        cancleTv = findViewById(R.id.agreement_cancel);
        affirmTv = findViewById(R.id.agreement_agreement);

        appNameTv.setText("欢迎来到" + context.getResources().getString(R.string.app_name) + "!");
        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        ageenmentTv1.setOnClickListener(this);
        ageenmentTv2.setOnClickListener(this);
    }

    /**
     * 设置内容信息
     */
    public void setContentMessage(int contentId) {
        // contentId is a string resource id resolved by TextView.setText(int); an id that is not a
        // string resource throws Resources.NotFoundException.
        contentTv.setText(contentId);
    }


    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through with no effect.
        switch (v.getId()) {
            case R.id.agreement_cancel:
                onCancle();//点击取消事件
                break;
            case R.id.agreement_agreement:
                onAffirm();//点击确定事件
                break;
            case R.id.agreement_tv1://用户协议
                onUserAgreement();
                break;
            case R.id.agreement_tv2://隐私政策
                onPrivacy();
                break;
        }
    }

    public abstract void onCancle();//点击取消事件

    public abstract void onAffirm();//点击确定事件

    public abstract void onUserAgreement();//用户协议

    public abstract void onPrivacy(); //隐私政策
}
