/*
 * Shows one paged list of orders for the type passed to newInstance, filtered by the user id saved
 * under "uid". order_list reloads page 1 into the shared orderList, and order_list_more appends
 * the next page; mPage and total are the paging state both of them use. The list is reloaded on
 * resume, on visibility change, on pull-to-refresh and after every order action. Each row's button
 * opens the detail screen, confirms boarding through shangChe, or confirms arrival through a
 * dialog and order_queren. An event with code 401 also runs order_queren.
 */
package com.lc.advertising.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppFragment;
import com.lc.advertising.base.BaseDialog;
import com.lc.advertising.dialog.MessageDialog;
import com.lc.advertising.http.request.OrderListApi;
import com.lc.advertising.http.request.OrderQuerenApi;
import com.lc.advertising.http.request.ShangCheApi;
import com.lc.advertising.http.response.OrderListBean;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.ui.activity.MainActivity;
import com.lc.advertising.ui.activity.OrderActivity;
import com.lc.advertising.ui.activity.OrderListDetailsActivity;
import com.lc.advertising.util.SPUtil;
import com.lc.advertising.util.eventbus.Event;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends AppFragment<OrderActivity> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Bundle key for the order type handed over by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Order type sent as the list request's type; it stays null when the fragment is created
     * without arguments.
     */
    private String system_id;
    List<OrderListBean.QiangdanBean> orderList = new ArrayList<>();
    /**
     * 1-based page number of the last page requested; anything that reloads sets it back to 1
     * before calling order_list.
     */
    private int mPage = 1;
    private BaseQuickAdapter orderAdapter;
    /**
     * Total count reported by the last list response, used by load-more to decide whether another
     * page exists.
     */
    private int total;

    public static OrderListFragment newInstance(String param1) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registers the fragment for events, so receiveEvent gets the code-401 event.
        return true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Runs before initView, so system_id is already set by the first list request.
            system_id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    protected void initView() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                refreshLayout.getLayout().postDelayed(() -> {
                    // Compares rows already shown with the server total: with total 25 and 20 rows
                    // shown, page mPage+1 is fetched; once 25 rows are shown, the footer switches
                    // to no-more-data.
                    if (orderAdapter.getData().size() < total) {
                        mPage++;

                        order_list_more();

                        // The footer is closed as soon as the request is sent, not when the
                        // response arrives.
                        refreshLayout.finishLoadMore();
                    } else {
                        toast("数据全部加载完毕");

                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                refreshLayout.getLayout().postDelayed(() -> {

                    // A refresh always restarts from page 1, so earlier load-more progress is
                    // discarded.
                    mPage = 1;

                    order_list();

                    refreshLayout.finishRefresh();
                }, 1000);
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built on orderList itself, so changing that list in place and calling
        // notifyDataSetChanged is enough to redraw.
        orderAdapter = new BaseQuickAdapter<OrderListBean.QiangdanBean, BaseViewHolder>(R.layout.item_order, orderList) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderListBean.QiangdanBean databean) {

                Button btn_qiangdan = helper.getView(R.id.btn_qiangdan);


                // checkinfo 2 gives the grey, view-details style; every other value gives the
                // green status and the blue action button.
                if (databean.getCheckinfo() == 2) {
                    helper.setTextColorRes(R.id.tv_staute, R.color.text_color);
                    helper.setBackgroundResource(R.id.tv_staute, R.drawable.jhx_juxing_yuanjiao_gray1);
                    //查看详情
                    helper.setBackgroundResource(R.id.btn_qiangdan, R.drawable.jhx_juxing_yuanjiao_gray1);
                    helper.setTextColorRes(R.id.btn_qiangdan, R.color.color0055FE);
                    helper.setText(R.id.btn_qiangdan, "查看详情");

                } else {
                    helper.setTextColorRes(R.id.tv_staute, R.color.color00A775);
                    helper.setBackgroundResource(R.id.tv_staute, R.drawable.jhx_juxing_yuanjiao_green);
                    //确认上车/目的地
                    helper.setBackgroundResource(R.id.btn_qiangdan, R.drawable.jhx_juxing_yuanjiao_blue1);
                    helper.setTextColorRes(R.id.btn_qiangdan, R.color.white);

                    // The button text follows its action: queren_shangche 0 asks to confirm
                    // boarding, any other value asks to confirm arrival.
                    helper.setText(R.id.btn_qiangdan,databean.getQueren_shangche()==0?"确认顾客上车":"确认到达目的地");
                }


                helper.setText(R.id.tv_staute, databean.getZhuangtai());
                helper.setText(R.id.tv_start, databean.getBegin_place());
                // tv_end is only written when an end place exists; otherwise the zd_lin row is
                // hidden, so an old value left in a recycled view stays out of sight.
                if (!TextUtils.isEmpty(databean.getEnd_place())){
                    helper.setText(R.id.tv_end, databean.getEnd_place());
                }
                helper.setGone(R.id.zd_lin,TextUtils.isEmpty(databean.getEnd_place()));
                helper.setText(R.id.time, databean.getCreate_time());


                btn_qiangdan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The click repeats the checks made when the row was drawn, so the action
                        // always matches the button text.
                        if (databean.getCheckinfo() == 2) {
                            //查看详情
                            startActivity(new Intent(getContext(), OrderListDetailsActivity.class).putExtra("id", databean.getId() + ""));
                        } else {


                            // queren_shangche 1 means boarding is already confirmed, so the next
                            // step is the arrival dialog; any other value posts the boarding
                            // confirmation.
                            if (databean.getQueren_shangche()==1){

                                btn_sub(databean.getId());

                            }else {
                                shangChe(databean.getId() + "");

                            }
                        }
                    }
                });
            }
        };

        recyclerview.setAdapter(orderAdapter);

    }

    /**
     * Asks the user to confirm arrival; only the confirm button sends the request, and cancel just
     * closes the dialog.
     */
    private void btn_sub(Integer id) {

        new MessageDialog.Builder(getActivity())
                .setTitle("到达目的地")
                .setMessage("请确认是否到达")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        order_queren(id+"");
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Posts the boarding confirmation for one order, shows the server message and reloads page 1
     * whatever the result code.
     */
    private void shangChe(String id) {
        EasyHttp.post(this)
                .api(new ShangCheApi().setUid(SPUtil.get(getContext(), "uid", "")).setId(id))
                .request(new HttpCallback<RegisterBean>(this) {
                    @Override
                    public void onSucceed(RegisterBean result) {

                        toast(result.getMessage());

                        mPage = 1;

                        order_list();

                        if (result.getCode() == 200) {

                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task
                            // is reused and the activities above it, this screen among them, are
                            // closed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Replaces the whole list with page mPage. A response code other than 200 leaves the list and
     * total as they were.
     */
    private void order_list() {
        EasyHttp.post(this)
                .api(new OrderListApi().setUid(SPUtil.get(getContext(), "uid", "")).setPage(mPage).setType(system_id))
                .request(new HttpCallback<OrderListBean>(this) {
                    @Override
                    public void onSucceed(OrderListBean result) {

                        if (result.getCode() == 200) {

                            total = result.getTotal_count();

                            // Clearing first keeps rows from earlier pages out of the reloaded
                            // list.
                            orderList.clear();

                            orderList.addAll(result.getQiangdan());

                            orderAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    /**
     * Appends page mPage to orderList. setNewData is handed the same list the adapter already
     * holds.
     */
    private void order_list_more() {
        EasyHttp.post(this)
                .api(new OrderListApi().setUid(SPUtil.get(getContext(), "uid", "")).setPage(mPage).setType(system_id))
                .request(new HttpCallback<OrderListBean>(this) {
                    @Override
                    public void onSucceed(OrderListBean result) {

                        if (result.getCode() == 200) {

                            total = result.getTotal_count();

                            orderList.addAll(result.getQiangdan());

                            orderAdapter.setNewData(orderList);
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            // A refused page is undone, so the next load-more asks for the same
                            // page number again.
                            mPage--;
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The page was not loaded, so the next load-more asks for it again.
                        mPage--;
                    }
                });
    }

    /**
     * Posts the arrival confirmation for one order. On code 200 it stores "isQiang" as false, and
     * it reloads page 1 whatever the code.
     */
    private void order_queren(String id) {
        EasyHttp.post(this)
                .api(new OrderQuerenApi().setUid(SPUtil.get(getContext(), "uid", "")).setId(id))
                .request(new HttpCallback<RegisterBean>(this) {
                    @Override
                    public void onSucceed(RegisterBean result) {

                        toast(result.getMessage());

                        if (result.getCode() == 200) {
                            SPUtil.put(getContext(), "isQiang", false);
                        }
                        mPage = 1;
                        order_list();

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, so results of actions taken on other
        // screens show up.
        mPage = 1;
        order_list();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, when there is no context for the
        // request; after that, every change of the hint, to visible or hidden, reloads page 1.
        if (getContext() != null) {
            mPage = 1;
            order_list();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Code 401 carries an order id as a String, which is confirmed as arrived without showing
        // the dialog.
        if (event.getCode() == 401) {
            order_queren((String) event.getData());
        }
    }
}
