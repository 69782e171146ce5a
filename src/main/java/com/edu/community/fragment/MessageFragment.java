/*
 * Shows the user's messages as a paged list with pull-to-refresh and a confirmed "clear all"
 * action. initView registers for EventBus, sets up the title bar, adapter and refresh header, then
 * loads page 1. The page counter start is shared by getList, the refresh listener, the clear-all
 * success path and the RefreshMessage handler; every reload sets it to 0 and empties the adapter
 * before calling getList. Clearing asks for confirmation, deletes on the server and reloads on
 * success.
 */
package com.edu.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.edu.community.R;
import com.edu.community.activity.MessageActivity;
import com.edu.community.adapter.MessageAdapter;
import com.edu.community.base.BaseFragment;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.MessageBean;
import com.edu.community.bean.MessageListBackBean;
import com.edu.community.customview.CustomLoadMoreView;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.recyclerViewMessage)
    RecyclerView recyclerViewMessage;
    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageAdapter messageAdapter;
    /**
     * Number of the last message page asked for; 0 means none, so the next getList asks for page
     * 1.
     */
    private int start = 0;
    /**
     * The latest getList request. A reply to an earlier one (a page asked for before a reload) is
     * dropped.
     */
    private Call<MessageListBackBean> listCall;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Besides filling the fields, the binding attaches onViewClicked to textViewEdit.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also removes the click listener the binding put on textViewEdit.
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, not onDestroyView, so events are received
        // for the fragment's whole lifetime. A recreated view finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(getActivity(), layoutStatusBar);
        // The back image of the title bar is hidden on this screen.
        imageViewBack.setVisibility(View.GONE);
        textViewTitle.setText("消息");
        textViewEdit.setText("清空");
        textViewEdit.setOnClickListener(v -> {
            new AlertView("提示", "确认清空所有消息？", "取消", new String[]{"确定"}, null,
                    getActivity(), AlertView.Style.Alert, (o, position) -> {
                        // Only position 0, the single entry of the button array, triggers the
                        // server delete.
                        if (position == 0) {
                            deleteAllMessage();
                        }
                    }).show();
        });
        messageAdapter = new MessageAdapter(R.layout.adapter_message, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        messageAdapter.openLoadAnimation();
        recyclerViewMessage.setLayoutManager(linearLayoutManager);
        recyclerViewMessage.setNestedScrollingEnabled(false);
        recyclerViewMessage.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), MessageActivity.class);
            // The whole MessageBean is passed as the extra for the detail screen.
            intent.putExtra("message", (MessageBean) adapter.getData().get(position));
            startActivity(intent);
        });
        messageAdapter.disableLoadMoreIfNotFullPage(recyclerViewMessage);
        // Reaching the footer asks for the page after the last one requested.
        messageAdapter.setOnLoadMoreListener(() -> {
            getList();
        }, recyclerViewMessage);
        messageAdapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setHeaderHeight(refreshLayout.getHeight() + AndroidUtil.getStatusBarHeight(getActivity()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).
                setPrimaryColorId(R.color.colorSelectGreen).
                setAccentColorId(R.color.white));
        // start is reset before getList so the request asks for page 1; getList replaces listCall,
        // so replies to earlier pages are dropped.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            start = 0;
            messageAdapter.setNewData(new ArrayList<>());
            getList();
        });
        // A recreated view starts again at page 1.
        start = 0;
        // The first load, after all listeners and the adapter are in place.
        getList();
    }

    /**
     * Bound to textViewEdit by the view binding, until initView sets the confirmation listener in
     * its place. Empties only the adapter's local data, without a server call.
     */
    @OnClick(R.id.textViewEdit)
    public void onViewClicked() {
        messageAdapter.setNewData(new ArrayList<>());
    }

    /**
     * Fetches the next page of 10 messages and appends it. With 15 messages, page 1 returns 10 and
     * page 2 returns 5, which ends load-more. finishRefresh runs on every outcome of the latest
     * request. A failure, a non-200 HTTP status or an error code marks the page failed and takes
     * start back, so a tap on the footer asks for the same page again. Replies that come after the
     * view was destroyed are dropped.
     */
    private void getList() {
        // Example: from 0 this asks for page 1; each reload resets start to 0 first.
        start++;
        // listCall is set before enqueue, so the callbacks can tell whether they belong to the
        // newest request.
        listCall = RetrofitFactory.getInstance().getService().getMessageList(start, PAGESIZE);
        listCall.enqueue(new Callback<MessageListBackBean>() {
            @Override
            public void onResponse(Call<MessageListBackBean> call, Response<MessageListBackBean> response) {
                // Drops a reply once the view is gone, and a reply to any request older than the
                // latest.
                if (getView() == null || call != listCall) {
                    return;
                }
                refreshLayout.finishRefresh();
                if (response.code() == SUCCESS_CODE) {
                    MessageListBackBean backBean = response.body();
                    if (backBean.getCode().equals("200")) {
                        // A short page is the last one; a full page keeps load-more open.
                        if (backBean.getData().size() < PAGESIZE) {
                            messageAdapter.loadMoreEnd();
                        } else {
                            messageAdapter.loadMoreComplete();
                        }
                        messageAdapter.addData(backBean.getData());
                    } else if (backBean.getCode().equals(NO_DATA)) {
                        messageAdapter.loadMoreEnd();
                        // No data shows the no-message layout as the adapter's empty view; start
                        // keeps its advanced value.
                        messageAdapter.setEmptyView(R.layout.layout_no_message, recyclerViewMessage);
                    } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        // An invalid token shows the re-login prompt and marks the page failed so
                        // it can be asked for again.
                        AndroidUtil.showReLoginAlertView(getActivity());
                        start--;
                        messageAdapter.loadMoreFail();
                    } else {
                        EToastUtils.show(backBean.getMessage());
                        start--;
                        messageAdapter.loadMoreFail();
                    }
                } else {
                    // Any HTTP status other than SUCCESS_CODE is handled like a failed request.
                    start--;
                    messageAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call<MessageListBackBean> call, Throwable t) {
                if (getView() == null || call != listCall) {
                    return;
                }
                refreshLayout.finishRefresh();
                start--;
                messageAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Asks the server to delete every message. On success it reloads from page 1, as a refresh
     * does; an invalid token shows the re-login prompt, and other errors or failures show a toast.
     */
    private void deleteAllMessage() {
        RetrofitFactory.getInstance().getService().deleteAllMessage().enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean backBean = response.body();
                    if (backBean.getCode().equals("200")) {
                        EToastUtils.show("清空成功");
                        // After the delete the list is reloaded from page 1, so it shows whatever
                        // the server now returns, for example the empty view when the server
                        // reports no data.
                        start = 0;
                        messageAdapter.setNewData(new ArrayList<>());
                        getList();
                    } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(getActivity());
                    } else {
                        EToastUtils.show(backBean.getMessage());
                    }
                } else {
                    // response.message() is the HTTP reason phrase of the reply.
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                EToastUtils.show("清空失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events reach the fragment until it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the adapter can be changed here whichever
     * thread posted the event. Each RefreshMessage empties the list and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.RefreshMessage refreshMessage) {
        start = 0;
        messageAdapter.setNewData(new ArrayList<>());
        getList();
    }
}
