/*
 * Shows one status-filtered, paged list of repair orders and lets the user open or cancel an
 * order. The tab title given at construction is kept in the arguments and turned into a status in
 * initView. getList uses that status to ask for the next page and feed the adapter, and the
 * adapter's load-more callback calls getList again. A successful cancel in delRepair, or a
 * RefreshRepairList event, sets start to 0, empties the adapter and reloads from page 1. listCall
 * lets a reply to a replaced request be dropped, and both getList and delRepair post StopRefresh
 * on the event bus when they handle a reply.
 */
package com.edu.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.edu.community.R;
import com.edu.community.activity.RepairInfoActivity;
import com.edu.community.adapter.RepairAdapter;
import com.edu.community.base.BaseFragment;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.RepairBean;
import com.edu.community.bean.RepairListBackBean;
import com.edu.community.customview.CustomLoadMoreView;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairListFragment extends BaseFragment {
    @BindView(R.id.recyclerViewRepair)
    RecyclerView recyclerViewRepair;

    private RepairAdapter repairAdapter;

    Unbinder unbinder;

    private String tag;
    /**
     * Number of the last page asked for. getList raises it before each request and a failed page
     * lowers it again, so 0 means no page has been requested yet.
     */
    private int start = 0;
    /**
     * Status filter sent with every list request; initView sets it from the tab title before the
     * first request.
     */
    private int status = 12;
    private int deletePosition = 0;
    /**
     * The latest getList request. A reply to an earlier one (a page asked for before a reload) is
     * dropped.
     */
    private Call<RepairListBackBean> listCall;

    /**
     * Used by the system to restore the fragment; the tab title comes back from the arguments.
     */
    public RepairListFragment() {
    }

    /**
     * initView reads the title from the arguments copy. The field alone would be lost when the
     * system rebuilds the fragment through the empty constructor.
     */
    public RepairListFragment(String tag) {
        this.tag = tag;
        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repair_list, container, false);
        // The Unbinder is kept so onDestroyView can release the bound RecyclerView field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        // EventBus throws if the same instance registers twice, so a recreated view does not
        // register it again. The matching unregister is in onDestroy, not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        repairAdapter = new RepairAdapter(R.layout.adapter_repair, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        repairAdapter.openLoadAnimation();
        recyclerViewRepair.setLayoutManager(layoutManager);
        recyclerViewRepair.setNestedScrollingEnabled(true);
        recyclerViewRepair.setAdapter(repairAdapter);

        // A tap opens RepairInfoActivity and passes the tapped order's repair id under the extra
        // key "id".
        repairAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), RepairInfoActivity.class);
            intent.putExtra("id",((RepairBean) adapter.getData().get(position)).getRepairId());
            startActivity(intent);
        });

        // A long press asks for confirmation before cancelling, and returning true marks the press
        // as consumed. Only dialog button index 0 records the position and calls delRepair.
        repairAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            new AlertView("提示", "是否要取消该维修单？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, (o, which) -> {
                if (which == 0) {
                    deletePosition = position;
                    delRepair(((RepairBean) adapter.getData().get(position)).getRepairId());
                }
            }).show();
            return true;
        });

        repairAdapter.disableLoadMoreIfNotFullPage(recyclerViewRepair);

        // getList also serves as the load-more handler, so each footer request moves start forward
        // by one page.
        repairAdapter.setOnLoadMoreListener(this::getList, recyclerViewRepair);

        repairAdapter.setLoadMoreView(new CustomLoadMoreView());

        // Map the tab title to the repair status filter
        tag = getArguments().getString("tag");
        switch (tag) {
            case "全部":
                status = 12;
                break;
            case "未派单":
                status = 0;
                break;
            case "已派单":
                status = 1;
                break;
            case "正在处理":
                status = 2;
                break;
            case "已完成":
                status = 9;
                break;
            case "已取消":
                status = 11;
                break;
        }

        // The status must be set before this first request. A tag that matches no case keeps the
        // initial 12. A recreated view starts again at page 1.
        start = 0;
        getList();
    }

    private void getList() {
        // start is raised before the request uses it: from start 0 the request is for page 1, and
        // from start 1 it is for page 2.
        start++;
        // listCall is stored before enqueue so the callbacks can compare it with their own call. A
        // later getList replaces it, and the earlier reply then counts as stale.
        listCall = RetrofitFactory.getInstance().getService().getRepairList(status, start, PAGESIZE);
        listCall.enqueue(new Callback<RepairListBackBean>() {
            @Override
            public void onResponse(Call<RepairListBackBean> call, Response<RepairListBackBean> response) {
                // Replies to an earlier request, or that come after the view was destroyed, are
                // dropped.
                if (getView() == null || call != listCall) {
                    return;
                }
                if (response.code() == SUCCESS_CODE) {
                    RepairListBackBean body = response.body();
                    if (body.getCode().equals("200")) {
                        // A page shorter than PAGESIZE is treated as the last one, so the footer
                        // shows the end. A full page keeps load-more on, and the next request
                        // decides.
                        if (body.getData().size() < PAGESIZE) {
                            repairAdapter.loadMoreEnd();
                        }else repairAdapter.loadMoreComplete();
                        // Rows are appended, not replaced. The reset paths clear the adapter with
                        // setNewData before asking for page 1.
                        repairAdapter.addData(body.getData());
                    } else if (body.getCode().equals(NO_DATA)) {
                        repairAdapter.loadMoreEnd();
                        repairAdapter.setEmptyView(R.layout.layout_no_repair,recyclerViewRepair);
                    } else if (body.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(getActivity());
                        // Token-invalid and other error codes also rewind start. For example, page
                        // 2 fails, start drops from 2 back to 1, and the next load-more raises it
                        // to 2 again.
                        start--;
                        repairAdapter.loadMoreFail();
                    } else {
                        EToastUtils.show(body.getMessage());
                        start--;
                        repairAdapter.loadMoreFail();
                    }
                } else {
                    // A failed page takes start back, so a tap on the footer asks for it again.
                    start--;
                    repairAdapter.loadMoreFail();
                }
                // StopRefresh is posted on every outcome of the latest request, including a non-200
                // HTTP status, any body code and onFailure, so a listener waiting on it is always
                // released.
                EventBus.getDefault().post(new MessageEvent.StopRefresh());
            }

            @Override
            public void onFailure(Call<RepairListBackBean> call, Throwable t) {
                // A failure of a replaced request is ignored, so it neither rewinds start nor
                // marks the newer load as failed.
                if (call != listCall) {
                    return;
                }
                EventBus.getDefault().post(new MessageEvent.StopRefresh());
                start--;
                repairAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Cancels one repair order by id. On code "200" the whole list is reloaded from page 1 instead
     * of removing a single row, so the rows shown follow the server's filtered list. StopRefresh
     * is posted after any reply or failure, including an HTTP status other than SUCCESS_CODE.
     */
    private void delRepair(int repairId){
        RetrofitFactory.getInstance().getService().delRepair(repairId).enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean body = response.body();
                    if (body.getCode().equals("200")) {
                        // This is the same reset as onMessageEvent: zero start, clear the rows,
                        // then call getList. getList asks for page 1 and replaces listCall, so any
                        // page reply still in flight is dropped.
                        start = 0;
                        repairAdapter.setNewData(new ArrayList<>());
                        getList();
                    }else if (body.getCode().equals(NO_DATA)) {

                    } else if (body.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(getActivity());
                    } else {
                        EToastUtils.show(body.getMessage());
                    }
                }
                EventBus.getDefault().post(new MessageEvent.StopRefresh());
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                EventBus.getDefault().post(new MessageEvent.StopRefresh());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Events that arrive after onDestroyView but before this call still reach the subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.RefreshRepairList list) {
        // The subscriber runs on the main thread. The reset must come before getList, because
        // getList increments start before using it.
        start = 0;
        repairAdapter.setNewData(new ArrayList<>());
        getList();
    }
}
