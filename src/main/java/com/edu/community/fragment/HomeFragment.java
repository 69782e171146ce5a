/*
 * Builds the home screen: a three-column grid of fixed action tiles, a paged list of activities
 * fetched from the server, and a scrolling marquee of notice titles. initView wires both lists,
 * the pull-to-refresh header and the click routing, then setData fills the tiles and starts the
 * first activity page and notice fetch. The page counter start is shared by getList, the refresh
 * listener and the adapter's load-more listener. A refresh empties the list and sets start back to
 * 0 before fetching again. Both response handlers check getView first, so replies never touch
 * views after onDestroyView.
 */
package com.edu.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.edu.community.R;
import com.edu.community.activity.FeeListActivity;
import com.edu.community.activity.MessageActivity;
import com.edu.community.activity.OpenDoorActivity;
import com.edu.community.activity.QuestionnaireActivity;
import com.edu.community.activity.RepairListActivity;
import com.edu.community.activity.ReturnRoomActivity;
import com.edu.community.activity.SignUpActivity;
import com.edu.community.activity.VisitorListActivity;
import com.edu.community.activity.VoteActivity;
import com.edu.community.adapter.ActionAdapter;
import com.edu.community.adapter.HomeActivityAdapter;
import com.edu.community.base.BaseFragment;
import com.edu.community.bean.ActionBean;
import com.edu.community.bean.HomeActivityBackBean;
import com.edu.community.bean.HomeActivityBean;
import com.edu.community.bean.MessageBean;
import com.edu.community.bean.NoticeBackBean;
import com.edu.community.customview.CustomLoadMoreView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.etoast2.EToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerViewAction)
    RecyclerView recyclerViewAction;
    @BindView(R.id.recyclerViewActivity)
    RecyclerView recyclerViewActivity;
    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    private ActionAdapter actionAdapter;
    private HomeActivityAdapter homeActivityAdapter;
    /**
     * Number of the last activity page asked for; 0 means none yet. getList increments it before
     * each request, so the first request asks for page 1.
     */
    private int start = 0;
    /**
     * The latest getList request. A reply to an earlier one (a page asked for before a refresh) is
     * dropped.
     */
    private Call<HomeActivityBackBean> listCall;
    /**
     * Replaced wholesale by the data of each successful notice fetch in getListNotice.
     */
    private List<MessageBean> messageBeans = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the @BindView fields through HomeFragment_ViewBinding; they stay null until this
        // runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(getActivity(), layoutStatusBar);
        actionAdapter = new ActionAdapter(R.layout.adapter_action, new ArrayList<>());
        // Three columns, so the five tiles from setData lay out as a row of 3 and a row of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3,
                RecyclerView.VERTICAL, false);
        actionAdapter.openLoadAnimation();
        recyclerViewAction.setLayoutManager(gridLayoutManager);
        recyclerViewAction.setNestedScrollingEnabled(false);
        recyclerViewAction.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions follow the order in which setData adds the tiles; reordering tiles there
            // changes which screen each tap opens. Any other position does nothing.
            switch (position) {
                case 0:
                    startActivity(new Intent(getActivity(), RepairListActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), FeeListActivity.class));
                    break;
                case 2:
                    //紧急开门
                    startActivity(new Intent(getActivity(), OpenDoorActivity.class));
                    break;
                case 3:
                    //退房
                    startActivity(new Intent(getActivity(), ReturnRoomActivity.class));
                    break;
                case 4:
                    //访客申请
                    startActivity(new Intent(getActivity(), VisitorListActivity.class));
                    break;
                default:
                    break;
            }
        });
        // Paging at the bottom is handled by the adapter's load-more footer, so the refresh layout
        // only handles the pull-down.
        refreshLayout.setEnableLoadMore(false);
        // The header height is the layout's current height plus the status bar height.
        refreshLayout.setHeaderHeight(refreshLayout.getHeight() + AndroidUtil.getStatusBarHeight(getActivity()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).
                setPrimaryColorId(R.color.colorSelectGreen).
                setAccentColorId(R.color.white));
        // Order matters: start goes back to 0 before getList, so the request asks for page 1.
        // getList replaces listCall, so a reply to a page asked for before this refresh is
        // dropped.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // homeActivityAdapter is assigned further down in initView; this lambda only runs on a
            // pull, after that assignment.
            homeActivityAdapter.setNewData(new ArrayList<>());
            start = 0;
            getList();
            getListNotice();
        });
        homeActivityAdapter = new HomeActivityAdapter(R.layout.adapter_home_activity, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        homeActivityAdapter.openLoadAnimation();
        recyclerViewActivity.setLayoutManager(linearLayoutManager);
        recyclerViewActivity.setNestedScrollingEnabled(false);
        recyclerViewActivity.setAdapter(homeActivityAdapter);
        homeActivityAdapter.disableLoadMoreIfNotFullPage(recyclerViewActivity);
        // Reaching the footer asks for the next page; start already points at the last page asked
        // for, so getList advances it by one.
        homeActivityAdapter.setOnLoadMoreListener(() -> {
            getList();
        }, recyclerViewActivity);
        homeActivityAdapter.setLoadMoreView(new CustomLoadMoreView());
        homeActivityAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeActivityBean homeActivityBean = (HomeActivityBean) adapter.getData().get(position);
            Intent intent = null;
            // Any activityType other than the three cases leaves intent null, and the tap is
            // ignored at the check below.
            switch (homeActivityBean.getActivityType()) {
                case 1:
                    //问卷
                    intent = new Intent(getActivity(), QuestionnaireActivity.class);
                    break;
                case 2:
                    //投票
                    intent = new Intent(getActivity(), VoteActivity.class);
                    break;
                case 3:
                    //活动报名
                    intent = new Intent(getActivity(), SignUpActivity.class);
                    break;
                default:
                    break;
            }
            if (intent == null) {
                return;
            }
            // The opened screen receives both the activity id and its type.
            intent.putExtra("id", homeActivityBean.getId());
            intent.putExtra("type", homeActivityBean.getActivityType());
            startActivity(intent);
        });
        setData();
    }

    /**
     * Builds the five fixed tiles in the order the tile click switch expects, hands them to the
     * grid, then starts the first activity page and the notice fetch.
     */
    private void setData() {
        List<ActionBean> list = new ArrayList<>();
        ActionBean actionBean = new ActionBean();
        actionBean.setName("报修");
        actionBean.setDesc("快速进行物品故障维修申请");
        actionBean.setResouce(R.drawable.repair);
        list.add(actionBean);

        actionBean = new ActionBean();
        actionBean.setName("缴费");
        actionBean.setDesc("水、电、气 快速缴费");
        actionBean.setResouce(R.drawable.pay);
        list.add(actionBean);

        actionBean = new ActionBean();
        actionBean.setName("紧急开门");
        actionBean.setDesc("紧急状况快速获取开门密码");
        actionBean.setResouce(R.drawable.open_door);
        list.add(actionBean);

        actionBean = new ActionBean();
        actionBean.setName("退房");
        actionBean.setDesc("住房不满意？立即进行退房");
        actionBean.setResouce(R.drawable.return_room);
        list.add(actionBean);

        actionBean = new ActionBean();
        actionBean.setName("访客申请");
        actionBean.setDesc("老友来访快速登记");
        actionBean.setResouce(R.drawable.visitor);
        list.add(actionBean);
        actionAdapter.setNewData(list);
        getList();
        getListNotice();
    }

    /**
     * Fetches the next page of 10 activities and appends it. finishRefresh runs on every response
     * to the latest request and on its failure, so the pull-to-refresh header always stops. A
     * failure, a non-200 HTTP status or an error code marks the page failed and takes start back,
     * so a tap on the footer asks for the same page again. Replies that come after the view was
     * destroyed are dropped.
     */
    private void getList() {
        // Example: from 0 this asks for page 1; a pull-to-refresh resets start to 0, so the next
        // call asks for page 1 again.
        start++;
        // listCall is set before enqueue, so both callbacks can tell whether they belong to the
        // newest request.
        listCall = RetrofitFactory.getInstance().getService().getActivityList(start, PAGESIZE);
        listCall.enqueue(new Callback<HomeActivityBackBean>() {
            @Override
            public void onResponse(Call<HomeActivityBackBean> call, Response<HomeActivityBackBean> response) {
                // Drops a reply once the view is gone, and a reply to any request older than the
                // latest.
                if (getView() == null || call != listCall) {
                    return;
                }
                refreshLayout.finishRefresh();
                // SUCCESS_CODE checks the HTTP status; the body's own code string is checked
                // separately below.
                if (response.code() == SUCCESS_CODE) {
                    HomeActivityBackBean backBean = response.body();
                    if (backBean.getCode().equals("200")) {
                        // A short page is the last one: with a page of 10, a reply of 7 items ends
                        // load-more, a full reply of 10 leaves it open for the next page.
                        if (backBean.getData().size() < PAGESIZE) {
                            homeActivityAdapter.loadMoreEnd();
                        } else {
                            homeActivityAdapter.loadMoreComplete();
                        }
                        homeActivityAdapter.addData(backBean.getData());
                    } else if (backBean.getCode().equals(NO_DATA)) {
                        // No more data: the footer shows its end state and start keeps its
                        // advanced value.
                        homeActivityAdapter.loadMoreEnd();
                    } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        // An invalid token shows the re-login prompt; the page is still marked
                        // failed so it can be asked for again.
                        AndroidUtil.showReLoginAlertView(getActivity());
                        start--;
                        homeActivityAdapter.loadMoreFail();
                    } else {
                        EToastUtils.show(backBean.getMessage());
                        start--;
                        homeActivityAdapter.loadMoreFail();
                    }
                } else {
                    // Any HTTP status other than SUCCESS_CODE is handled like a failed request.
                    start--;
                    homeActivityAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call<HomeActivityBackBean> call, Throwable throwable) {
                if (getView() == null || call != listCall) {
                    return;
                }
                refreshLayout.finishRefresh();
                start--;
                homeActivityAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Fetches page 1 with a size of 1000 in one request, with no paging. On success it replaces
     * the marquee titles and its click handler; an error code shows the re-login prompt or the
     * server message, and a network failure is ignored.
     */
    private void getListNotice() {
        RetrofitFactory.getInstance().getService().getListNotice(1, 1000).enqueue(new Callback<NoticeBackBean>() {
            @Override
            public void onResponse(Call<NoticeBackBean> call, Response<NoticeBackBean> response) {
                // Only the view check applies here; there is no request tracking, so each arriving
                // reply replaces the marquee contents.
                if (getView() == null) {
                    return;
                }
                if (response.code() == SUCCESS_CODE) {
                    NoticeBackBean backBean = response.body();
                    if (backBean.getCode().equals("200")) {
                        messageBeans = backBean.getData();
                        List<String> list = new ArrayList<>();
                        for (MessageBean messageBean : backBean.getData()) {
                            list.add(messageBean.getTitle());
                        }
                        // Titles are added in the same order as the data, so a marquee position
                        // indexes straight into backBean.getData().
                        marqueeView.startWithList(list);
                        marqueeView.setOnItemClickListener((position, textView) -> {
                            Intent intent = new Intent(getActivity(), MessageActivity.class);
                            // The listener captures this reply's backBean, so a click opens the
                            // notice from the list now shown.
                            intent.putExtra("message", backBean.getData().get(position));
                            startActivity(intent);
                        });
                    } else if (backBean.getCode().equals(NO_DATA)) {
                    } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        // The NO_DATA branch above leaves the marquee unchanged.
                        AndroidUtil.showReLoginAlertView(getActivity());
                    } else {
                        EToastUtils.show(backBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoticeBackBean> call, Throwable throwable) {

            }
        });
    }
}
