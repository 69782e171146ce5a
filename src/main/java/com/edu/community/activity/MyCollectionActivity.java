/*
 * Shows the user's collected goods as a paged list and lets them open or remove entries. initView
 * builds the adapter, the pull-down refresh and the click handlers, then loads the first page.
 * getList fetches one page per call, driven by the adapter's load-more callback and by refresh,
 * and sets start and the adapter's load-more state from the reply. A long press asks for
 * confirmation, records the row in cancelPosition and calls changeTenantCollection, whose success
 * reply removes that row. Retrofit callbacks run on the Android main thread, so they update views
 * directly.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.adapter.CollectionAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.CollectionBean;
import com.edu.community.customview.CustomLoadMoreView;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.etoast2.EToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCollectionActivity extends BaseActivity {


    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.recyclerViewCollection)
    RecyclerView recyclerViewCollection;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds every loaded row. Pages are appended to its data, and item clicks read rows back from
     * it by position.
     */
    private CollectionAdapter collectionAdapter;
    /**
     * Last page number requested. getList increments it before each request, so 0 means nothing is
     * loaded yet and the next call asks for page 1. A failed request takes its page back.
     */
    private int start=0;
    // The latest list request; replies to an older one (sent before a refresh) are dropped
    private Call<CollectionBean> listCall;
    // Position of the item whose collection is being cancelled
    private int cancelPosition=0;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("我的收藏");



        // Starts empty; rows arrive only through addData in getList.
        collectionAdapter = new CollectionAdapter(R.layout.adapter_order_goods, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        collectionAdapter.openLoadAnimation();
        recyclerViewCollection.setLayoutManager(manager);
        recyclerViewCollection.setNestedScrollingEnabled(true);
        recyclerViewCollection.setAdapter(collectionAdapter);
        // Called while the list is still empty, before any page has arrived.
        collectionAdapter.disableLoadMoreIfNotFullPage(recyclerViewCollection);
        // Each scroll to the bottom requests the next page. The adapter keeps showing its
        // load-more view until loadMoreComplete, loadMoreEnd or loadMoreFail is called.
        collectionAdapter.setOnLoadMoreListener(()->{
            getList();

        },recyclerViewCollection);

        collectionAdapter.setLoadMoreView(new CustomLoadMoreView());
        collectionAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent=new Intent(MyCollectionActivity.this,GoodsInfoActivity.class);
            // Opens the goods detail screen, passing the row's goods id under the "id" extra.
            intent.putExtra("id",((CollectionBean.DataEntity)adapter.getData().get(i)).getGoods_id());
            startActivity(intent);
        });

        collectionAdapter.setOnItemLongClickListener((adapter, view, i) -> {

            AlertView mAlertView = new AlertView("提示", "是否要取消收藏？", "取消",
                    new String[]{"确定"}, null, MyCollectionActivity.this, AlertView.Style.Alert,
                    (object, which) -> {
                        if (which==0){
                            // The row position is stored before the request so the reply can
                            // remove the same row. The request itself sends the collection
                            // record's getId, not the goods id used for details.
                            cancelPosition=i;
                            changeTenantCollection(((CollectionBean.DataEntity)adapter.getData().get(i)).getId());
                        }

                    });
            mAlertView.show();
            // Returning true marks the long press as handled.
            return true;
        });

        // Paging is done by the adapter's load-more listener, so the refresh layout only handles
        // pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setHeaderHeight(refreshLayout.getHeight()+ AndroidUtil.getStatusBarHeight(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setPrimaryColorId(R.color.colorSelectGreen).setAccentColorId(R.color.white));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes getList ask for page 1 again. Clearing the adapter keeps
                // that first page from being appended after the old rows. getList also replaces
                // listCall, so a reply still in flight for the old list is ignored.
                start=0;
                collectionAdapter.setNewData(new ArrayList<>());

                getList();
            }
        });

        // First load on opening the screen: start goes from 0 to 1.
        getList();

    }


    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * Requests page start+1 of size PAGESIZE and stores the call in listCall before enqueueing, so
     * the callbacks can tell whether they belong to the latest request.
     */
    private void getList(){
        start=start+1;
        listCall=RetrofitFactory.getInstance().getService().getListTenantCollection(start, PAGESIZE);
        listCall.enqueue(new Callback<CollectionBean>() {
            @Override
            public void onResponse(Call<CollectionBean> call, Response<CollectionBean> response) {
                if (call!=listCall){
                    return;
                }
                // Called on every reply to the latest request so the pull-down spinner always stops.
                refreshLayout.finishRefresh();
                // Two checks are made. The HTTP status must equal SUCCESS_CODE, then the body's
                // own code string decides between data, no data, expired login and other errors.
                if (response.code()==SUCCESS_CODE){
                    CollectionBean collectionBean=response.body();
                    if (collectionBean.getCode().equals("200")){
                        // A short page means the server has nothing after it. With a page size of
                        // 10, a reply of 7 rows ends loading, while exactly 10 rows leaves
                        // load-more on and the next scroll asks for the following page.
                        if (collectionBean.getData().size()<PAGESIZE){
                            collectionAdapter.loadMoreEnd();
                        }else {
                            collectionAdapter.loadMoreComplete();
                        }
                        collectionAdapter.addData(collectionBean.getData());
                    }else if (collectionBean.getCode().equals(NO_DATA)){
                        collectionAdapter.loadMoreEnd();
                    }else if (collectionBean.getCode().equals(TOKEN_INVALID_CODE)){
                        // If page 3 is rejected, start falls back to 2, so the next load-more asks
                        // for page 3 again. After an expired login the re-login prompt is shown as
                        // well.
                        start--;
                        collectionAdapter.loadMoreFail();
                        AndroidUtil.showReLoginAlertView(MyCollectionActivity.this);
                    }else {
                        start--;
                        collectionAdapter.loadMoreFail();
                        EToastUtils.show(collectionBean.getMessage());
                    }
                }else {
                    // An HTTP error status is rolled back the same way, without a message.
                    start--;
                    collectionAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call<CollectionBean> call, Throwable t) {
                if (call!=listCall){
                    return;
                }
                refreshLayout.finishRefresh();
                start--;
                collectionAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Sends the collection record id. Only a body code of "200" removes the row at cancelPosition
     * from the adapter; every other outcome leaves the list as it is and shows a prompt or
     * message.
     */
    private void changeTenantCollection(int id){
        RetrofitFactory.getInstance().getService().changeTenantCollection(id).enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                if (response.code()==SUCCESS_CODE){
                    BaseBackBean baseBackBean=response.body();
                    if (baseBackBean.getCode().equals("200")){
                        collectionAdapter.remove(cancelPosition);
                    }else if (baseBackBean.getCode().equals(TOKEN_INVALID_CODE)){
                        AndroidUtil.showReLoginAlertView(MyCollectionActivity.this);
                    }else {
                        EToastUtils.show(baseBackBean.getMessage());
                    }
                }else {
                    // Shows the HTTP status message from the response.
                    EToastUtils.show(response.message());

                }
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                EToastUtils.show("取消收藏失败");
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_collection;
    }
}
