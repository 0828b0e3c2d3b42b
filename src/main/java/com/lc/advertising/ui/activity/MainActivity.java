/*
 * Shows a map centred on the device location and a list of nearby orders the driver can grab. It
 * also has a spoken broadcast mode that announces orders one by one in a bottom dialog. On
 * creation it sets up the speech synthesizer and map, asks for location permission and, once
 * granted, starts the location helper, whose callbacks store longitude and latitude as strings.
 * The first fix after creation or after each resume loads page one of nearby orders, which also
 * recentres the map and redraws the single position marker. Grabbing an order, from the list or
 * the dialog, posts a grab request and on success opens the details screen. The shared
 * subscription, dialog and countdown timer are torn down together by dismissAll.
 */
package com.lc.advertising.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.app.AppApplication;
import com.lc.advertising.gaode.GaodeEntity;
import com.lc.advertising.gaode.OnGaodeLibraryListen;
import com.lc.advertising.http.request.IndexOrderApi;
import com.lc.advertising.http.request.QiangSaveApi;
import com.lc.advertising.http.response.IndexOrderBean;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.util.SPUtil;
import com.luck.picture.lib.tools.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * Serves as the location helper's listener for distance, location and trace callbacks and as the
 * map's LocationSource; of the helper callbacks only getCurrentGaodeLocation acts on its data.
 */
public class MainActivity extends AppActivity implements OnGaodeLibraryListen.DistanceListen,
        OnGaodeLibraryListen.LocationListen, OnGaodeLibraryListen.DrawTraceListen, LocationSource {
    private static final int OPEN_SET_REQUEST_CODE = 100;
    /**
     * Map object taken from mapView in onCreate; showInfoWindow skips all its work while this is
     * null.
     */
    private AMap aMap;
    @BindView(R.id.map_view)
    MapView mapView;//轨迹
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.cl_chouti)
    LinearLayoutCompat clChouti;
    @BindView(R.id.dw)
    AppCompatImageView dw;
    @BindView(R.id.listen)
    Button listen;
    @BindView(R.id.message)
    RelativeLayout message;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The refresh text acts as a button: when clicked it reads loading and stays disabled until an
     * order request succeeds.
     */
    @BindView(R.id.refreshLayout)
    TextView refreshText;

    //定位权限
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};

    private MyLocationStyle myLocationStyle;
    private boolean isFirstLoc = true; // 是否首次定位
    /**
     * Options for the marker added by showInfoWindow; rebuilt on every call.
     */
    private MarkerOptions markerOption;//标记
    /**
     * Description of the latest successful location fix, drawn as the marker's label text.
     */
    private String addressTitle;//markinfo

    /**
     * Speech synthesizer created in onCreate and used both for order announcements and for
     * grab-failure messages; stopped and destroyed in onDestroy.
     */
    private SpeechSynthesizer mTts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

        // Persists an agree flag under the key agree each time data is initialised.
        SPUtil.put(this,"agree","agree");

    }

    @Override
    protected void initView() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTtsInitListener is a field initialiser, so it already exists here; the synthesizer must
        // be created before setParam, which calls into it.
        mTts = SpeechSynthesizer.createSynthesizer(AppApplication.getContext(), mTtsInitListener);
        setParam();
        // Views must be bound before mapView is used on the next line, because ButterKnife fills
        // in the annotated fields.
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // Privacy consent is reported to the map SDK as shown and agreed before the map is fetched
        // and used.
        MapsInitializer.updatePrivacyShow(this,true,true);
        MapsInitializer.updatePrivacyAgree(this,true);

        //设置地图的初始化
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //设置定位小蓝点的样式及属性
        setMyLocationStyle(aMap);

        //初始化申请定位权限
        requestPermission();

        initOrderRec();
        // The locate button recentres without changing the zoom and does nothing until a first fix
        // has filled latitude; longitude is set in the same callback.
        dw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(latitude)) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))));
                }
            }
        });
    }

    /**
     * Filled in onRequestPermissionsResult to read the fine-location app-op mode.
     */
    private AppOpsManager appOpsManager;


    /**
     * Sets up the order list. Each row shows distance, start, an optional end and the creation
     * time. Its grab button posts a grab for that row's id, and tapping the row opens the details
     * screen with the current coordinates.
     */
    private void initOrderRec() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new BaseQuickAdapter<IndexOrderBean.QiangdanBean, BaseViewHolder>(R.layout.item_product) {
            @Override
            protected void convert(BaseViewHolder holder, final IndexOrderBean.QiangdanBean item) {
                holder.setText(R.id.tv_dance, item.getJuli());
                holder.setText(R.id.tv_start, item.getBegin_place());
                String end_place = item.getEnd_place();
                // When end_place is empty, the end text keeps whatever was bound before, but the
                // whole end row zd_con is hidden, so stale text from a recycled holder is not
                // visible.
                if (!TextUtils.isEmpty(end_place)) {
                    holder.setText(R.id.tv_end, end_place);
                }
                holder.setGone(R.id.zd_con, TextUtils.isEmpty(end_place));
                holder.setText(R.id.time, item.getCreate_time());
                // A new listener is set on each bind, so the button always grabs the item
                // currently bound to this holder.
                holder.getView(R.id.btn_qiangdan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qiang_save(item.getId());
                    }
                });
            }
        };
        recyclerview.setAdapter(orderAdapter);
        // position indexes the adapter's current data, which index_order replaces wholesale with
        // setNewInstance.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(MainActivity.this, GrabbingDetailsActivity.class)
                    .putExtra("longitude", longitude)
                    .putExtra("latitude", latitude)
                    .putExtra("id", orderAdapter.getItem(position).getId()));
        });

    }

    /**
     * Posts a grab request for order id with the stored uid and the current coordinates. Code 200
     * marks isQiang true in preferences, tears down the broadcast and opens the details screen.
     * Any other code shows and speaks the server message, reloads the list, and tears down the
     * broadcast only once speaking completes.
     */
    private void qiang_save(String id) {

        EasyHttp.post(this)
                .api(new QiangSaveApi()
                        .setUid(SPUtil.get(this, "uid", ""))
                        .setJingdu(longitude)
                        .setWeidu(latitude)
                        .setId(id)

                ).request(new HttpCallback<RegisterBean>(this) {
            @Override
            public void onSucceed(RegisterBean data) {
                if (data.getCode() == 200) {
                    SPUtil.put(getContext(), "isQiang", true);
                    dismissAll();
                    startActivity(new Intent(MainActivity.this, GrabbingDetailsActivity.class)
                            .putExtra("longitude", longitude)
                            .putExtra("latitude", latitude)
                            .putExtra("id", id));
                } else {
                    ToastUtils.show(data.getMessage());
                    // index_order also unsubscribes the broadcast, so no further order is
                    // announced while the message is spoken; the dialog and timer are cleared in
                    // onCompleted.
                    index_order(longitude, latitude);
                    mTts.startSpeaking(data.getMessage(), new SynthesizerListener() {
                        @Override
                        public void onSpeakBegin() {

                        }

                        @Override
                        public void onSpeakPaused() {

                        }

                        @Override
                        public void onSpeakResumed() {

                        }

                        @Override
                        public void onSpeakProgress(int percent, int beginPos, int endPos) {

                        }

                        @Override
                        public void onCompleted(SpeechError speechError) {

                            dismissAll();
                        }

                        @Override
                        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {

                        }

                        @Override
                        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Hook from the base activity that reloads orders; it relies on longitude and latitude already
     * holding numbers, because index_order parses them.
     */
    @Override
    protected void initNewOrderData() {
        index_order(longitude, latitude);
    }

    /**
     * Loads page one of orders near the given coordinates. It first recentres the map and redraws
     * the marker, and cancels any running broadcast so timed announcements stop. The result then
     * either fills the list or shows the empty-message view. Both values must be parseable decimal
     * strings, otherwise parseDouble throws before any request is sent.
     */
    private void index_order(String longitude, String latitude) {
        showInfoWindow(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
        if (subscription != null) {
            subscription.unsubscribe();
        }

        EasyHttp.post(this)
                .api(new IndexOrderApi()
                        .setJingdu(longitude)
                        .setWeidu(latitude)
                        .setPage(1)
                        .setUid(SPUtil.get(this, "uid", ""))
                ).request(new HttpCallback<IndexOrderBean>(this) {
            @Override
            public void onSucceed(IndexOrderBean data) {
                // Restores the refresh control that onClick disabled while loading.
                refreshText.setText("刷新");
                refreshText.setEnabled(true);
                if (data.getQiangdan() != null && data.getQiangdan().size() > 0) {
                    // setNewInstance replaces the adapter's list instead of appending, so only
                    // page one is ever shown.
                    orderAdapter.setNewInstance(data.getQiangdan());
                    recyclerview.setVisibility(View.VISIBLE);
                    message.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.GONE);
                    message.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
            }
        });


    }

    private BaseQuickAdapter<IndexOrderBean.QiangdanBean, BaseViewHolder> orderAdapter;//订单

    /**
     * RxPermissions emits one combined result, true only when every permission in the array is
     * granted; a single denial sends the user to settings and closes this screen.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        initGaodeMap();
                    } else {
                        goIntentSetting();
                    }
                });
    }

    /**
     * Checks the fine-location app-op for the calling uid and whether background location is
     * granted; if foreground location is allowed but background is not, the user is sent to
     * settings with the always-allow message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        int checkOp = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, Binder.getCallingUid(), getPackageName());
        boolean hasPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (checkOp == AppOpsManager.MODE_ALLOWED && !hasPermission) {
            goIntentSetting();
        }
    }

    /**
     * 提示用户始终允许定位，并跳转到应用的系统设置页面
     */
    private void goIntentSetting() {
        // The long toast tells the user to allow location always and reopen the app, because this
        // screen finishes right after opening settings.
        Toast.makeText(this, "请始终允许定位，否则应用退到后台或手机锁屏后无法记录信息，并重新打开app方可使用", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        try {
            // startActivityIfNeeded throws if no activity handles the settings intent; the
            // exception is then only printed, finish is skipped and the screen stays open.
            startActivityIfNeeded(intent, 1);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Location helper, created only after permission is granted; onDestroy stops its location
     * updates when it exists.
     */
    private GaodeEntity gaodeEntity;

    /**
     * All three helper listeners are set before location starts, so no fix arrives without a
     * listener in place.
     */
    private void initGaodeMap() {
        gaodeEntity = new GaodeEntity(this);
        gaodeEntity.setDistanceListen(this);//设置实例化方法监听
        gaodeEntity.setLocationListen(this);//设置定位方法监听
        gaodeEntity.setDrawTraceListen(this);//设置轨迹方法监听
        gaodeEntity.startLocation();//启动定位
    }
    //绘制轨迹
    @Override
    public void drawTrace() {
    }

    @Override
    public void getDistance(double distance) {

    }



    /**
     * 设置定位小蓝点的样式及属性
     */
    private void setMyLocationStyle(AMap aMap) {
        // Sets this activity as the location source, hides the zoom buttons and makes the accuracy
        // circle fully transparent, so only the custom locat2 icon marks the position.
        UiSettings mUiSettings = aMap.getUiSettings();
        //设置监听
        aMap.setLocationSource(this);
        //zoom按钮
        mUiSettings.setZoomControlsEnabled(false);
        //小蓝点样式
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(true);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.locat2);
        myLocationStyle.myLocationIcon(bitmapDescriptor);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    //退出主页面
    private long exitTime = 0;

    /**
     * Back is consumed and routed to exitAfterTwice; super is not called for it, so the default
     * back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.exitAfterTwice();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Finishes only if back is pressed again within 2000 ms of the previous toast. Example: with
     * exitTime 0, a press at 10000 ms gives a gap over 2000, so it shows the toast and sets
     * exitTime to 10000; a press at 11500 gives a gap of 1500 and finishes.
     */
    public void exitAfterTwice() {
        if ((System.currentTimeMillis() - this.exitTime) > 2000L) {
            ToastUtils.show("再按一次退出程序");
            this.exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mapView.onResume();
        // Resetting isFirstLoc makes the next fix reload orders; if a location is already known,
        // the list is also reloaded right away, so one resume can trigger two loads.
        isFirstLoc = true;
        if (!TextUtils.isEmpty(longitude)) {
            index_order(longitude, latitude);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    /**
     * ButterKnife routes clicks on the person-centre image and the refresh text here.
     */
    @OnClick({R.id.img_people_center, R.id.refreshLayout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_people_center://个人中心
                startActivity(PeopleCenterActivity.class);
                break;
            case R.id.refreshLayout:
                // Without a fix there are no coordinates to send, so the click does nothing and
                // the text stays enabled.
                if (!TextUtils.isEmpty(longitude)) {
                    refreshText.setText("加载中...");
                    refreshText.setEnabled(false);
                    index_order(longitude, latitude);
                }
                break;
        }
    }

    @Override
    public void getCurrentGaodeLocation(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix; a failed fix leaves the previous coordinates
        // untouched. Coordinates are kept as decimal strings and also persisted. Only the first
        // success after creation or resume reloads orders; later fixes just update the stored
        // values.
        if (aMapLocation.getErrorCode() == 0) {
            longitude = "" + aMapLocation.getLongitude();//定位经度;
            latitude = "" + aMapLocation.getLatitude();//定位维度;
            SPUtils.getInstance().put("longitude", longitude);
            SPUtils.getInstance().put("latitude", latitude);
            addressTitle = aMapLocation.getDescription();
            if (isFirstLoc) {
                isFirstLoc = false;
                index_order(longitude, latitude);
            }
        }
    }

    /**
     * Listener the map supplies through activate while its location layer is on; set to null on
     * deactivate.
     */
    private OnLocationChangedListener mListener = null;

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }


    /**
     * 显示InfoWindow
     */
    public void showInfoWindow(LatLng latLng) {
        // Recentres at zoom 16 and redraws one marker whose icon is the mark layout rendered with
        // addressTitle. aMap.clear removes every earlier marker and overlay first, so repeated
        // loads never stack markers.
        if (null != aMap) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    latLng, 16));
            aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }

                @Override
                public View getInfoWindow(Marker marker) {
                    return null;
                }
            });

            // Inflated without a parent, since fromView only renders the view into a bitmap for
            // the marker icon.
            final View infoWindow = getLayoutInflater().inflate(R.layout.mark,
                    null);
            TextView txtWindowTips = infoWindow.findViewById(R.id.inforwindow_text);
            txtWindowTips.setText(addressTitle);
            aMap.clear();
            markerOption = new MarkerOptions().icon(
                    BitmapDescriptorFactory.fromView(infoWindow)).infoWindowEnable(true)
                    .visible(true).position(latLng);
            aMap.addMarker(markerOption);
        }
    }

    @Override
    public void onDestroy() {
        // Stops location updates, releases the map, ends a listening session and shuts down the
        // synthesizer, each only if it was created.
        super.onDestroy();
        if (gaodeEntity != null) {
            gaodeEntity.closeLocation();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }

    /**
     * Current timed broadcast of the remaining orders; index_order, dismissAll, initTTsDialog and
     * onDestroy all unsubscribe it.
     */
    private Subscription subscription;

    /**
     * Starts a broadcast. After stopListen it loads page one of nearby orders. With results, it
     * fills the list, disables the listen button, stops any earlier broadcast and its speech,
     * creates a fresh dialog and announces the first order at once. The rest are announced one
     * every 15 seconds from a copy of the list, so later changes to the adapter data do not affect
     * them. With no results it shows the empty view and a toast.
     */
    public void initTTsDialog(View v) {
        stopListen();
        EasyHttp.post(this)
                .api(new IndexOrderApi()
                        .setJingdu(longitude)
                        .setWeidu(latitude)
                        .setPage(1)
                        .setUid(SPUtil.get(this, "uid", ""))
                ).request(new HttpCallback<IndexOrderBean>(this) {
            @Override
            public void onSucceed(IndexOrderBean data) {
                refreshText.setText("刷新");
                refreshText.setEnabled(true);
                if (data.getQiangdan() != null && data.getQiangdan().size() > 0) {
                    orderAdapter.setNewInstance(data.getQiangdan());
                    recyclerview.setVisibility(View.VISIBLE);
                    message.setVisibility(View.GONE);

                    listen.setText("听单中");
                    listen.setEnabled(false);
                    if (subscription != null) {
                        if (mTts.isSpeaking()) {
                            mTts.stopSpeaking();
                        }
                        if (subscription != null) {
                            subscription.unsubscribe();
                        }
                    }
                    // A new dialog for each broadcast; announceOrder swaps its content view for
                    // each order.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    dialog = builder.create();
                    // The list is non-empty here, so get(0) is valid; removing that entry leaves
                    // exactly the orders still to be timed.
                    final ArrayList<IndexOrderBean.QiangdanBean> qiangdanBeans = new ArrayList<>(orderAdapter.getData());
                    announceOrder(qiangdanBeans.get(0));
                    qiangdanBeans.remove(0);
                    // 每隔15秒播报一条剩余订单
                    subscription = Observable.interval(15, TimeUnit.SECONDS)
                            .take(qiangdanBeans.size())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onCompleted() {
                                    // interval emits on a background scheduler, so view changes
                                    // are posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listen.setText("听单");
                                            listen.setEnabled(true);
                                            initNewListen();
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(Long index) {
                                    // index counts ticks from 0, matching positions in the copied
                                    // list.
                                    final IndexOrderBean.QiangdanBean qiangdanBean = qiangdanBeans.get(index.intValue());
                                    announceOrder(qiangdanBean);
                                }
                            });

                } else {
                    recyclerview.setVisibility(View.GONE);
                    message.setVisibility(View.VISIBLE);
                    toast("附近无订单");
                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
            }
        });

    }

    /**
     * Only logs the synthesizer's init result code; as a field initialiser it is ready before
     * onCreate passes it to createSynthesizer.
     */
    private InitListener mTtsInitListener = code -> LogUtils.d("InitListener init() code = " + code);
    /**
     * Bottom dialog shared by all announcements of one broadcast; replaced on each successful
     * initTTsDialog.
     */
    private Dialog dialog;

    /**
     * Shows one order in the bottom dialog and speaks its distance and pickup place. When speaking
     * completes, a 6-second countdown runs on the grab button and then dismisses the dialog.
     * Because the view fields are reassigned on each call, the countdown and buttons always refer
     * to the view of the most recently announced order.
     */
    private void announceOrder(final IndexOrderBean.QiangdanBean qiangdanBean) {
        final View childView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_base_full_bottom_sheet, null);
        // The view is inflated on the calling thread, which may be the interval's background
        // thread; binding and showing happen on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView(childView);
                btnQiangdan.setText("听单中");
                // Splits the creation time on the ideographic space U+3000 and shows the second
                // piece; the string must contain that space, or index 1 throws.
                time.setText(qiangdanBean.getCreate_time().split("\u3000")[1]);
                tvStart.setText(qiangdanBean.getBegin_place());
                if (!TextUtils.isEmpty(qiangdanBean.getEnd_place())) {
                    tvEnd.setText(qiangdanBean.getEnd_place());
                    zd_con.setVisibility(View.VISIBLE);
                } else {
                    zd_con.setVisibility(View.GONE);
                }
                tvDance.setText(qiangdanBean.getJuli());
                btnQiangdan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qiang_save(qiangdanBean.getId());
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAll();
                    }
                });
                // The dialog is shown before its window settings and content view are applied; the
                // window is widened to the full display width, aligned to the bottom and given a
                // transparent background.
                dialog.show();
                final Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                lp.width = display.getWidth(); //设置宽度
                dialog.getWindow().setAttributes(lp);
                dialog.getWindow().setContentView(childView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.setCanceledOnTouchOutside(false);
                // Any dismissal, including by the countdown or dismissAll, cuts off speech that is
                // still in progress.
                dialog.setOnDismissListener(dialogInterface -> {
                    if (mTts != null && mTts.isSpeaking()) {
                        mTts.stopSpeaking();
                    }
                });
            }
        });

        // When this runs off the UI thread, speaking may begin before the dialog appears, because
        // the dialog code is queued.
        mTts.startSpeaking("距离" + qiangdanBean.getJuli() + "千米从" + qiangdanBean.getBegin_place() + "上车", new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {

            }

            @Override
            public void onSpeakPaused() {

            }

            @Override
            public void onSpeakResumed() {

            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {

            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // Example with the 900 ms step: a tick at about 4200 ms left shows 4 through
                // integer division, and the last tick, under 1000 ms, shows the label without a
                // number; onFinish closes the dialog and re-enables listen.
                timer = new CountDownTimer(6000, 900) {//6秒倒计时，间隔900毫秒
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long second = (millisUntilFinished / 1000);
                        if (second != 0) {
                            btnQiangdan.setText("立即抢单  " + second);
                        } else {
                            btnQiangdan.setText("立即抢单");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        listen.setText("听单");
                        listen.setEnabled(true);

                    }
                }.start();
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {

            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

            }
        });
    }

    /**
     * Tears down a broadcast: cancels the timed announcements, closes the dialog (whose dismiss
     * listener stops speech), stops the countdown, re-enables listen and calls initNewListen.
     * Called on close, on a successful grab and after a failed grab's message has been spoken.
     */
    private void dismissAll() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
        listen.setText("听单");
        listen.setEnabled(true);
        initNewListen();
    }

    /**
     * Views of the dialog currently shown, rebound by initView for each announced order.
     */
    private Button close;
    private TextView time;
    private TextView tvStart;
    private TextView tvEnd;
    private TextView tvDance;
    private Button btnQiangdan;
    private LinearLayoutCompat zd_con;

    /**
     * Countdown started after each announcement; the field holds only the latest one, which
     * dismissAll and onDestroy cancel.
     */
    private CountDownTimer timer;

    /**
     * Looks up the dialog views in a freshly inflated layout; must run before these fields are
     * used for that order.
     */
    private void initView(View childView) {
        close = childView.findViewById(R.id.close);
        time = childView.findViewById(R.id.time);
        tvStart = childView.findViewById(R.id.tv_start);
        tvEnd = childView.findViewById(R.id.tv_end);
        tvDance = childView.findViewById(R.id.tv_dance);
        btnQiangdan = childView.findViewById(R.id.btn_qiangdan);
        zd_con = childView.findViewById(R.id.zd_con);
    }

    /**
     * Reloads orders on request; unlike the refresh click it does not check for a known location,
     * so it relies on the coordinates already being set.
     */
    public void refreshData(View v) {
        index_order(longitude, latitude);
    }


    //语音播报
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
    }

}
