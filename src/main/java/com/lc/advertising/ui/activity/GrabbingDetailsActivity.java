/*
 * Shows one order's details over a route map with a bottom-sheet panel, and lets the driver grab
 * it, report boarding and confirm arrival through server calls. onCreate sets up the map and the
 * navigation instance and reads the order id and current coordinates from the Intent; onResume
 * starts a Timer whose task posts qiang_show onto the main thread every 20 seconds. qiang_show
 * refills the panel and buttons, and while no markers are on screen it asks the navigation SDK for
 * driving routes from the passed-in position to the order's point. onCalculateRouteSuccess draws
 * each route into routeOverlays, and changeRoute or onPolylineClick then selects one, tracked by
 * routeIndex. Button clicks call qiang_save, shangChe and order_queren, which switch buttons,
 * write the "isQiang" preference or leave the screen.
 */
package com.lc.advertising.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.base.BaseDialog;
import com.lc.advertising.dialog.MessageDialog;
import com.lc.advertising.http.glide.GlideApp;
import com.lc.advertising.http.request.OrderQuerenApi;
import com.lc.advertising.http.request.QiangSaveApi;
import com.lc.advertising.http.request.QiangShowApi;
import com.lc.advertising.http.request.ShangCheApi;
import com.lc.advertising.http.response.QiangShowBean;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.util.SPUtil;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives both navigation callbacks and polyline clicks; most listener methods are left empty,
 * and only the location, integer route failure, int[] route success and polyline click callbacks
 * do work.
 */
public class GrabbingDetailsActivity extends AppActivity implements AMapNaviListener, AMap.OnPolylineClickListener {

    private static final String TAG = "GrabbingDetailsActivity";
    @BindView(R.id.time)
    TextView time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grabbingdetails;
    }

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.zd_con)
    LinearLayoutCompat zd_con;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_qiangdan)
    Button btnQiangdan;
    @BindView(R.id.btn_destination)
    Button btnDestination;
    @BindView(R.id.btn_service)
    Button btnService;
    @BindView(R.id.staute)
    TextView staute;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_tophone)
    TextView callPhone;
    /**
     * Full member number from the latest qiang_show; the tv_tophone click dials it, while the
     * panel shows only a masked form.
     */
    private String phone;

    private MarkerOptions markerOption;
    private Marker mStartMarker, mEndMarker;


    @Override
    protected void initView() {

    }

    /**
     * Handles the five views bound by ButterKnife. Both dial cases only open the dialer with the
     * number filled in, which needs no call permission; btn_destination branches on its own label
     * text.
     */
    @OnClick({R.id.image_back, R.id.btn_qiangdan, R.id.btn_destination, R.id.tv_tophone, R.id.btn_service})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_tophone:
                //调用系统拨号功能，自动填号
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone)));
                break;
            case R.id.btn_service:
                //调用系统拨号功能，自动填号
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + pt_mobile)));
                break;
            case R.id.btn_qiangdan:
                qiang_save();
                break;
            case R.id.btn_destination:
                // The label acts as the order state: qiang_show sets this text only when
                // queren_shangche is 0, and qiang_save sets it after a successful grab, so any
                // other text means the passenger is already aboard and arrival is confirmed
                // instead.
                if (btnDestination.getText().equals("顾客已上车")) {
                    shangChe();
                } else {
                    btn_sub();
                }
                break;
        }

    }

    /**
     * Only the confirm button sends order_queren, whose callback finishes the activity; cancel
     * just dismisses the dialog and nothing is sent.
     */
    private void btn_sub() {
        MessageDialog.Builder dialog = new MessageDialog.Builder(getActivity())
                .setTitle("到达目的地")
                .setMessage("请确认是否到达")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        order_queren();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Created in onResume and shared with qiang_show and shangChe, which cancel them; onDestroy
     * cancels both and sets them to null.
     */
    private Timer timer;
    private TimerTask timerTask;


    @Override
    protected void initNewOrderData() {

    }

    @Override
    protected void initData() {

    }

    private AMapNavi mAMapNavi;
    @BindView(R.id.route_map)
    MapView mRouteMapView;

    private AMap mAmap;
    private String id;
    private BottomSheetBehavior<View> behavior;
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * No waypoints are added in this class; the list is passed as the waypoint argument of
     * calculateDriveRoute and cleared in onDestroy.
     */
    private List<NaviLatLng> wayList = new ArrayList<NaviLatLng>();

    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dance)
    TextView tvDance;
    @BindView(R.id.cl_chouti)
    CoordinatorLayout clChouti;
    /**
     * Number dialled by btn_service, read from the top level of the qiang_show response rather
     * than from the order.
     */
    private String pt_mobile;

    /**
     * The order id and the coordinates arrive only as string extras; qiang_show later parses the
     * coordinates with Double.parseDouble, and the timer task skips the request altogether while
     * longitude is null or empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // MapView needs its lifecycle forwarded; onResume, onPause, onSaveInstanceState and
        // onDestroy below forward the remaining calls.
        mRouteMapView.onCreate(savedInstanceState);
        //显示地图
        mAmap = mRouteMapView.getMap();

        UiSettings settings = mAmap.getUiSettings();
        //隐藏缩放按钮
        settings.setZoomControlsEnabled(false);
        mAmap.setOnPolylineClickListener(this);
        // 设置地图类型
        mAmap.setMapType(AMap.MAP_TYPE_NAVI);
        // getInstance declares AMapException; the instance obtained here is released by the static
        // AMapNavi.destroy in onDestroy.
        try {
            mAMapNavi = AMapNavi.getInstance(this.getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Registers this activity for route results; onDestroy removes the listener before
        // destroying the navigation instance.
        mAMapNavi.addAMapNaviListener(this);
        mAmap.setOnPolylineClickListener(this);
        //读取订单id和当前经纬度
        id = getIntent().getStringExtra("id");
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                LogUtils.d("" + newState);
                // A sheet the user swipes away is opened again, so the order panel cannot be
                // dismissed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }

    /**
     * 定位
     */
    private String longitude;
    private String latitude;

    boolean isPolyLineClick = false;//当前是否点击了规划线路
    private boolean isNeedFollow = true;

    /**
     * 获取抢单详情
     */
    private void qiang_show() {
        // Sends the uid from SPUtil (empty string by default), the Intent coordinates and the
        // order id. Runs on every timer tick, so each field below is refreshed every 20 seconds
        // from the first onResume until the timer is cancelled.
        EasyHttp.post(this)
                .api(new QiangShowApi().setUid(SPUtil.get(this, "uid", ""))
                        .setJingdu(longitude)
                        .setWeidu(latitude)
                        .setId(id))
                .request(new HttpCallback<QiangShowBean>(this) {
                    @Override
                    public void onSucceed(QiangShowBean data) {
                        // Any code other than 200 shows the server message and closes the screen,
                        // and onDestroy then stops the polling.
                        if (data.getCode() == 200) {
                            pt_mobile = data.getPt_mobile();
                            QiangShowBean.QiangdanBean qiangdanBean = data.getQiangdan();
                            time.setText(qiangdanBean.getCreate_time());
                            tvStart.setText(qiangdanBean.getBegin_place());
                            String end_place = qiangdanBean.getEnd_place();

                            // An empty end place leaves the previous tvEnd text in place, and
                            // zd_con is hidden further down.
                            if (!TextUtils.isEmpty(end_place)) {
                                tvEnd.setText(end_place);


                            }

                            // Any value other than 0 cancels the timer and its task, so no further
                            // refresh is scheduled; the null check covers a timer already cleared
                            // by onDestroy before this response arrived.
                            if (qiangdanBean.getQueren_shangche() == 0) {
                                btnDestination.setText("顾客已上车");
                            } else {
                                if (timer != null) {
                                    timer.cancel();
                                    timerTask.cancel();

                                }
                            }


                            // The dial link is visible only when renzheng is 1.
                            callPhone.setVisibility(data.getRenzheng() == 1 ? View.VISIBLE : View.GONE);

                            // Start is the position passed in the Intent; end is the order's Weidu
                            // and Jingdu, given to NaviLatLng as latitude then longitude. Both are
                            // rebuilt every tick but reach route planning only on a tick where the
                            // map shows no markers.
                            startLatlng = new NaviLatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                            endLatlng = new NaviLatLng(Double.parseDouble(qiangdanBean.getWeidu()), Double.parseDouble(qiangdanBean.getJingdu()));
                            zd_con.setVisibility(TextUtils.isEmpty(end_place) ? View.GONE : View.VISIBLE);
                            staute.setText("状态：" + qiangdanBean.getZhuangtai());
                            tvDance.setText(qiangdanBean.getJulis());
                            tvName.setText(qiangdanBean.getMember_nickname());
                            // The avatar is centre-cropped and then circle-cropped, with img_head
                            // used both as the placeholder and on load error.
                            GlideApp.with(getActivity())
                                    .load(qiangdanBean.getMember_headimg())
                                    .placeholder(R.mipmap.img_head)
                                    .error(R.mipmap.img_head)
                                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                    .into(imgHead);
                            tvPrice.setText(qiangdanBean.getIntro());
                            phone = qiangdanBean.getMember_mobile();
                            // Keeps the first three characters and everything from index 7 on, so
                            // 12345678901 becomes 123****8901; a number shorter than three
                            // characters makes replace throw StringIndexOutOfBoundsException.
                            StringBuffer buffer = new StringBuffer(phone);
                            buffer.replace(3, 7, "****");
                            tvPhone.setText(buffer.toString());
                            //查看是否被抢了
                            if (qiangdanBean.getCheckinfo() == 0) {

                                btnQiangdan.setVisibility(View.VISIBLE);
                                btnService.setVisibility(View.GONE);
                                btnDestination.setVisibility(View.GONE);
                            } else {
                                btnQiangdan.setVisibility(View.GONE);
                                btnService.setVisibility(View.VISIBLE);
                                btnDestination.setVisibility(View.VISIBLE);
                            }
                            // Route planning runs only while getMapScreenMarkers returns none, so
                            // once markers are on screen later ticks refresh the text and buttons
                            // but leave the map as it is.
                            if (mAmap.getMapScreenMarkers().size() == 0) {
                                if (qiangdanBean.getCheckinfo() == 1) {
                                    // The marker icon is built from an inflated layout so the
                                    // estimated time appears as text on the map; it sits at Zweidu
                                    // and Zjingdu, fields separate from the route's end point.
                                    View infoWindow = getLayoutInflater().inflate(
                                            R.layout.mark_time, null);
                                    TextView time = infoWindow.findViewById(R.id.inforwindow_text);
                                    time.setText("预计" + qiangdanBean.getYuji() + "到达");

                                    markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(infoWindow))
                                            .infoWindowEnable(true).visible(true)
                                            .position(new LatLng(Double.parseDouble(qiangdanBean.getZweidu()),
                                                    Double.parseDouble(qiangdanBean.getZjingdu())));
                                    mAmap.addMarker(markerOption);
                                }

                                startList.clear();
                                startList.add(startLatlng);
                                // The camera moves are posted to the map view's message queue, so
                                // they run after this callback returns: zoom 14 first, then
                                // centred on the order's point.
                                mRouteMapView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAmap.moveCamera(CameraUpdateFactory.zoomTo(14.0f));
                                        mAmap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(qiangdanBean.getWeidu()),
                                                Double.parseDouble(qiangdanBean.getJingdu()))));
                                    }
                                });
                                endList.clear();
                                endList.add(endLatlng);
                                // Existing overlays are removed before a new calculation, so
                                // onCalculateRouteSuccess fills an empty routeOverlays.
                                clearRoute();
                                int strategy = 0;
                                try {
                                    // The five flags are turned into one strategy code; if the
                                    // call throws, strategy stays 0, and a negative result skips
                                    // the calculation.
                                    strategy = mAMapNavi.strategyConvert(true, true, true, false, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (strategy >= 0) {
                                    // The result arrives later through the listener registered in
                                    // onCreate; the int[] success overload draws the routes.
                                    mAMapNavi.calculateDriveRoute(startList, endList, wayList, strategy);
                                }
                            }
                        } else {
                            toast(data.getMessage());

                            finish();
                        }
                    }
                });
    }

    /**
     * Grab request with the same uid, coordinates and id as qiang_show. On 200 it shows the
     * service and destination buttons, sets the boarding label and stores isQiang as true; any
     * other code closes the screen after the toast.
     */
    private void qiang_save() {
        EasyHttp.post(this)
                .api(new QiangSaveApi().setUid(SPUtil.get(this, "uid", ""))
                        .setJingdu(longitude)
                        .setWeidu(latitude)
                        .setId(id))
                .request(new HttpCallback<RegisterBean>(this) {
                    @Override
                    public void onSucceed(RegisterBean data) {
                        toast(data.getMessage());
                        if (data.getCode() == 200) {
                            btnQiangdan.setVisibility(View.GONE);
                            btnService.setVisibility(View.VISIBLE);
                            btnDestination.setText("顾客已上车");
                            btnDestination.setVisibility(View.VISIBLE);
                            SPUtil.put(getContext(), "isQiang", true);
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * 顾客上车
     */
    private void shangChe() {
        // Reports boarding with only the uid and id. On 200 it hides the destination button, stops
        // the polling and opens MainActivity; with CLEAR_TOP and SINGLE_TOP, a MainActivity
        // already in the task is reused and the activities above it, this one included, are
        // finished.
        EasyHttp.post(this)
                .api(new ShangCheApi().setUid(SPUtil.get(this, "uid", ""))
                        .setId(id))
                .request(new HttpCallback<RegisterBean>(this) {
                    @Override
                    public void onSucceed(RegisterBean data) {
                        toast(data.getMessage());
                        if (data.getCode() == 200) {
                            btnDestination.setVisibility(View.GONE);
                            /**
                             * 取消定时任务
                             */
                            timer.cancel();
                            timerTask.cancel();
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }

                    }
                });
    }

    /**
     * 确定到达
     */
    private void order_queren() {
        // Confirms arrival: isQiang is cleared only on 200, but the activity finishes whatever
        // code the server returns.
        EasyHttp.post(this)
                .api(new OrderQuerenApi().setUid(SPUtil.get(this, "uid", ""))
                        .setId(id))
                .request(new HttpCallback<RegisterBean>(this) {
                    @Override
                    public void onSucceed(RegisterBean data) {
                        toast(data.getMessage());
                        if (data.getCode() == 200) {
                            SPUtil.put(getContext(), "isQiang", false);
                        }
                        finish();
                    }
                });
    }


    //AMapNaviListener回调方法
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    /**
     * 驾车导航时，当车辆位置发生改变时回调函数
     *
     * @param aMapNaviLocation 导航信息
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // A null location shows a toast and returns before getCoord is read.
        if (aMapNaviLocation == null) {
            Toast.makeText(this, "定位出现异常", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng latLng = new LatLng(aMapNaviLocation.getCoord().getLatitude(), aMapNaviLocation.getCoord().getLongitude());
    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    /**
     * 路线规划失败回调
     *
     * @param errorCode 失败代码
     */
    @Override
    public void onCalculateRouteFailure(int errorCode) {
        // Clearing this flag makes a later changeRoute stop at its toast instead of selecting a
        // route.
        calculateSuccess = false;
        Toast.makeText(getApplicationContext(), "计算路线失败，errorcode＝" + errorCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * GPS开关状态回调
     *
     * @param b gps开关状态
     */
    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * Maps each route ID from the navigation SDK to its drawn overlay. keyAt walks the IDs in
     * ascending order, and that position order is what changeRoute and onPolylineClick count with
     * routeIndex.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();

    /**
     * 驾车导航路线规划成功回调
     *
     * @param ints 路线规划结果 路线规划ID数组
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        //清除上次计算的路径列表
        routeOverlays.clear();
        // Each returned ID is looked up in getNaviPaths, and IDs without a path are skipped, so
        // routeOverlays can hold fewer entries than ints. routeIndex is not reset here, so
        // changeRoute continues from its previous position and wraps to 0 if that position is out
        // of range.
        HashMap<Integer, AMapNaviPath> paths = mAMapNavi.getNaviPaths();
        //获取所有算路结果
        for (int i = 0; i < ints.length; i++) {
            //拿到路径
            AMapNaviPath path = paths.get(ints[i]);
            if (path != null) {
                drawRoutes(ints[i], path);
            }
        }
        /**
         * 选中默认路线
         */
        changeRoute();
    }

    /**
     * Traffic colouring is switched on before each overlay is removed from the map; the array is
     * emptied afterwards, because clear alone only drops the references.
     */
    private void clearRoute() {
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay routeOverlay = routeOverlays.valueAt(i);
            routeOverlay.setTrafficLine(true);
            //将路线从地图上移除
            routeOverlay.removeFromMap();
        }
        routeOverlays.clear();

    }

    /**
     * 路线规划成功后将所有路线绘制到地图上
     *
     * @param pathID
     * @param naviPath
     */
    private void drawRoutes(int pathID, AMapNaviPath naviPath) {
        // Any drawn path marks the calculation as successful, which is the flag changeRoute checks
        // first. The end bitmap is set to null and the start bitmap to R.mipmap.start before
        // addToMap; every call refits the camera with zoomToSpan, so the last route drawn decides
        // the final view.
        calculateSuccess = true;
        RouteOverLay routeOverLay = new RouteOverLay(mAmap, naviPath, this);
        routeOverLay.setTrafficLine(true);
        routeOverLay.setEndPointBitmap(null);
        routeOverLay.setStartPointBitmap(null);
        routeOverLay.setStartPointBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.start));
        routeOverLay.addToMap();
        routeOverLay.zoomToSpan(120);

        routeOverlays.put(pathID, routeOverLay);
    }


    @Override
    public void onTrafficStatusUpdate() {

    }


    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }


    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aMapNaviStaticInfo) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    private List<NaviLatLng> startList = new ArrayList<NaviLatLng>();

    //终点list
    private List<NaviLatLng> endList = new ArrayList<NaviLatLng>();

    /**
     * 起始点
     */
    private NaviLatLng startLatlng;
    private NaviLatLng endLatlng;

    @Override
    protected void onResume() {
        super.onResume();
        mRouteMapView.onResume();
        // The timer and its task are created once and reused on later resumes, since only
        // onDestroy sets them to null. Timer runs its task on its own thread, so the task posts to
        // a Handler made here on the main thread before qiang_show touches views. The task reads
        // the handler field each time, so it always posts to the Handler from the latest resume.
        // The first run is immediate, then every 20000 ms.
        if (timer == null) {

            timer = new Timer();
        }
        handler = new Handler();
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    /**
                     * 要调用的任务
                     */

                    handler.post(() -> {
                        try {
                            // Exceptions thrown while building or sending the request are printed
                            // and do not stop the timer.
                            if (!TextUtils.isEmpty(longitude)) {
                                qiang_show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });


                }
            };
            //设置异步，需要new Handler
            timer.schedule(timerTask, 0, 20 * 1000);//20s

        }


    }

    private Handler handler;

    @Override
    protected void onPause() {
        // Only the map is paused; the timer keeps polling while the activity is in the background.
        super.onPause();
        mRouteMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mRouteMapView.onSaveInstanceState(outState);
    }

    //routeIndex代表当前线路之后一条线路的序号
    private int routeIndex;

    //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理。
    @Override
    protected void onDestroy() {
        // Clears the point lists and the overlay array, releases the map view, unregisters this
        // listener before destroying the navigation instance, then cancels the timer and task and
        // sets both to null, so a response that arrives later finds null at qiang_show's check.
        super.onDestroy();
        startList.clear();
        wayList.clear();
        endList.clear();
        routeOverlays.clear();

        mRouteMapView.onDestroy();
        mAMapNavi.removeAMapNaviListener(this);
        AMapNavi.destroy();
        if (timer != null) {
            //To set the scheduled task null
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            //To set the scheduled task null
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 处理多路线覆盖物点击事件
     *
     * @param polyline
     */
    @Override
    public void onPolylineClick(Polyline polyline) {

        // With exactly one overlay nothing changes. Otherwise the middle point of the clicked
        // polyline, at index size/2 (7 points gives index 3, 8 points gives index 4), is matched
        // against each overlay's path coordinates within 0.000001 latitude and 0.00001 longitude,
        // and the first overlay with a matching point is treated as the clicked route.
        isPolyLineClick = true;
        // 如果当前路线只有一条路线就不进行处理
        if (routeOverlays != null && routeOverlays.size() == 1) {
            return;
        }

        // 获取路线点集合
        List<LatLng> points = polyline.getPoints();
        if (points.size() == 0) {
            return;
        }
        LatLng centerPoint;

        // 通过点击的路线获取最中间的坐标
        if (points.size() % 2 == 1) {
            // 奇点
            centerPoint = points.get(points.size() / 2);
        } else {
            // 偶点
            centerPoint = points.get(points.size() / 2);
        }

        //遍历所有线路覆盖物，判断点击的路线
        for (int j = 0; j < routeOverlays.size(); j++) {
            //拿到索引
            int routeID = routeOverlays.keyAt(j);
            // Overlays are scanned in SparseArray position order j, the same positions that
            // routeIndex counts.
            RouteOverLay temp = routeOverlays.get(routeID);
            List<NaviLatLng> coords = temp.getAMapNaviPath().getCoordList();

            for (NaviLatLng latlng : coords) {
                // 判断取出的线路点经纬度与点击的线路点相同，则当前点击的路线为j
                if (Math.abs(latlng.getLatitude() - centerPoint.latitude) <= 0.000001 &&
                        Math.abs(latlng.getLongitude() - centerPoint.longitude) <= 0.00001) {
                    // After a click, as after changeRoute, routeIndex holds the position after the
                    // selected route, so this check skips re-selecting the selected route.
                    if (j + 1 == routeIndex) {
                        break;
                    }
                    //其余线路设置为半透明
                    for (int k = 0; k < routeOverlays.size(); k++) {
                        if (j != k) {
                            //拿到所有上一次地图线路
                            int oldRouteID = routeOverlays.keyAt(k);
                            RouteOverLay old = routeOverlays.get(oldRouteID);
                            // Each other overlay goes to 0.4 transparency; after the loop the
                            // clicked one is made opaque and raised.
                            old.setTransparency(0.4f);
                            temp.setZindex(0);
                        }
                    }
                    //设置为不透明
                    temp.setTransparency(1f);
                    //置于上层
                    temp.setZindex(1);
                    //选中线路
                    mAMapNavi.selectRouteId(routeID);
                    routeIndex = j + 1;
                    chooseRouteSuccess = true;
                    return;
                }
            }
        }
    }

    /**
     * Set by drawRoutes and onCalculateRouteFailure; changeRoute refuses to select anything while
     * it is false.
     */
    private boolean calculateSuccess = false;//路线计算是否成功
    private boolean chooseRouteSuccess = false;//路线选择是否成功
    private int zindex = 1;

    /**
     * Selects the overlay at routeIndex, wrapping to 0 once routeIndex reaches the size, fades and
     * lowers all others, selects it in the navigation SDK and advances routeIndex. With three
     * routes and routeIndex 0, position 0 is selected and routeIndex becomes 1; if that path has a
     * restriction title, the recursion selects position 1, then position 2, and stops when
     * routeIndex is 3.
     */
    public void changeRoute() {
        if (!calculateSuccess) {
            //请先算路
            Toast.makeText(this, "请先算路", Toast.LENGTH_SHORT).show();
            return;
        }

        //按顺序切换路线
        if (routeOverlays.size() == 1) {
            //只有一条路线无法切换
            chooseRouteSuccess = true;
            //直接选中这一条
            mAMapNavi.selectRouteId(routeOverlays.keyAt(0));
            return;
        }
        //循环取下一条，如果当前是最后一条，就循环第一条
        if (routeIndex >= routeOverlays.size()) {
            routeIndex = 0;
        }
        //取当前需要被选中的路线
        int routeID = routeOverlays.keyAt(routeIndex);

        for (int i = 0; i < routeOverlays.size(); i++) {
            int key = routeOverlays.keyAt(i);
            routeOverlays.get(key).setTransparency(0.4f);
            // 所有线路半透明并置于下层
            routeOverlays.get(key).setZindex(0);
        }

        // 选中的线路设置为不透明并置于上层
        routeOverlays.get(routeID).setTransparency(1f);
        routeOverlays.get(routeID).setZindex(1);

        //选中路线
        mAMapNavi.selectRouteId(routeID);
        routeIndex++;
        //设置选择成功
        chooseRouteSuccess = true;
        //走到这里意味着，选择了一条可行线路，但是此时可能有交通管制，为了强调交通管制，就多循环一次


        String restrictionTitle = mAMapNavi.getNaviPath().getRestrictionInfo().getRestrictionTitle();
        // If the selected path carries a restriction title, selection moves on to the next route
        // by calling itself again, up to the last route.
        if (!TextUtils.isEmpty(restrictionTitle)) {
            // Stops right after the last position is selected, so the recursion makes at most one
            // pass over the routes and never wraps back to 0.
            if (routeIndex == routeOverlays.size()) {
                return;
            }
            changeRoute();
        }
    }

    /**
     * Both traffic facility overloads are left empty; traffic is shown only through the overlays'
     * traffic lines.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }


}
