/*
 * Collects a driver's verification form (name, plate, vehicle details, agent, city and six
 * photos), preloads any record the server holds for the stored uid, and submits everything in one
 * request. initData starts a worker thread that parses the bundled province file into three
 * aligned picker lists, then calls renzheng, whose reply fills the agent spinner and, when a
 * record exists, the text fields and picture URLs. When the status is "1" the form is locked for
 * viewing only. Each photo goes from a tap, through carem and the picker result in
 * onActivityResult, to getCommon_uploads, which stores the returned URL in the field named by
 * type. renzheng_save checks every value in a fixed order before posting.
 */
package com.lc.advertising.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.lc.advertising.JsonBean;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.glide.GlideApp;
import com.lc.advertising.http.request.RenzhengApi;
import com.lc.advertising.http.request.RenzhengSaveApi;
import com.lc.advertising.http.request.UpdateImageApi;
import com.lc.advertising.http.response.RegisterBean;
import com.lc.advertising.http.response.RenzhengBean;
import com.lc.advertising.http.response.UpdateImageBean;
import com.lc.advertising.ui.adapter.SpinnerAdapter;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.util.GetJsonDataUtil;
import com.lc.advertising.util.GlideEngine;
import com.lc.advertising.util.SPUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AttestationActivity extends AppActivity {
    @BindView(R.id.et_carnum)
    EditText etCarnum;
    @BindView(R.id.et_cardata)
    EditText etCardata;
    @BindView(R.id.img_papers_front)
    ImageView imgPapersFront;
    @BindView(R.id.img_papers_back)
    ImageView imgPapersBack;
    @BindView(R.id.img_xing)
    ImageView imgXing;
    @BindView(R.id.img_driver)
    ImageView imgDriver;
    @BindView(R.id.img_vehicle)
    ImageView imgVehicle;
    @BindView(R.id.btn_login_commit)
    Button loginCommit;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_xieyi)
    TextView tvXieYi;
    @BindView(R.id.img_work)
    ImageView imgWork;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_city)
    Button tvCity;
    @BindView(R.id.check_tongyi)
    CheckBox checkTongyi;
    @BindView(R.id.agree_lin)
    LinearLayout agreeLin;
    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_xing)
    TextView tvXing;
    @BindView(R.id.tv_daili)
    Spinner spDaili;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    /**
     * Created in initData; carem calls request on it, so no picture can be picked before initData
     * has run.
     */
    private RxPermissions rxPermissions;
    /**
     * type holds one of "front", "back", "xing", "driver", "vehicle" or "work". The picture fields
     * hold image URLs from upload or from the server, and cityText is the city text.
     */
    private String type, zheng, fan, xingZheng, driver, vehicle, work,cityText, is_renzheng;
    /**
     * Three aligned lists: options1Items[i] is a province, options2Items[i][c] is the name of its
     * c-th city, and options3Items[i][c] is that city's areas. The picker and onOptionsSelect
     * index all three with the same positions, so they must be filled together.
     */
    protected ArrayList<JsonBean> options1Items = new ArrayList<>();
    protected ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    protected ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * The parser worker. city() joins it, so the three lists are read only after it has finished
     * writing them.
     */
    private Thread thread;
    private OptionsPickerView pvOptions;
    /**
     * -1 means no agent is chosen. It matches the id of the placeholder entry that renzheng puts
     * first in the spinner, and renzheng_save refuses to submit while it is -1.
     */
    private long dailiId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attestation;
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields and the @OnClick handler to the inflated layout; until this
        // runs those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The province file is read and parsed on a worker thread so the asset read and Gson
        // parsing stay off the main thread; the three picker lists are filled from that thread,
        // and city() waits for it.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        });
        thread.start();
        // The status request runs while the worker is still parsing. The two do not depend on each
        // other.
        renzheng();
        rxPermissions = new RxPermissions(this);
        rlBack.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected void initNewOrderData() {

    }

    @Override
    @OnClick({R.id.tv_work, R.id.tv_driver, R.id.tv_xing, R.id.tv_vehicle, R.id.img_work, R.id.img_driver, R.id.img_xing, R.id.img_vehicle, R.id.btn_login_commit, R.id.img_papers_back, R.id.img_papers_front, R.id.tv_xieyi})
    public void onClick(View view) {
        // When the record is verified ("1") every tap is ignored. While the status request is
        // still pending, is_renzheng is null, so taps are handled normally.
        if(!"1".equals(is_renzheng)) {
            switch (view.getId()) {
                case R.id.btn_login_commit:
                    // Submission is gated on the agreement checkbox, which renzheng ticks
                    // automatically when a stored record exists.
                    if (checkTongyi.isChecked()) {
                        renzheng_save();
                    } else {
                        toast("请同意用户协议");
                    }
                    break;
                case R.id.img_work:
                case R.id.tv_work:
                    // type records which picture slot the next upload fills; getCommon_uploads
                    // reads it when the picked image comes back.
                    type = "work";
                    carem("work");
                    break;
                case R.id.img_driver:
                case R.id.tv_driver:
                    type = "driver";
                    carem("driver");
                    break;
                case R.id.img_papers_back:
                    type = "back";
                    carem("back");
                    break;
                case R.id.img_papers_front:
                    type = "front";
                    carem("front");
                    break;
                case R.id.tv_xieyi:
                    // Opens the agreement page, passing page id "32" and the title as extras.
                    startActivity(new Intent(this, DanyeActivity.class).putExtra("id", "32").putExtra("title", "用户协议"));
                    break;
                case R.id.img_xing:
                case R.id.tv_xing:
                    type = "xing";
                    carem("xing");
                    break;
                case R.id.img_vehicle:
                case R.id.tv_vehicle:
                    type = "vehicle";
                    carem("vehicle");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first missing one: one toast, no
     * request. For example, with name and plate filled but the vehicle details empty, only the
     * vehicle-details toast appears. Photos are checked by their URL fields, which are filled only
     * by a successful upload or by the stored record.
     */
    private void renzheng_save() {
        if (TextUtils.isEmpty(etUsername.getText().toString())) {
            toast("请输入用户名");
        }else if (TextUtils.isEmpty(etCarnum.getText().toString())){
            toast("请输入车牌号");
        }else if (TextUtils.isEmpty(etCardata.getText().toString())){
            toast("请输入车辆信息");
        }else if(dailiId == -1){
            toast("请选择代理商");
        }else if(TextUtils.isEmpty(cityText)){
            toast("请选择城市");
        }else if(TextUtils.isEmpty(zheng)){
            toast("请上传身份证正面照片");
        }else if(TextUtils.isEmpty(fan)){
            toast("请上传身份证国徽面照片");
        }else if(TextUtils.isEmpty(driver)){
            toast("请上传驾驶证照片");
        }else if(TextUtils.isEmpty(xingZheng)){
            toast("请上传驾行驶证照片");
        }else if(TextUtils.isEmpty(work)){
            toast("请上传上岗证");
        }else if(TextUtils.isEmpty(vehicle)){
            toast("请上传车辆运营证");
        }
        else{
            // The uid comes from SPUtil with "" as the default. The agent id is the spinner's
            // current dailiId, and the six URLs go out as stored, unchanged.
            EasyHttp.post(this).api(new RenzhengSaveApi().setUid(SPUtil.get(this, "uid", "")).setCity(cityText).setCar_number(etCarnum.getText().toString()).setName(etUsername.getText().toString()).setCar_info(etCardata.getText().toString()).setZheng_pic(zheng).setFan_pic(fan).setXing_zheng(xingZheng)
                    .setDrive_pic(driver).setYun_ypic(vehicle).setDaili_id(dailiId).setGang_pic(work))
                    .request(new HttpCallback<RegisterBean>(AttestationActivity.this) {
                        @Override
                        public void onSucceed(RegisterBean data) {
                            toast(data.getMessage());
                            // The server message is toasted in every case; the screen closes only
                            // on code 200, so a rejected submission keeps the entered data for
                            // another try.
                            if (data.getCode() == 200) {
                                finish();
                            }
                        }
                    });
        }
    }
    /**
     * Loads the stored verification record and the agent list for this uid. On code 200 it builds
     * the spinner first, then fills the form only if a record exists.
     */
    private void renzheng(){

        EasyHttp.post(this).api(new RenzhengApi().setUid(SPUtil.get(this, "uid", "")))
                .request(new HttpCallback<RenzhengBean>(this) {

                    @Override
                    public void onSucceed(RenzhengBean data) {
                        if(data.getCode() == 200){
                            RenzhengBean.ListBean bean = data.getList();
                            // A missing record leaves is_renzheng null, which onClick and
                            // chooseCity treat as unverified.
                            is_renzheng = bean != null ? bean.getIs_renzheng() : null;//认证状态  0未认证 1已认证
                            //1.设置代理商-下拉框相关
                            ArrayList<RenzhengBean.DaiLi> dailiList = new ArrayList<>();
                            // The placeholder sits at position 0 with id -1, so spinner position i
                            // maps directly to dailiList index i, and the default selection yields
                            // dailiId -1.
                            dailiList.add(new RenzhengBean.DaiLi(-1, "请选择代理商"));
                            dailiList.addAll(data.getDaili());
                            initSpinner(dailiList);
                            // No record, or status "0", stops here: the form stays empty and
                            // editable.
                            if(bean == null || is_renzheng.equals("0")){
                                return;
                            }

                            // Verified records lock the form. The submit button and agreement row
                            // are hidden, the city button and spinner are disabled, and
                            // hideSoftInput makes the three text fields uneditable.
                            if(is_renzheng.equals("1")){
                                //已认证状态隐藏保存按钮、用户协议等，用户无法再修改，只可查看信息
                                loginCommit.setVisibility(View.GONE);
                                agreeLin.setVisibility(View.GONE);
                                tvCity.setEnabled(false);
                                spDaili.setEnabled(false);
                                hideSoftInput(etCardata);
                                hideSoftInput(etCarnum);
                                hideSoftInput(etUsername);
                            }

                            //2.展示信息
                            dailiId = bean.getDaili_id();//代理商id,下拉框默认选择
                            for (int i = 0; i < dailiList.size(); i++) {//下拉框选择代理id
                                if(dailiId == dailiList.get(i).getId()){
                                    spDaili.setSelection(i);
                                    break;
                                }
                            }
                            checkTongyi.setChecked(true);//已有认证信息时直接勾选同意用户协议
                            etUsername.setText(bean.getName());
                            etCarnum.setText(bean.getCar_number());
                            etCardata.setText(bean.getCar_info());
                            // cityText is taken as stored on the server, so it passes the city check
                            // in renzheng_save without reopening the picker.
                            cityText = bean.getCity();
                            tvCity.setText(cityText);
                            // A picture URL is copied only when it is non-empty. An absent one
                            // leaves its field null, so renzheng_save still asks for that upload.
                            if (CourseUtils.isNotNullOrEmpty(bean.getYun_ypic())) {
                                vehicle = bean.getYun_ypic();
                                GlideApp.with(AttestationActivity.this).load(bean.getYun_ypic()).into(imgVehicle);
                                // These slots swap a placeholder text for the image once a picture
                                // exists.
                                tvVehicle.setVisibility(View.GONE);
                                imgVehicle.setVisibility(View.VISIBLE);
                            }
                            if (CourseUtils.isNotNullOrEmpty(bean.getGang_pic())) {
                                work = bean.getGang_pic();
                                GlideApp.with(AttestationActivity.this).load(bean.getGang_pic()).into(imgWork);
                                imgWork.setVisibility(View.VISIBLE);
                                tvWork.setVisibility(View.GONE);
                            }
                            if (CourseUtils.isNotNullOrEmpty(bean.getDrive_pic())) {
                                driver = bean.getDrive_pic();
                                GlideApp.with(AttestationActivity.this).load(bean.getDrive_pic()).into(imgDriver);
                                imgDriver.setVisibility(View.VISIBLE);
                                tvDriver.setVisibility(View.GONE);
                            }
                            if (CourseUtils.isNotNullOrEmpty(bean.getXing_zheng())) {
                                xingZheng = bean.getXing_zheng();
                                GlideApp.with(AttestationActivity.this).load(bean.getXing_zheng()).into(imgXing);
                                imgXing.setVisibility(View.VISIBLE);
                                tvXing.setVisibility(View.GONE);

                            }
                            // The two ID-card slots have no placeholder text; only the image is
                            // loaded.
                            if (CourseUtils.isNotNullOrEmpty(bean.getFan_pic())) {
                                fan = bean.getFan_pic();
                                GlideApp.with(AttestationActivity.this).load(bean.getFan_pic()).into(imgPapersBack);
                            }
                            if (CourseUtils.isNotNullOrEmpty(bean.getZheng_pic())) {
                                zheng = bean.getZheng_pic();
                                GlideApp.with(AttestationActivity.this).load(bean.getZheng_pic()).into(imgPapersFront);
                            }
                        }
                    }
                });
    }
    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(EditText editText){
        // On API 10 and lower the field gets TYPE_NULL input. Newer versions set the whole
        // window's soft input mode to always hidden and call setShowSoftInputOnFocus(false)
        // through reflection; any exception there is printed and ignored. Both paths then make the
        // field unfocusable and disabled.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                AttestationActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //不弹出软件盘并且不能编辑
        editText.setFocusable(false);
        editText.setEnabled(false);
    }
    /**
     * The last picked province, city and area positions. Each picker opening starts from them, and
     * they start at 0, 0, 0, the first entry of each level.
     */
    int options1s = 0;
    int option2s = 0;
    int options3s = 0;

    private void city() {
        // The picker waits until the worker thread has filled all three lists.
        try {
            // join returns at once once the worker has ended, so only an opening made during
            // parsing actually waits.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The three positions index the aligned lists. option2 is relative to the chosen province
        // and options3 to the chosen city.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                options1s = options1;
                option2s = option2;
                options3s = options3;
                String opt1tx = AttestationActivity.this.options1Items.get(options1).getName();
                String opt2tx = AttestationActivity.this.options2Items.get(options1).get(option2);
                String opt3tx = AttestationActivity.this.options3Items.get(options1).get(option2).get(options3);

                // The names are joined with single spaces: province A, city B and area C give "A B
                // C". For a city without areas the third name is the "" added in initJsonData,
                // giving "A B " with a trailing space.
                cityText = opt1tx + " " + opt2tx + " " + opt3tx;
                                tvCity.setText(cityText);
            }
        }).build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        // Reopening restores the previous choice instead of the first entry.
        pvOptions.setSelectOptions(options1s, option2s, options3s);
        pvOptions.setDialogOutSideCancelable();
        pvOptions.show();
        // chooseCity disables tvCity before calling this, so a second picker cannot open while one
        // is showing. Dismissal enables it again.
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvCity.setEnabled(true);
            }
        });
    }

    private void initJsonData() {//解析数据
        // Runs on the worker thread. If parsing fails, parseData returns an empty list and all
        // three picker lists stay empty.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            // For each city the name goes into the second level and its area list into the third,
            // at the same index c, which keeps the levels aligned.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Parses the text as a JSON array and converts each element to JsonBean with Gson, one element
     * at a time. Any exception ends the loop and keeps the items already added. Malformed text or
     * a non-object element therefore cuts the list short or empties it instead of throwing.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return detail;
    }

    /**
     * Asks for the camera permission through RxPermissions. On a grant it opens a single-image
     * gallery with a camera entry, and the result comes back in onActivityResult under
     * CHOOSE_REQUEST. On a denial only a toast is shown. The slot the upload fills is the one
     * onClick stored in type.
     */
    private void carem(String slot) {
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Compression is turned on, and onActivityResult reads the compressed
                            // path of the picked image.
                            PictureSelector.create(AttestationActivity.this)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled; a cancelled pick leaves every slot and URL unchanged. The
        // first picked media's compressed file is uploaded.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            File file = new File(localMedia.get(0).getCompressPath());

            getCommon_uploads(file);
        }
    }

    private void getCommon_uploads(File file) {
        // The slot is the one tapped for this pick, whatever is tapped before the answer comes.
        String slot = type;
        // Uploads the file. On success the returned URL goes into the field for slot, and the
        // matching view shows it.
        EasyHttp.post(this).api(new UpdateImageApi().setPic(file))
                .request(new OnHttpListener<UpdateImageBean>() {

                    @Override
                    public void onSucceed(UpdateImageBean data) {
                        // Each slot maps to one URL field and one image view. "xing", "driver",
                        // "vehicle" and "work" also swap their placeholder text for the image;
                        // "front" and "back" only reload the image.
                        switch (slot) {
                            case "front":
                                GlideApp.with(AttestationActivity.this).load(data.getImg()).into(imgPapersFront);
                                zheng = data.getImg();
                                break;
                            case "back":
                                fan = data.getImg();
                                GlideApp.with(AttestationActivity.this).load(data.getImg()).into(imgPapersBack);
                                break;
                            case "xing":
                                imgXing.setVisibility(View.VISIBLE);
                                tvXing.setVisibility(View.GONE);
                                xingZheng = data.getImg();
                                GlideApp.with(AttestationActivity.this).load(data.getImg()).into(imgXing);
                                break;
                            case "driver":
                                imgDriver.setVisibility(View.VISIBLE);
                                tvDriver.setVisibility(View.GONE);
                                driver = data.getImg();
                                GlideApp.with(AttestationActivity.this).load(data.getImg()).into(imgDriver);
                                break;
                            case "vehicle":
                                vehicle = data.getImg();
                                tvVehicle.setVisibility(View.GONE);
                                imgVehicle.setVisibility(View.VISIBLE);
                                GlideApp.with(AttestationActivity.this).load(data.getImg()).into(imgVehicle);
                                break;
                            case "work":
                                imgWork.setVisibility(View.VISIBLE);
                                tvWork.setVisibility(View.GONE);
                                work = data.getImg();
                                GlideApp.with(AttestationActivity.this).load(data.getImg()).into(imgWork);

                                break;
                        }
                        // The compressed copy is deleted once the upload has answered.
                        file.delete();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed upload toasts the error and leaves the slot's field as it was,
                        // so an earlier URL, or null, remains.
                        toast(e.getMessage());
                        file.delete();
                    }


                });
    }
    /**
     * Opens the city picker only while the record is not verified. tvCity is disabled first and
     * re-enabled by the picker's dismiss listener.
     */
    public void chooseCity(View view){
        if(!"1".equals(is_renzheng)) {
            tvCity.setEnabled(false);
            city();
        }
    }
    /**
     * Called from renzheng with the placeholder at index 0. The listener keeps dailiId in step
     * with the selected position, and the loop afterwards reselects the entry matching the current
     * dailiId; a dailiId of -1 selects the placeholder.
     */
    private void initSpinner(ArrayList<RenzhengBean.DaiLi> list){
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(list, this);
        spDaili.setAdapter(spinnerAdapter);
        spDaili.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int postion, long l) {
                // Picking the placeholder sets dailiId back to -1, which renzheng_save rejects.
                dailiId = list.get(postion).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        for (int i = 0; i < list.size(); i++) {
            if(dailiId == list.get(i).getId()){
                spDaili.setSelection(i);
                return;
            }
        }
    }
}
