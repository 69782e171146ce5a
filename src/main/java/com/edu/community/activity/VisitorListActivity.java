/*
 * Shows the visitor list one page at a time, deletes a visitor after a long press and a confirm,
 * and opens the add screen from the title bar. initView wires the adapter and the pull-to-refresh
 * layout, then calls getList for the first page. The adapter's load-more footer calls getList
 * again for each further page. A pull-down or a RefreshVisitorList event resets start to 0, clears
 * the rows and reloads from page 1. The field start is shared by all of these paths and the
 * network callbacks, and deletePosition links the confirm dialog to the delete callback.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.edu.community.R;
import com.edu.community.adapter.VisitorAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.VisitorBackBean;
import com.edu.community.bean.VisitorBean;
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

public class VisitorListActivity extends BaseActivity {


    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.recyclerViewVisitor)
    RecyclerView recyclerViewVisitor;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private VisitorAdapter visitorAdapter;
    /**
     * Last page number requested. getList increments it before each request, so 0 means nothing
     * has been requested and the next call asks for page 1. A failed request takes it back.
     */
    private int start = 0;
    /**
     * Adapter position of the row being deleted; set just before delVisitor is called and read in
     * its success callback to remove that row.
     */
    private int deletePosition = 0;
    @Override
    protected int initContentView() {
        return R.layout.activity_visitor_list;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used; it fills them through
        // VisitorListActivity_ViewBinding.
        ButterKnife.bind(this);
        // Registering here lets onMessageEvent receive RefreshVisitorList; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("访客");
        textViewEdit.setText("添加");
        textViewEdit.setTextColor(getResources().getColor(R.color.colorSelectGreen));

        // The adapter starts empty; getList appends each page to it with addData.
        visitorAdapter = new VisitorAdapter(R.layout.adapter_visitor, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        visitorAdapter.openLoadAnimation();
        recyclerViewVisitor.setLayoutManager(manager);
        recyclerViewVisitor.setNestedScrollingEnabled(true);
        recyclerViewVisitor.setAdapter(visitorAdapter);
        // Keeps the footer from asking for more while the first rows do not fill the screen.
        visitorAdapter.disableLoadMoreIfNotFullPage(recyclerViewVisitor);
        // Reaching the footer fetches the next page through the same getList used for the first
        // load.
        visitorAdapter.setOnLoadMoreListener(() -> getList(), recyclerViewVisitor);
        visitorAdapter.setLoadMoreView(new CustomLoadMoreView());
        visitorAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // which is 0 for the single entry of the button array, so only that button starts
                // a delete and any other index does nothing.
                AlertView alertView = new AlertView("提示", "是否要删除访客？", "取消", new String[]{"确定"}, null, VisitorListActivity.this, AlertView.Style.Alert, (object, which) -> {
                    if (which == 0) {
                        svProgressHUD.show();
                        // The long-pressed position is stored so the delete callback removes the
                        // same row.
                        deletePosition = position;
                        delVisitor(((VisitorBean) adapter.getData().get(position)).getId());
                    }
                });
                alertView.show();
                return true;
            }
        });
        
        // Paging is done by the adapter's footer, so the refresh layout only handles pull-down
        // refresh.
        refreshLayout.setEnableLoadMore(false);
        // The header is made taller by the status bar height, since the status bar area is part of
        // this layout.
        refreshLayout.setHeaderHeight(refreshLayout.getHeight() + AndroidUtil.getStatusBarHeight(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setPrimaryColorId(R.color.colorSelectGreen).setAccentColorId(R.color.white));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reset to 0 so getList's increment asks for page 1, and the rows are cleared so the
            // new page is not appended after old ones.
            start = 0;
            visitorAdapter.setNewData(new ArrayList<>());
            getList();
        });
        getList();
    }

    /**
     * Back closes the screen; the title-bar text opens AddVisitorActivity, whose result reaches
     * this list through the RefreshVisitorList event.
     */
    @OnClick({R.id.imageViewBack, R.id.textViewEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.textViewEdit:
                startActivity(new Intent(this, AddVisitorActivity.class));
                break;
        }
    }

    //获取列表
    private void getList() {
        // Moves to the page to request, e.g. from 0 to 1 on first load, or from 2 to 3 on the
        // third scroll to the footer.
        start++;
        RetrofitFactory.getInstance().getService().getVisitorList(start, PAGESIZE).enqueue(new Callback<VisitorBackBean>() {
            @Override
            public void onResponse(Call<VisitorBackBean> call, Response<VisitorBackBean> response) {
                // Stops the pull-down spinner on every response, since a refresh also ends here.
                refreshLayout.finishRefresh();
                if (response.code() == SUCCESS_CODE) {
                    VisitorBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        // A page shorter than PAGESIZE is the last: with PAGESIZE 10, 7 items end
                        // paging, while exactly 10 keep the footer active, so the next scroll asks
                        // for one more page.
                        if (bean.getData().size() < PAGESIZE) {
                            visitorAdapter.loadMoreEnd();
                        } else {
                            visitorAdapter.loadMoreComplete();
                        }
                        visitorAdapter.addData(bean.getData());
                    } else if (bean.getCode().equals(NO_DATA)) {
                        // No data ends paging without adding rows.
                        visitorAdapter.loadMoreEnd();
                    }else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(VisitorListActivity.this);
                    } else {
                        EToastUtils.show(bean.getMessage());
                    }
                } else {
                    // Any other HTTP status fails the page as a network failure does.
                    start--;
                    visitorAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call<VisitorBackBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                // Takes the page number back and marks load-more failed, so a tap on the footer
                // asks for the same page again.
                start--;
                visitorAdapter.loadMoreFail();
            }
        });
    }
    //删除访客
       private void delVisitor(int visitorId) {
           // The HUD is shown before this is called, and both callbacks dismiss it; only a "200"
           // code removes the row, so the list stays unchanged on any failure.
           RetrofitFactory.getInstance().getService().delVisitor(visitorId).enqueue(new Callback<BaseBackBean>() {
               @Override
               public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                   svProgressHUD.dismiss();
                   if (response.code() == SUCCESS_CODE) {
                       BaseBackBean bean = response.body();
                       if (bean.getCode().equals("200")) {
                           // Removes the row locally, without reloading the page, using the
                           // position stored when the dialog was confirmed.
                           visitorAdapter.remove(deletePosition);
                       } else if (bean.getCode().equals(NO_DATA)) {
                       }else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                           AndroidUtil.showReLoginAlertView(VisitorListActivity.this);
                       } else {
                           EToastUtils.show(bean.getMessage());
                       }
                   }
               }
   
               @Override
               public void onFailure(Call<BaseBackBean> call, Throwable t) {
                   svProgressHUD.dismiss();
               }
           });
       }
   
       @Override
       protected void onDestroy() {
           super.onDestroy();
           // Pairs with the register call in initView, so the bus no longer delivers events to
           // this activity after it is destroyed.
           EventBus.getDefault().unregister(this);
       }
   
       /**
        * Delivered on the main thread because it changes the adapter; it does the same reset and
        * reload as a pull-down.
        */
       @Subscribe(threadMode = ThreadMode.MAIN)
       public void onMessageEvent(MessageEvent.RefreshVisitorList event) {
           start = 0;
           visitorAdapter.setNewData(new ArrayList<>());
           getList();
       }
}
