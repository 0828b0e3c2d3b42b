/*
 * Lets the user pick one of their bank cards and submit a withdrawal amount. Each onResume reloads
 * the card list through BankCart(), which preselects the first card and stores its id in bankId,
 * and tapping a row moves the selection and updates bankId. The submit button runs tixian_add(),
 * which requires a non-empty amount, posts uid, bankId and amount, and closes the screen on code
 * 200.
 */
package com.lc.advertising.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.request.CardListApi;
import com.lc.advertising.http.request.TixianAddApi;
import com.lc.advertising.http.response.CardListBean;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 提现
 */
public class WithdrawalActivity extends AppActivity {
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private BaseQuickAdapter bankAdapter;
    /**
     * List shared by the adapter and the click listener; the grop flag on an item marks it as the
     * selected card.
     */
    private List<CardListBean.BankBean> dataBeanList=new ArrayList<>();
    /**
     * Id of the selected card as a string, sent with the withdrawal; it is set from the first card
     * on each non-empty reload and from the tapped card on each tap.
     */
    private String bankId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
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
        ButterKnife.bind(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        bankAdapter = new BaseQuickAdapter<CardListBean.BankBean, BaseViewHolder>(R.layout.item_withdrawal_bank) {
            @Override
            protected void convert(BaseViewHolder helper, CardListBean.BankBean item) {
                helper.setText(R.id.tv_bank, item.getCardname());
                // The row icon shows the grop flag as a selected or unselected image.
                if (item.isGrop()) {
                    helper.setImageResource(R.id.iv_iv, R.mipmap.icon_shop_pay_select);
                } else {
                    helper.setImageResource(R.id.iv_iv, R.mipmap.icon_shop_pay_unselect);
                }
            }
        };
        bankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Because every flag is cleared first, the toggle below always ends with the
                // tapped card selected and bankId set to its id; tapping the card that is already
                // selected keeps it selected.
                for (CardListBean.BankBean dataBean : dataBeanList) {
                    dataBean.setGrop(false);
                }
                CardListBean.BankBean dataBean = dataBeanList.get(position);
                dataBean.setGrop(!dataBean.isGrop());
                if (dataBean.isGrop())
                    bankId=""+dataBeanList.get(position).getId();
                // A full redraw is needed so the previously selected row also changes its icon.
                bankAdapter.notifyDataSetChanged();
            }
        });
        recyclerview.setAdapter(bankAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate shows cards added on the add-card screen after
        // returning, and resets the selection to the first card.
        BankCart();
    }

    private void BankCart(){
        EasyHttp.post(this).api(new CardListApi()
                .setUid(SPUtil.get(this, "uid",""))
        ).request(new HttpCallback<CardListBean>(this) {
            @Override
            public void onSucceed(CardListBean data) {
                if (data.getCode()==200){
                    dataBeanList.clear();
                    dataBeanList.addAll(data.getBank());
                    // With no cards, nothing is selected and bankId keeps whatever value it had
                    // before.
                    if (null!=dataBeanList&& dataBeanList.size()>0){
                        dataBeanList.get(0).setGrop(true);
                        bankId=""+dataBeanList.get(0).getId();
                    }

                    // The adapter may already hold this same list, so it is told to redraw.
                    bankAdapter.setNewData(dataBeanList);
                    bankAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.rl_addbank,R.id.btn_recharge,R.id.image_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.image_back:
                finish();
                break;
            case R.id.rl_addbank:
                startActivity(new Intent(WithdrawalActivity.this,AddBankCartActivity.class)
                        .putExtra("type","添加"));
                break;
            case R.id.btn_recharge:
                tixian_add();
                break;
        }
    }

    /**
     * The trimmed amount is only checked for emptiness here, so its format is left to the server.
     * The server's message is shown whatever the code, and only code 200 closes the screen.
     */
    private void tixian_add(){
        if (CourseUtils.isNullOrEmpty(etMoney.getText().toString().trim())){
            toast("请输入提现金额");
            return;
        }
       EasyHttp.post(this).api(new TixianAddApi()
               .setUid(SPUtil.get(this, "uid",""))
               .setBankid(bankId)
               .setMoney(etMoney.getText().toString().trim())
        ).request(new HttpCallback<RegisterBean>(this) {
            @Override
            public void onSucceed(RegisterBean data) {
                toast(data.getMessage());
                if (data.getCode()==200){
                    finish();
                }
            }

        });
    }

}
