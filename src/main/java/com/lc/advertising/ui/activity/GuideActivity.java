/*
 * First-run guide: a horizontal RecyclerView shows three guide images, and the start button opens
 * login or the main screen depending on whether a uid is stored.
 */
package com.lc.advertising.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.ui.adapter.GuideAdapter;
import com.lc.advertising.util.CourseUtils;
import com.lc.advertising.util.SPUtil;

import java.util.Arrays;

/**
 * 引导页：横向翻页的图片，按钮进入登录（已登录则进入首页）。
 */
public class GuideActivity extends AppActivity {

    @BindView(R.id.rv_guide)
    RecyclerView rvGuide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        canListen = false;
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
        rvGuide.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 一次翻一页
        new PagerSnapHelper().attachToRecyclerView(rvGuide);
        GuideAdapter adapter = new GuideAdapter(this);
        // The list order is the page order, so guide_1 appears first.
        adapter.setData(Arrays.asList(R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3));
        rvGuide.setAdapter(adapter);
    }

    @Override
    @OnClick(R.id.btn_guide_start)
    public void onClick(View view) {
        // An empty stored uid, which is also the default when none is saved, means no login; any
        // other value opens MainActivity.
        if (CourseUtils.isNullOrEmpty(SPUtil.get(this, "uid", ""))) {
            startActivity(LoginActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        // Finishing removes the guide from the back stack, so pressing Back on the next screen
        // does not return here.
        finish();
    }
}
