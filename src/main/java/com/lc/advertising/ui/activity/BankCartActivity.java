/*
 * Shows the user's bank cards in a list and lets them edit, add or delete cards. Cards are fetched
 * by uid on every onResume and handed to a quick adapter. The title bar's right view toggles a
 * delete mode that reveals a radio on each row and the delete button. Selection lives in each
 * card's delete flag, which deleteCard reads to collect ids for card_delete. On success the
 * flagged cards are removed from the same list the adapter holds, and the list is redrawn.
 */
package com.lc.advertising.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.request.CardListApi;
import com.lc.advertising.http.response.CardListBean;
import com.lc.advertising.util.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.FormBody;

/**
 * 银行卡
 */
public class BankCartActivity extends AppActivity {
    @BindView(R.id.title_top)
    com.hjq.bar.TitleBar titleTop;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.delete)
    Button delete;
    /**
     * convert() reads this flag on every bind, so flipping it needs a full notifyDataSetChanged to
     * reach rows already on screen.
     */
    private boolean isDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills titleTop, recyclerview and delete, which the code below uses directly.
        ButterKnife.bind(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        titleTop.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入删除模式
                if (!isDelete) {
                    isDelete = true;
                    delete.setVisibility(View.VISIBLE);
                } else {
                    isDelete = false;
                    delete.setVisibility(View.GONE);
                }
                // Leaving delete mode keeps each card's flag, so rows show their earlier selection
                // when delete mode is entered again.
                adapter.notifyDataSetChanged();
            }
        });
        adapter = new BaseQuickAdapter<CardListBean.BankBean, BaseViewHolder>(R.layout.item_bank) {
            @Override
            protected void convert(BaseViewHolder helper, CardListBean.BankBean dataBean) {
                helper.setText(R.id.tv_name, dataBean.getCardname());
                helper.setText(R.id.tv_cart_num, dataBean.getCardnum());
                RadioButton chooseBtn = helper.getView(R.id.choose_btn);
                chooseBtn.setVisibility(isDelete ? View.VISIBLE : View.GONE);
                // The radio shows the bean's delete flag on every rebind, where the selection lives.
                chooseBtn.setChecked(dataBean.isDelete());
                chooseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets the radio to the inverse of the flag before the flag flips, keeping
                        // button and flag in step; a RadioButton alone would not uncheck on a
                        // second tap.
                        chooseBtn.setChecked(dataBean.isDelete() ? false : true);
                        // The flag is flipped on the bean itself, so writing it back by index
                        // stores the same object again.
                        int indexOf = bank.indexOf(dataBean);
                        dataBean.setDelete(!dataBean.isDelete());
                        bank.set(indexOf, dataBean);
                    }
                });
                helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the card's fields and its id as a string, with type "修改" marking
                        // an edit rather than an add.
                        startActivity(new Intent(BankCartActivity.this, AddBankCartActivity.class)
                                .putExtra("card_people", dataBean.getCard_people())
                                .putExtra("mobile", dataBean.getMobile())
                                .putExtra("ycardnum", dataBean.getYcardnum())
                                .putExtra("type", "修改")
                                //银行卡主键
                                .putExtra("id", dataBean.getId() + ""));
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list after returning from AddBankCartActivity.
        BankCart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankcart;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }

    /**
     * setNewInstance hands the adapter the bank list instance itself, so later in-place changes to
     * bank appear after a notify.
     */
    private BaseQuickAdapter adapter;

    @Override
    protected void initNewOrderData() {

    }

    /**
     * Null until the first successful load; card_delete is only reached with a non-empty
     * selection, so bank is set by then.
     */
    private List<CardListBean.BankBean> bank;

    //获取用户的银行卡信息
    private void BankCart() {
        EasyHttp.post(this)
                .api(new CardListApi()
                        .setUid(SPUtil.get(this, "uid", "")))
                .request(new HttpCallback<CardListBean>(this) {
                    @Override
                    public void onSucceed(CardListBean result) {
                        // Only code 200 replaces the list; any other code leaves the current rows
                        // in place.
                        if (result.getCode() == 200) {
                            bank = result.getBank();
                            adapter.setNewInstance(bank);
                        }
                    }
                });
    }

    //删除银行卡
    private void card_delete(ArrayList<String> deleted) {
        // Ids go out as indexed form fields alongside uid; for example, selected cards 7 and 9
        // give ids[0]=7 and ids[1]=9.
        FormBody.Builder body = new FormBody.Builder()
                .add("uid", SPUtil.get(this, "uid", ""));
        for (int i = 0; i < deleted.size(); i++) {
            body.add("ids[" + i + "]", deleted.get(i));
        }
        EasyHttp.post(this)
                .api("mobile/card/card_delete")
                .body(body.build())
                .request(new HttpCallback<CardListBean>(this) {
                    @Override
                    public void onSucceed(CardListBean result) {
                        if (result.getCode() == 200) {
                            toast("删除成功");
                            if (bank.size() != 0) {
                                // Filtering into a new list and copying it back keeps the
                                // adapter's list instance, so the notify shows the shorter list;
                                // three cards with the middle one flagged leave two.
                                List<CardListBean.BankBean> collect = bank.stream().filter(item -> !item.isDelete()).collect(Collectors.toList());
                                bank.clear();
                                bank.addAll(collect);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    @OnClick(R.id.add_tianjia)
    public void onClick() {
        // Leaves delete mode before opening the add screen, so the list comes back in normal mode,
        // and onResume reloads it.
        isDelete = false;
        adapter.notifyDataSetChanged();
        delete.setVisibility(View.GONE);
        startActivity(new Intent(BankCartActivity.this, AddBankCartActivity.class).putExtra("type", "添加"));
    }

    /**
     * Collects the ids of every flagged card. An empty selection, or no list loaded yet, only shows
     * a toast and sends no request.
     */
    public void deleteCard(View view) {
        ArrayList<String> deleted = new ArrayList<>();
        for (int i = 0; bank != null && i < bank.size(); i++) {
            CardListBean.BankBean bankBean = bank.get(i);
            if (bankBean.isDelete()) {
                //如果被选中则加入删除group
                deleted.add(bankBean.getId() + "");
            }
        }
        if (deleted.size() == 0) {
            toast("请选择需要删除的银行卡");
        } else {
            card_delete(deleted);
        }
    }
}
