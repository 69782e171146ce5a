/*
 * Shows the user's delivery addresses as a paged list with pull-to-refresh and load-more, and can
 * also act as a picker. initView wires the adapter, the refresh header and an EventBus
 * registration, then loads the first page. getList fetches one page at a time; pull-to-refresh and
 * a RefreshAddressList event both reset the page counter and empty the list before calling it. In
 * select mode, set by the isSelect extra, tapping a row posts that address as a SetAddress event
 * and closes the screen.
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

import com.edu.community.R;
import com.edu.community.adapter.AddressAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.AddressListBackBean;
import com.edu.community.customview.CustomLoadMoreView;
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

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.recyclerViewAddress)
    RecyclerView recyclerViewAddress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AddressAdapter addressAdapter;
    /**
     * Last page requested. getList increments it before each call, so 0 means nothing is loaded
     * yet and the first request asks for page 1. A failed request takes its page back.
     */
    private int start = 0;
    /**
     * The latest list request. Replies to an older one (sent before a refresh) are dropped.
     */
    private Call<AddressListBackBean> listCall;
    /**
     * Read from the isSelect extra and also passed to the adapter; only when true do row taps
     * return an address.
     */
    private boolean isSelect = false;
    /**
     * Taken from the selectId extra, or -1 when the extra is absent, and handed to the adapter
     * through setSelectId.
     */
    private int selectId = -1;

    @Override
    protected int initContentView() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("我的收货地址");
        textViewEdit.setText("添加");

        isSelect = getIntent().getBooleanExtra("isSelect", false);
        selectId = getIntent().getIntExtra("selectId", -1);
        addressAdapter = new AddressAdapter(R.layout.adapter_address, new ArrayList<AddressListBackBean.AddressBean>(), isSelect);
        addressAdapter.setSelectId(selectId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        addressAdapter.openLoadAnimation();
        recyclerViewAddress.setLayoutManager(linearLayoutManager);
        recyclerViewAddress.setNestedScrollingEnabled(true);
        recyclerViewAddress.setAdapter(addressAdapter);
        addressAdapter.disableLoadMoreIfNotFullPage(recyclerViewAddress);
        // Reaching the footer calls getList, which advances start, so each load-more asks for the
        // next page.
        addressAdapter.setOnLoadMoreListener(() -> getList(), recyclerViewAddress);
        addressAdapter.setLoadMoreView(new CustomLoadMoreView());

        if (isSelect) {
            addressAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The tapped row's bean is posted as it is, and the screen then finishes, so the
                // receiving subscriber must already be registered.
                EventBus.getDefault().post(new MessageEvent.SetAddress((AddressListBackBean.AddressBean) adapter.getData().get(position)));
                finish();
            });
        }

        // Shown only for the first load; the callback that handles the latest call dismisses it.
        svProgressHUD.show();
        // The refresh layout's own load-more is off because paging is driven by the adapter's
        // footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setHeaderHeight(refreshLayout.getHeight() + AndroidUtil.getStatusBarHeight(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setPrimaryColorId(R.color.colorSelectGreen).setAccentColorId(R.color.white));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting start to 0 here, and replacing listCall in getList, means a reply still
            // pending for an earlier page is ignored and cannot append to the emptied list.
            start = 0;
            addressAdapter.setNewData(new ArrayList<>());
            getList();
        });

        getList();
    }

    @OnClick({R.id.imageViewBack, R.id.textViewEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.textViewEdit:
                startActivity(new Intent(AddressListActivity.this, AddAddressActivity.class));
                break;
        }
    }

    /**
     * Requests page start+1 and records the call as listCall. Example: after two full pages start
     * is 2; the third request sets it to 3, and if that request fails the callback sets it back to
     * 2, so the next try asks for page 3 again.
     */
    private void getList() {
        start++;
        listCall = RetrofitFactory.getInstance().getService().getListDeliveryAddress(start, PAGESIZE);
        listCall.enqueue(new Callback<AddressListBackBean>() {
            @Override
            public void onResponse(Call<AddressListBackBean> call, Response<AddressListBackBean> response) {
                // Identity check against the newest call: if a reload has replaced listCall, this
                // reply belongs to data that was already thrown away.
                if (call != listCall) {
                    return;
                }
                svProgressHUD.dismiss();
                refreshLayout.finishRefresh();
                // Any other HTTP status, a "1500" or an error code stops the spinners and fails
                // the footer, so a tap on it asks for the same page again.
                if (response.code() == SUCCESS_CODE) {
                    AddressListBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        // A page shorter than PAGESIZE is taken as the last one and ends the
                        // footer; a full page leaves load-more on for the next page.
                        if (bean.getData().size() < PAGESIZE) {
                            addressAdapter.loadMoreEnd();
                        } else {
                            addressAdapter.loadMoreComplete();
                        }
                        addressAdapter.addData(bean.getData());
                    } else if (bean.getCode().equals(NO_DATA)) {
                        // No more rows: the footer ends, and the no-address layout becomes the
                        // adapter's empty view.
                        addressAdapter.loadMoreEnd();
                        addressAdapter.setEmptyView(R.layout.layout_no_address);
                    } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        // Rolled back so that after the user logs in again the same page is
                        // requested.
                        start--;
                        addressAdapter.loadMoreFail();
                        AndroidUtil.showReLoginAlertView(AddressListActivity.this);
                    } else {
                        start--;
                        addressAdapter.loadMoreFail();
                        EToastUtils.show(bean.getMessage());
                    }
                } else {
                    start--;
                    addressAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call<AddressListBackBean> call, Throwable t) {
                if (call != listCall) {
                    return;
                }
                svProgressHUD.dismiss();
                refreshLayout.finishRefresh();
                start--;
                addressAdapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.RefreshAddressList msg) {
        start = 0;
        addressAdapter.setNewData(new ArrayList<>());
        getList();
    }
}
