/*
 * Shows two order-list fragments in a ViewPager, with a SlidingTabLayout as the tab strip.
 * onCreate fills titles and fragments in matching order, hands both lists to
 * MyFragmentPagerAdapter and links the tabs to the pager. Tapping the back image finishes the
 * activity.
 */
package com.lc.advertising.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.ui.adapter.MyFragmentPagerAdapter;
import com.lc.advertising.ui.fragment.OrderListAllFragment;
import com.lc.advertising.ui.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends AppActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private MyFragmentPagerAdapter mAdapter;//自定义fragment适配器

    private List<String> titles = new ArrayList<>();//title数据集合
    private List<Fragment> fragments = new ArrayList<>();//fragment数据集合

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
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
        // titles and fragments are paired by index, so the first label names the first fragment;
        // adding to one list without the other misaligns the tabs.
        titles.add("全部");
        titles.add("抢单");
        // The two fragments are created with the strings "2" and "1".
        fragments.add(OrderListAllFragment.newInstance("2"));
        fragments.add(OrderListFragment.newInstance("1"));
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, getContext(), titles);
        viewpager.setAdapter(mAdapter);
        // The tab layout builds its tabs from the pager's adapter, so the adapter is set first.
        slidingTabLayout.setViewPager(viewpager);
    }

    @OnClick(R.id.image_back)
    public void onClick() {
        finish();
    }
}
