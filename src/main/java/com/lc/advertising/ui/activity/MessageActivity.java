/*
 * Shows a paged list of messages from MessageApi in a RecyclerView wrapped in a
 * SmartRefreshLayout. onCreate binds the views, wires pull-to-refresh and load-more, builds the
 * adapter over messageList and requests page 1. message_list replaces the list with page mPage,
 * while message_list_more appends that page. Both read total from the response, and load-more
 * compares mPage against total to decide whether to ask for another page. Tapping a row opens
 * DanyeActivity with that message's id and title and a type of 1.
 */
package com.lc.advertising.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lc.advertising.R;
import com.lc.advertising.app.AppActivity;
import com.lc.advertising.http.request.MessageApi;
import com.lc.advertising.http.response.MeassageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends AppActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter messageAdapter;
    /**
     * Owned by the activity and changed in place by both request paths; the adapter displays this
     * same instance.
     */
    List<MeassageBean.DmessageBean> messageList = new ArrayList<>();

    private String system_id;
    /**
     * One-based number of the last page requested; a refresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Set from getTotal_count on each response with code 200 and treated as a page count: with
     * total 3, load-more fetches pages 2 and 3, and on page 3 it reports that no more data
     * remains.
     */
    private int total;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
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

        // Binding has to come first, because the listener and adapter setup below dereference the
        // bound views.
        ButterKnife.bind(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both handlers wait 1000 ms on the layout's handler before doing any work.
                refreshLayout.getLayout().postDelayed(() -> {
                    // While total is still 0, before any successful response, 1 < 0 is false, so
                    // load-more goes straight to the no-more-data state.
                    if (mPage < total) {
                        mPage++;
                        message_list_more();
                        refreshLayout.finishLoadMore();
                    }else {
                        toast("数据全部加载完毕");
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(() -> {
                    // mPage is set back to 1 before message_list runs, so the list is rebuilt from
                    // the first page instead of continuing from the last page loaded.
                    mPage = 1;
                    message_list();
                    refreshLayout.finishRefresh();
                }, 1000);
            }
        });


        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the same list instance the requests fill, so a clicked position
        // indexes messageList directly.
        messageAdapter = new BaseQuickAdapter<MeassageBean.DmessageBean, BaseViewHolder>(R.layout.item_message,
                messageList) {
            @Override
            protected void convert(BaseViewHolder helper, MeassageBean.DmessageBean item) {
                // The content is rendered as HTML, while the title is set as plain text.
                helper.setText(R.id.tv_message, Html.fromHtml(item.getContent()));
                helper.setText(R.id.title, item.getTitle());
            }
        };
        recyclerview.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked position indexes messageList, and the numeric id is turned into a
                // String by concatenation before it goes into the extras.
                startActivity(new Intent(MessageActivity.this, DanyeActivity.class)
                        .putExtra("id", messageList.get(position).getId() + "")
                        .putExtra("title", messageList.get(position).getTitle())
                        .putExtra("type", 1));
            }
        });
        // The first page loads once, when the activity is created.
        message_list();
    }

    /**
     * Appends page mPage to the list. Only a code of 200 changes the list or total; otherwise
     * mPage goes back so the next load-more asks for the same page.
     */
    private void message_list_more() {
        EasyHttp.post(this)
                .api(new MessageApi().setPage(mPage))
                .request(new HttpCallback<MeassageBean>(this) {
                    @Override
                    public void onSucceed(MeassageBean data) {
                        //刷新列表数据
                        if (data.getCode() == 200) {
                            total = data.getTotal_count();
                            messageList.addAll(data.getDmessage());
                            // setNewData is given the list the adapter already holds, and
                            // notifyDataSetChanged then redraws every row.
                            messageAdapter.setNewData(messageList);
                            messageAdapter.notifyDataSetChanged();
                        } else {
                            mPage--;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The base callback's failure handling runs before the page number is
                        // rolled back.
                        super.onFail(e);
                        mPage--;
                    }
                });
    }

    /**
     * Replaces the whole list with page mPage when the code is 200; any other code leaves the list
     * and total unchanged. Failures are left to the base HttpCallback.
     */
    private void message_list() {
        EasyHttp.post(this)
                .api(new MessageApi().setPage(mPage))
                .request(new HttpCallback<MeassageBean>(this) {
                    @Override
                    public void onSucceed(MeassageBean data) {
                        //刷新列表数据
                        if (data.getCode() == 200) {
                            total = data.getTotal_count();
                            // The list is cleared before addAll so that a refresh replaces the old
                            // rows instead of duplicating them.
                            messageList.clear();
                            messageList.addAll(data.getDmessage());
                            messageAdapter.setNewData(messageList);
                            messageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
