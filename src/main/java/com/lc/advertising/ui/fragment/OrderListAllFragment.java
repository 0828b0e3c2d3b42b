/*
 * Shows a paged list of orders fetched for the stored uid and a type from the fragment's argument,
 * with pull-to-refresh and load-more. order_list replaces the shared orderList with page mPage,
 * and order_list_more appends the next page; both hand that same list back to the adapter, and
 * total bounds how far load-more goes. Rows with checkinfo 2 open a details screen. Other rows
 * open a location-based screen after a one-shot location fix, and their button confirms pickup
 * through ShangCheApi or, after a dialog, arrival through OrderQuerenApi. Both confirmations,
 * onResume and visibility changes reload from page 1.
 */
package com.lc.advertising.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapView;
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
import com.lc.advertising.ui.activity.GrabbingDetailsActivity;
import com.lc.advertising.ui.activity.MainActivity;
import com.lc.advertising.ui.activity.OrderActivity;
import com.lc.advertising.ui.activity.OrderListDetailsActivity;
import com.lc.advertising.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListAllFragment extends AppFragment<OrderActivity> {

    /**
     * Bundle key under which newInstance stores system_id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Raw-typed and created in initView, so the refresh callbacks and list responses depend on
     * initView having run first.
     */
    private BaseQuickAdapter orderAdapter;
    /**
     * The one list backing the adapter: order_list clears and refills it, and order_list_more
     * appends to it.
     */
    List<OrderListBean.QiangdanBean> orderList = new ArrayList<>();
    /**
     * Server-reported count, refreshed on each successful page load. Load-more stops once the
     * adapter holds this many rows.
     */
    private int total;           //数据总条数


    /**
     * Page number sent with every list request, starting at 1. Refresh resets it to 1, and
     * load-more increments it before requesting and rolls it back if that request fails or returns
     * a code other than 200.
     */
    private int mPage = 1;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Sent as the list request's type. It stays null when the fragment was created without
     * arguments.
     */
    private   String system_id;


   public OrderListAllFragment() {
        // Required empty public constructor
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }





    /**
     * Puts system_id in the fragment's arguments, which the system keeps when it re-creates the
     * fragment; onCreate reads it back from there.
     */
    public static OrderListAllFragment newInstance(String system_id) {
        OrderListAllFragment fragment = new OrderListAllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, system_id);
      fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            system_id= getArguments().getString(ARG_PARAM1);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    protected void initView() {
        //刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The check runs after a 1 s delay. The load-more indicator is finished as soon as
                // order_list_more is called, not when its response arrives.
                refreshLayout.getLayout()
                        .postDelayed(() -> {
                            // The adapter's data is orderList itself. For example, with total 25
                            // and 20 rows shown, page 2 is requested; with 25 rows shown, a toast
                            // appears and the layout switches to its no-more-data state.
                            if (orderAdapter.getData().size() < total) {
                                mPage++;
                                order_list_more();
                                refreshLayout.finishLoadMore();
                            } else {
                                toast("数据全部加载完毕");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout()
                        .postDelayed(() -> {
                            // Refresh goes back to page 1 so order_list replaces the rows instead
                            // of appending. As with load-more, finishRefresh is called before the
                            // response comes back.
                            mPage = 1;
                            order_list();
                            refreshLayout.finishRefresh();
                        }, 1000);

            }
        });




        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built on orderList, and later loads change that same list and pass it
        // back. convert runs for each visible row and rebinds a recycled holder from scratch.
        orderAdapter = new BaseQuickAdapter<OrderListBean.QiangdanBean, BaseViewHolder>(R.layout.item_order, orderList) {

            @Override
            protected void convert(BaseViewHolder holder, OrderListBean.QiangdanBean databean) {
                // checkinfo 2 marks a finished order, whose row opens the details screen with the
                // id sent as a string. Any other value is treated as in progress.
                if (databean.getCheckinfo()==2) {
                         // Listeners are set again on every bind, replacing whatever the recycled
                         // holder had from the row it showed before.
                         holder.getView(R.id.lin).setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {
                                 startActivity(new Intent(getContext(),OrderListDetailsActivity.class).putExtra("id",""+databean.getId()));
                             } });
                    //完成订单
                    holder.setTextColorRes(R.id.tv_staute, R.color.text_color);
                    // Both branches set the status and button styles, so a recycled holder never
                    // keeps the colors of the other state.
                    holder.setBackgroundResource(R.id.tv_staute, R.drawable.jhx_juxing_yuanjiao_gray1);
                    holder.setBackgroundResource(R.id.btn_qiangdan, R.drawable.jhx_juxing_yuanjiao_gray1);
                    holder.setTextColorRes(R.id.btn_qiangdan,R.color.color0055FE);
                    holder.setText(R.id.btn_qiangdan, "查看详情");
                } else {
                    //进行中
                    holder.getView(R.id.lin).setOnClickListener(new View.OnClickListener() {
                        // Each bind creates a new listener with its own client field. A second tap
                        // on the same bound row destroys the previous client before starting a new
                        // one.
                        private AMapLocationClient mlocationClient;
                        private AMapLocationClientOption  mLocationOption;

                        @Override
                        public void onClick(View view) {
                            new MapView(getContext()).getMap();
                            if (mlocationClient != null) {
                                mlocationClient.onDestroy();
                            }
                            // If the location client cannot be created, the stack trace is printed
                            // and the tap does nothing else.
                            try {
                                //初始化定位
                                mlocationClient = new AMapLocationClient(getContext());


                            } catch (Exception e1) {
                                e1.printStackTrace();
                                return;
                            }
                            //初始化定位参数
                            mLocationOption = new AMapLocationClientOption();
                            //设置定位回调监听
                            mlocationClient.setLocationListener(new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation aMapLocation) {
                                    // Coordinates travel as strings built with "" + double, e.g.
                                    // 116.397 becomes "116.397". With once-location set, this
                                    // normally fires a single time per tap, so the client is
                                    // released here. A failed fix (error code other than 0) opens
                                    // nothing.
                                    mlocationClient.onDestroy();
                                    if (aMapLocation.getErrorCode() == 0) {
                                        startActivity(new Intent(getContext(),GrabbingDetailsActivity.class)

                                                .putExtra("longitude",""+aMapLocation.getLongitude())
                                                .putExtra("latitude",""+aMapLocation.getLatitude())
                                                .putExtra("id",""+databean.getId()));
                                    }
                                }
                            });
                            //设置定位模式为高精度模式
                            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            //设置定位间隔
                            mLocationOption.setInterval(2000);

                            //设置只定位一次
                            mLocationOption.setOnceLocation(true);


                            //设置定位参数
                            mlocationClient.setLocationOption(mLocationOption);
                            //启动定位
                            mlocationClient.startLocation();


                        } });

                    //抢单/完成订单
                    holder.setTextColorRes(R.id.tv_staute, R.color.color00A775);
                    holder.setBackgroundResource(R.id.tv_staute, R.drawable.jhx_juxing_yuanjiao_green);
                    holder.setBackgroundResource(R.id.btn_qiangdan, R.drawable.jhx_juxing_yuanjiao_blue1);
                    holder.setTextColorRes(R.id.btn_qiangdan, R.color.white);
                    // The button label follows its action: queren_shangche 0 asks to confirm
                    // pickup, anything else asks to confirm arrival.
                    holder.setText(R.id.btn_qiangdan, databean.getQueren_shangche()==0?"确认顾客上车":"确认到达目的地");

                }
                // Status, start place and time are written for every row. The end place is written
                // only when it is non-empty.
                holder.setText(R.id.tv_staute, databean.getZhuangtai());
                holder.setText(R.id.tv_start, databean.getBegin_place());
                if (!TextUtils.isEmpty(databean.getEnd_place())) {
                    holder.setText(R.id.tv_end, databean.getEnd_place());
                }
                // When there is no end place, the whole zd_lin row is hidden. Any old text left in
                // tv_end by a recycled holder is therefore never visible.
                holder.setGone(R.id.zd_lin, TextUtils.isEmpty(databean.getEnd_place()));
                holder.setText(R.id.time, databean.getCreate_time());
                // Finished orders open the details screen. For in-progress orders, queren_shangche
                // 1 goes through the arrival dialog, and any other value posts the pickup
                // confirmation at once, with no dialog.
                holder.getView(R.id.btn_qiangdan).setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        if (databean.getCheckinfo()==2) {
                            startActivity(new Intent(getContext(),OrderListDetailsActivity.class).putExtra("id",""+databean.getId()));
                        } else {
                            //进行中，抢单/完成订单
                            if (databean.getQueren_shangche()==1) {     //已确认上车，确认到达
                                btn_sub(databean);
                            } else {
                                shangChe(""+databean.getId());
                            }
                        }
                    }
                });

            }
        };

        recyclerview.setAdapter(orderAdapter);
    }

    /**
     * Asks the user to confirm arrival. Cancel dismisses the dialog, and Confirm sends
     * order_queren with the order id as a string.
     */
    private void btn_sub(OrderListBean.QiangdanBean databean) {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setTitle("到达目的地").setMessage("请确认是否到达")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        order_queren(databean.getId()+"");
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                }).show();
    }

    /**
     * Posts the pickup confirmation for the stored uid and the order id. Whatever code comes back,
     * the server message is shown and the list reloads from page 1. Only code 200 then opens
     * MainActivity: CLEAR_TOP closes activities above an existing instance, and SINGLE_TOP reuses
     * that instance instead of creating a new one.
     */
    private void shangChe(String id) {
        EasyHttp.post(this)
                .api(new ShangCheApi().setUid(SPUtil.get(getContext(), "uid", "") + "").setId(id))
                .request(new HttpCallback<RegisterBean>(this) {

                    @Override
                    public void onSucceed(RegisterBean data) {
                        toast(data.getMessage());
                        mPage = 1;
                        order_list();
                        if (data.getCode() == 200) {
                            Intent intent= new Intent(getActivity(), MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                });

    }


    @Override
    protected void initData() {
        // First load. onResume and setUserVisibleHint also request page 1, so the list can be
        // fetched more than once as the fragment appears.
        order_list();
    }

    /**
     * 做一个刷新操作
     */

    private void order_list() {
        // The uid is read from SPUtil with an empty default and turned into a string by
        // concatenation. system_id is sent as the type.
        EasyHttp.post(this)
                .api(new OrderListApi()
                        .setUid(SPUtil.get(getContext(), "uid", "") + "")
                       .setPage(mPage)
        .setType(system_id)                      )
                .request(new HttpCallback<OrderListBean>(this) {

                    @Override
                    public void onSucceed(OrderListBean data) {
                        // Only code 200 changes anything. Otherwise the shown rows and total stay
                        // as they were.
                        if (data.getCode() == 200) {
                            total = data.getTotal_count();      //数据总条数
                            // Clearing first makes this a replace: after load-more has added pages
                            // 2 and 3, a refresh leaves only page 1's rows.
                            orderList.clear();
                            orderList.addAll(data.getQiangdan());
                            // orderList is the same list the adapter was built with, so the list
                            // is handed back and the rows redrawn.
                            orderAdapter.setNewData(orderList);
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Requests page mPage, which onLoadMore has already incremented, and appends the result after
     * the rows already shown.
     */
    private void order_list_more() {
        EasyHttp.post(this)
                .api(new OrderListApi()
                        .setUid(SPUtil.get(getContext(), "uid", "") + "")
                        .setPage(mPage)
                        .setType(system_id))
                .request(new HttpCallback<OrderListBean>(this) {

                    @Override
                    public void onSucceed(OrderListBean data) {
                        if (data.getCode() == 200) {
                            total = data.getTotal_count();      //数据总条数
                            // Example: with 20 rows shown, page 2 returns 5 rows and the list
                            // grows to 25. With total 25, the next load-more reports that
                            // everything is loaded.
                            orderList.addAll(data.getQiangdan());
                            orderAdapter.setNewData(orderList);
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            // A code other than 200 rolls the page back, so the next load-more
                            // asks for the same page again.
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
     * Posts the arrival confirmation. For any response the message is shown and page 1 reloads;
     * only code 200 also stores false under isQiang.
     */
    private void order_queren(String id) {
        EasyHttp.post(this)
                .api(new OrderQuerenApi()
                        .setUid(SPUtil.get(getContext(), "uid", "") + "")
                        .setId(id))
                .request(new HttpCallback<RegisterBean>(this) {

                    @Override
                    public void onSucceed(RegisterBean data) {
                        toast(data.getMessage());
                        mPage = 1;
                        order_list();
                        if (data.getCode()==200) {
                            SPUtil.put(getContext(),"isQiang",false);
                        }
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1, which drops the pages added by load-more.
        mPage = 1;
        order_list();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getContext() is null before the fragment is attached, so no request is made then.
        // isVisibleToUser is not checked, so the list reloads whenever the fragment becomes
        // visible or hidden.
        if (getContext()!=null){
            mPage = 1;
            order_list();
        }
    }

}
