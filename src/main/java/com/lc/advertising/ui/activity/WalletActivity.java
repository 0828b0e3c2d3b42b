/*
 * Shows the user's balance and a paged list of wallet transaction records, optionally filtered by
 * a type code. onCreate binds the views, builds the list adapter with an empty-state view, and
 * loads page 1 through wallet(), which replaces the list and the shown balance; pull-up load-more
 * calls walletmore(), which appends. mPage, total, type and dataList are shared by the refresh
 * listener, both request methods and the filter popup, and every request sends the uid stored
 * under "uid". The other buttons close the screen or open the recharge, withdrawal and bank-card
 * screens.
 */
package com.lc.advertising.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.lc.advertising.base.BasePopupWindow;
import com.lc.advertising.http.request.WalletApi;
import com.lc.advertising.http.response.WalletBean;
import com.lc.advertising.popup.ListPopup;
import com.lc.advertising.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 钱包
 */
public class WalletActivity extends AppActivity {
    /**
     * Current page, starting at 1; raised before each load-more and lowered again when that page
     * fails to load.
     */
    private int mPage=1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter adapter;
    /**
     * Upper bound for mPage, taken from the count field of the last successful response; load-more
     * stops once mPage passes it, so count is used here as a number of pages.
     */
    private int total;
    /**
     * One list instance is handed to the adapter on every load; wallet() clears and refills it,
     * and walletmore() appends to it.
     */
    private List<WalletBean.JiluBean> dataList=new ArrayList<>();
    /**
     * Filter sent with every request; empty means no filter, otherwise it holds a code chosen in
     * the popup in onClick.
     */
    private String type="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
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
        // The bound view fields used below are usable only after this call.
        ButterKnife.bind(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each row copies leixing, money, create_time and zhuangtai from the record into its four
        // text views without formatting.
        adapter = new BaseQuickAdapter<WalletBean.JiluBean, BaseViewHolder>(R.layout.item_jiaoyi) {
            @Override
            protected void convert(BaseViewHolder holder, WalletBean.JiluBean item) {
                holder.setText(R.id.tv_name,item.getLeixing());
                holder.setText(R.id.tv_money,item.getMoney());
                holder.setText(R.id.tv_date,item.getCreate_time());
                holder.setText(R.id.tv_staute,item.getZhuangtai());
            }
        };
        // The adapter shows this view instead of rows while its data list is empty, for example
        // before the first response or when a filter matches nothing.
        View view=View.inflate(this,R.layout.empty_emptylayout,null);
        adapter.setEmptyView(view);
        recyclerview.setAdapter(adapter);
        // The first load uses page 1 and the empty filter.
        wallet(mPage,type);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The 1000 ms delay comes before the request, and finishLoadMore runs as soon as
                // walletmore has sent it, not when its response arrives.
                refreshLayout.getLayout().postDelayed(() -> {
                    //更新数据
                    mPage++;
                    // mPage is raised before the check and stays raised unless that page fails to
                    // load, so with total 3 the next pulls load pages 2 and 3, then report no more
                    // data once mPage passes 3. total is the count from the last successful response.
                    if (mPage <= total) {
                        walletmore(mPage,type);
                        refreshLayout.finishLoadMore();
                    } else {
                        toast("数据全部加载完毕");
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh keeps the current type filter and replaces the list from page 1; the
                // spinner stops once the request is sent.
                refreshLayout.getLayout().postDelayed(() -> {
                    //更新数据
                    mPage=1;
                    wallet(mPage,type);
                    refreshLayout.finishRefresh();
                }, 1000);
            }
        });
    }

    /**
     * 交易记录
     * @param page 页码
     * @param type 类型：2充值 3提现 4订单 1奖励
     */
    private void wallet(int page,String type) {
        // On code 200 the balance text, the page limit and the whole list are replaced; any other
        // code leaves the screen as it was. The balance is wrapped by the format string, so a
        // zonge of 12.50 shows as ￥12.50元.
        EasyHttp.post(this).api(new WalletApi()
                .setPage(page)
                .setUid(SPUtil.get(this, "uid",""))
                .setType(type)
        ).request(new HttpCallback<WalletBean>(this) {
            @Override
            public void onSucceed(WalletBean data) {
                if (data.getCode()==200){
                    tvMoney.setText(String.format("￥%s元",data.getZonge()));
                    total=data.getCount();
                    dataList.clear();
                    dataList.addAll(data.getJilu());
                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same request as wallet(), but it appends the page's records and leaves the balance text
     * alone; a non-200 code or a failed request steps mPage back so the same page is asked for on
     * the next pull.
     */
    private void walletmore(int page,String type) {
        EasyHttp.post(this).api(new WalletApi()
                .setPage(page)
                .setUid(SPUtil.get(this, "uid",""))
                .setType(type)
        ).request(new HttpCallback<WalletBean>(this) {
            @Override
            public void onSucceed(WalletBean data) {
                if (data.getCode()==200){
                    total=data.getCount();
                    dataList.addAll(data.getJilu());
                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();
                } else {
                    // The page was not loaded, so the next pull asks for it again.
                    mPage--;
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                mPage--;
            }
        });
    }


    @Override
    @OnClick({R.id.tv_cart, R.id.sb_type, R.id.tv_tixian, R.id.image_back, R.id.tv_chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_chongzhi:
                startActivity(RechargeActivity.class);
                break;
            case R.id.tv_tixian:
                startActivity(WithdrawalActivity.class);
                break;
            case R.id.sb_type:
                // Each label maps to the type codes documented on wallet(), with the first label
                // mapped to the empty filter.
                new ListPopup.Builder(this)
                        .setList("全部", "奖励", "充值","提现","订单")
                        .setListener(new ListPopup.OnListener<String>() {
                            @Override
                            public void onSelected(BasePopupWindow popupWindow, int position, String data) {
                                switch (data){
                                    case "全部":
                                        type="";
                                        break;
                                    case "奖励":
                                        type="1";
                                        break;
                                    case "充值":
                                        type="2";
                                        break;
                                    case "提现":
                                        type="3";
                                        break;
                                    case "订单":
                                        type="4";
                                        break;
                                }
                                // A new type restarts paging at page 1, with more to load, and
                                // replaces the list.
                                mPage=1;
                                refreshLayout.resetNoMoreData();
                                wallet(1,type);
                            }
                        }).showAsDropDown(view);

                break;
            case R.id.tv_cart:
                startActivity(BankCartActivity.class);
                break;
        }
    }
}
