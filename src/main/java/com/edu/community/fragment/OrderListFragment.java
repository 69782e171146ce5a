/*
 * Shows one tab of the store's order list as a paged RecyclerView, optionally filtered by a search
 * keyword. initView reads tab and isSearch from the arguments, sets up OrderAdapter with load-more
 * and requests the first page. getList advances start and enqueues a request whose reply appends a
 * page, ends paging, shows the empty view or marks failure. Refresh, keyword and payment events
 * reset start and the data and reload from page one.
 */
package com.edu.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.edu.community.R;
import com.edu.community.activity.OrderDetailActivity;
import com.edu.community.adapter.OrderAdapter;
import com.edu.community.base.BaseFragment;
import com.edu.community.bean.OrderBean;
import com.edu.community.bean.OrderListBackBean;
import com.edu.community.customview.CustomLoadMoreView;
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

public class OrderListFragment extends BaseFragment {

  @BindView(R.id.recyclerViewOrder) RecyclerView recyclerViewOrder;

  Unbinder unbinder;
  private OrderAdapter orderAdapter;

  /**
   * Number of the last page requested, counted from 1; 0 means none. After two loaded pages it is
   * 2, and a failed third request takes it from 3 back to 2.
   */
  private int start = 0;
  /**
   * Changed only by the SetOrderKeyWords handler, and only when isSearch is true; every request
   * sends the current value.
   */
  private String keyWords = "";
  private int tab;
  private boolean isSearch;
  /**
   * The latest getList request. A reply to an earlier one (a page asked for before a reload or a
   * new keyword) is dropped.
   */
  private Call<OrderListBackBean> listCall;

  /**
   * Used by the system to restore the fragment; tab and isSearch come back from the arguments.
   */
  public OrderListFragment() {
  }

  /**
   * Stores tab and isSearch in the arguments as well as the fields, because initView reads them
   * back from the arguments.
   */
  public OrderListFragment(int tab, boolean isSearch) {
    this.tab = tab;
    this.isSearch = isSearch;
    Bundle arguments = new Bundle();
    arguments.putInt("tab", tab);
    arguments.putBoolean("isSearch", isSearch);
    setArguments(arguments);
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {
    // 初始化View视图
    View view = inflater.inflate(R.layout.fragment_order_list, container, false);
    // 加载ButterKnife
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    // Pairs with the unguarded register in initView; EventBus throws on a second register of the
    // same subscriber, so the two must stay balanced.
    EventBus.getDefault().unregister(OrderListFragment.this);
  }

  @Override
  protected void initView() {
    // Reading the arguments instead of the fields also covers an instance the system rebuilt
    // through the no-argument constructor.
    tab = getArguments().getInt("tab");
    isSearch = getArguments().getBoolean("isSearch");
    EventBus.getDefault().register(OrderListFragment.this);
    // 订单适配器
    orderAdapter = new OrderAdapter(R.layout.adapter_order, new ArrayList<>());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
      getActivity(), RecyclerView.VERTICAL, false);
    orderAdapter.openLoadAnimation();
    recyclerViewOrder.setLayoutManager(linearLayoutManager);
    recyclerViewOrder.setNestedScrollingEnabled(false);
    recyclerViewOrder.setAdapter(orderAdapter);
    orderAdapter.disableLoadMoreIfNotFullPage(recyclerViewOrder);
    // Each load-more trigger calls getList, which derives the next page from start.
    orderAdapter.setOnLoadMoreListener(() -> getList(), recyclerViewOrder);
    orderAdapter.setLoadMoreView(new CustomLoadMoreView());
    orderAdapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
      intent.putExtra("orderId", ((OrderBean) adapter.getData().get(position)).getHead().getOrderId());
      startActivity(intent);
    });
    // 获取订单列表
    getList();


  }

  /**
   * A failure, a non-200 HTTP status or an error code marks the page failed and takes start back,
   * so a tap on the footer asks for the same page again.
   */
  private void getList() {
    // 页数+1
    start += 1;
    // 开始获取数据
    listCall = RetrofitFactory.getInstance().getService().getListStoreOrders(keyWords, tab, start, PAGESIZE);
    listCall
      .enqueue(new Callback<OrderListBackBean>() {
        @Override
        public void onResponse(Call<OrderListBackBean> call, Response<OrderListBackBean> response) {
          // Replies to an earlier request, or that come after the view was destroyed, are dropped.
          if (getView() == null || call != listCall) {
            return;
          }
          // Posted for every reply that passes the check above, whatever its outcome, to tell
          // StopRefreshOrderList subscribers the load is over.
          EventBus.getDefault().post(new MessageEvent.StopRefreshOrderList());
          if (response.code() == SUCCESS_CODE) {
            OrderListBackBean backBean = response.body();
            if (backBean.getCode().equals("200")) { // 获取成功
              // 判断是否可以加载更多
              if (backBean.getData().size() < PAGESIZE) {
                orderAdapter.loadMoreEnd();
              } else {
                orderAdapter.loadMoreComplete();
              }
              orderAdapter.addData(backBean.getData());

            } else if (backBean.getCode().equals(NO_DATA)) { // 无数据
              // No data ends paging without taking start back and sets the no-order layout as the
              // empty view.
              orderAdapter.loadMoreEnd();
              orderAdapter.setEmptyView(R.layout.layout_no_order, recyclerViewOrder);
            } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) { // token过期
              AndroidUtil.showReLoginAlertView(getActivity());
              // Taking start back together with loadMoreFail lets the next load-more retry this
              // same page.
              start--;
              orderAdapter.loadMoreFail();
            } else {
              EToastUtils.show(backBean.getMessage());
              start--;
              orderAdapter.loadMoreFail();
            }
          } else {
            start--;
            orderAdapter.loadMoreFail();
          }
        }

        @Override
        public void onFailure(Call<OrderListBackBean> call, Throwable t) {
          if (call != listCall) {
            return;
          }
          EventBus.getDefault().post(new MessageEvent.StopRefreshOrderList());
          start--;
          orderAdapter.loadMoreFail();
        }
      });
  }

  /**
   * 刷新订单数据
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent.RefreshOrderList refreshList) {
    // Resetting start and the data makes getList ask for page 1 again; the new listCall turns any
    // reply still in flight into a stale one.
    start = 0;
    orderAdapter.setNewData(new ArrayList<>());
    getList();
  }

  /**
   * 设置搜索词
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent.SetOrderKeyWords setOrderKeyWords) {
    // Only a search fragment reacts, so other tabs keep their keyword and their list.
    if (isSearch) {
      start = 0;
      orderAdapter.setNewData(new ArrayList<>());
      keyWords = setOrderKeyWords.getKeyWords();
      getList();
    }

  }

  /**
   * 支付成功刷新列表
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent.PaySuccess paySuccess) {
    start = 0;
    orderAdapter.setNewData(new ArrayList<>());
    getList();
  }
}
