/*
 * Paged list of users tied to the stored uid, shown in a RecyclerView inside a pull-to-refresh
 * layout. share_list fetches a page and replaces the list; share_listmore fetches a page and
 * appends it. mPage and total are shared: refresh resets mPage to 1, and load-more raises mPage
 * and requests only while it does not exceed total, the server's total_count compared against a
 * page number. Data mirrors what the adapter holds.
 */
package com.lc.advertising.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.glide.GlideApp;
import com.lc.advertising.http.request.ShareListApi;
import com.lc.advertising.http.response.ShareListBeans;
import com.lc.advertising.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SpreadDataActivity extends AppActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<ShareListBeans.ShareListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // convert fills each row: a circle-cropped head image, the nickname and the registration
        // time.
        adapter = new BaseQuickAdapter<ShareListBeans.ShareListBean, BaseViewHolder>(R.layout.item_spread) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ShareListBeans.ShareListBean item) {
                GlideApp.with(SpreadDataActivity.this)
                        .load(item.getHeadimg())
                        .circleCrop()
                        .into((ImageView) helper.getView(R.id.img_head));
                helper.setText(R.id.tv_user, item.getNickname());
                helper.setText(R.id.tv_date, item.getReg_time());

            }
        };
        // The adapter shows this empty layout whenever its data list has no items.
        View view = View.inflate(this, R.layout.empty_emptylayout, null);
        adapter.setEmptyView(view);
        recyclerview.setAdapter(adapter);
        // The first page loads on open, before any pull gesture.
        share_list(mPage);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // Work starts 1000 ms after the gesture, and finishLoadMore runs as soon as the
                // request is sent, not when it answers.
                refresh.getLayout().postDelayed(() -> {
                    // mPage goes up before the check. With total 5, swipes request pages 2 to 5;
                    // the next swipe makes mPage 6 and ends loading.
                    mPage++;
                    //更新数据
                    if (mPage <= total) {
                        share_listmore(mPage);
                        refresh.finishLoadMore();
                    } else {
                        toast("数据全部加载完毕");
                        //将不会再次触发加载更多事件
                        refresh.finishLoadMoreWithNoMoreData();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Refresh reloads page 1 and replaces the whole list through share_list.
                refresh.getLayout().postDelayed(() -> {
                    mPage = 1;
                    //更新数据
                    share_list(mPage);
                    // The refresh indicator also stops when the request is sent, not when it
                    // returns.
                    refresh.finishRefresh();
                }, 1000);
            }
        });
    }

    /**
     * Page last requested. total stays 0 until the first response, so a load-more before it makes
     * mPage 2, which exceeds 0, and ends loading.
     */
    private int mPage = 1;
    private int total;
    /**
     * Cleared and refilled for page 1, appended to for later pages, matching the adapter's data.
     */
    private List<ShareListBeans.ShareListBean> Data = new ArrayList<>();

    private void share_listmore(int page) {
        ShareListApi shareListApi = new ShareListApi().setUid(SPUtil.get(this, "uid", "")).setPage(page);
        EasyHttp.post(this)
                .api(shareListApi)
                .request(new HttpCallback<ShareListBeans>(this) {
                    @Override
                    public void onSucceed(ShareListBeans bean) {
                        // With any other code total, Data and the list stay as they were, and the
                        // next swipe asks for the same page again.
                        if (bean.getCode() == 200) {
                            total = bean.getTotal_count();
                            Data.addAll(bean.getShare_list());
                            // 追加到已有列表之后
                            adapter.addData(bean.getShare_list());
                        } else {
                            // Rolling back the increment keeps mPage on the last page that
                            // actually loaded.
                            mPage--;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A network failure undoes the increment in the same way after the base
                        // handler runs.
                        mPage--;
                    }
                });
    }


    private void share_list(int page) {
        ShareListApi shareListApi = new ShareListApi().setUid(SPUtil.get(this, "uid", "")).setPage(page);
        EasyHttp.post(this)
                .api(shareListApi)
                .request(new HttpCallback<ShareListBeans>(this) {
                    @Override
                    public void onSucceed(ShareListBeans bean) {
                        // A failed or non-200 page 1 leaves the old list and total in place; mPage
                        // is already 1.
                        if (bean.getCode() == 200) {
                            total = bean.getTotal_count();
                            Data.clear();
                            Data.addAll(bean.getShare_list());
                            adapter.setNewData(bean.getShare_list());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spreaddata;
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
}
