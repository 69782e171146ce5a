/*
 * Shows the shopping cart in a pull-to-refresh list, keeps a running total for the selected goods,
 * and writes cart changes back to the server. initView binds the views, registers with EventBus,
 * sets up the adapter and the refresh header, and loads the list. The adapter's data list is the
 * shared state: selection, the total, ordering, deletion and collecting all read it or change it
 * in place. The title-bar text switches between a browse mode and an edit mode, which swap the
 * order controls for delete and collect buttons. Leaving edit mode, and each delete or collect,
 * sends the remaining items to the server, or clears the cart when no items remain. Events from
 * other components recompute the total or reset the select-all icon.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.adapter.CartGoodsAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.CartListBackBean;
import com.edu.community.bean.OrderGoodsBean;
import com.edu.community.bean.UpdateCartBackBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * 购物车
 * </p>
 */

public class CartActivity extends BaseActivity {

    //状态栏
    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    //返回
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    //标题
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    //编辑
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    //RecyclerView
    @BindView(R.id.recyclerViewGoods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //底部
    //全选
    @BindView(R.id.imageViewSelectAll)
    ImageView imageViewSelectAll;
    @BindView(R.id.layoutSelectAll)
    LinearLayout layoutSelectAll;
    //下单按钮
    @BindView(R.id.buttonOrder)
    Button buttonOrder;
    //价格区域
    @BindView(R.id.layoutPriceCount)
    LinearLayout layoutPriceCount;
    //价格
    @BindView(R.id.textViewPrice1)
    TextView textViewPrice1;
    //收藏按钮
    @BindView(R.id.buttonAddCollection)
    Button buttonAddCollection;
    //删除按钮
    @BindView(R.id.buttonDelete)
    Button buttonDelete;

    /**
     * Only drives the select-all icon and toggle. Ticking every item one by one does not set it;
     * CancelSelectAll and a reload of the cart reset it.
     */
    private boolean isSelectAll = false;
    /**
     * Built anew on each order tap and handed to SubmitOrderActivity as a parcelable list; it
     * holds only the items that were selected.
     */
    private ArrayList<OrderGoodsBean> orderGoodsBeanList;
    /**
     * Its data list is the live cart; each GoodsBean carries its own selection flag, price and
     * quantity, which every other method here reads.
     */
    private CartGoodsAdapter cartGoodsAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every line below uses the bound fields.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so the subscriber methods at the bottom
        // receive events only while the activity exists.
        EventBus.getDefault().register(this);

        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);

        textViewTitle.setText("购物车");
        textViewEdit.setText("编辑");
        textViewEdit.setTextColor(getResources().getColor(R.color.colorText1));


        // The adapter starts with an empty list; getList fills it through setNewData once the
        // response arrives.
        cartGoodsAdapter = new CartGoodsAdapter(R.layout.adapter_cart_goods, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cartGoodsAdapter.openLoadAnimation();
        recyclerViewGoods.setLayoutManager(linearLayoutManager);
        recyclerViewGoods.setNestedScrollingEnabled(true);
        recyclerViewGoods.setAdapter(cartGoodsAdapter);
        // The progress HUD shown here is dismissed by either callback of getList, whether the call
        // succeeds or fails.
        svProgressHUD.show();

        // Load-more is off, so a pull-down refresh or the first load is the only way rows are
        // fetched.
        refreshLayout.setEnableLoadMore(false);
        // The header height adds the status bar height to the layout's current height.
        refreshLayout.setHeaderHeight(refreshLayout.getHeight() + AndroidUtil.getStatusBarHeight(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setPrimaryColorId(R.color.colorSelectGreen).setAccentColorId(R.color.white));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getList();
        });

        getList();
    }

    @OnClick({R.id.layoutSelectAll, R.id.buttonOrder, R.id.textViewEdit, R.id.buttonDelete,
        R.id.buttonAddCollection, R.id.imageViewBack})
    public void onViewClicked(View view) {
        // The views listed in @OnClick share this handler, so it branches on the id of the clicked
        // view.
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.layoutSelectAll: // 全选
                // The toggle sets the same flag on every item, then redraws the list and
                // recomputes the total from the new flags.
                if (isSelectAll) {
                    for (CartListBackBean.GoodsBean goodsBean : cartGoodsAdapter.getData()) {
                        goodsBean.setSelect(false);
                    }
                    isSelectAll = false;
                    imageViewSelectAll.setImageResource(R.drawable.unselect);
                } else {
                    for (CartListBackBean.GoodsBean goodsBean : cartGoodsAdapter.getData()) {
                        goodsBean.setSelect(true);
                    }
                    isSelectAll = true;
                    imageViewSelectAll.setImageResource(R.drawable.select);
                }
                cartGoodsAdapter.notifyDataSetChanged();
                countAmount();
                break;
            case R.id.buttonOrder:  // 下单
                // Each selected item is copied field by field (cover, price, id, name, quantity)
                // into an OrderGoodsBean. The isCart extra tells the next screen that the goods
                // come from the cart.
                orderGoodsBeanList = new ArrayList<>();
                for (CartListBackBean.GoodsBean goodsBean : cartGoodsAdapter.getData()) {
                    if (goodsBean.isSelect()) {
                        OrderGoodsBean orderGoodsBean = new OrderGoodsBean();
                        orderGoodsBean.setCover(goodsBean.getGoods_cover());
                        orderGoodsBean.setGoods_price(goodsBean.getGoods_price());
                        orderGoodsBean.setGoodsId(goodsBean.getGoodsId());
                        orderGoodsBean.setGoodsName(goodsBean.getGoods_name());
                        orderGoodsBean.setQuantity(goodsBean.getGoods_quantity());
                        orderGoodsBeanList.add(orderGoodsBean);
                    }
                }
                Intent intent = new Intent(this, SubmitOrderActivity.class);
                intent.putParcelableArrayListExtra("goodsList", orderGoodsBeanList);
                intent.putExtra("isCart", true);
                startActivity(intent);
                break;
            case R.id.textViewEdit: // 编辑
                // The label text is the mode state. "编辑" means browse mode, and tapping it enters
                // edit mode. Tapping "完成" restores the browse controls and pushes the current
                // quantities to the server.
                if (textViewEdit.getText().toString().equals("编辑")) {
                    textViewEdit.setText("完成");
                    layoutSelectAll.setVisibility(View.GONE);
                    buttonOrder.setVisibility(View.GONE);
                    layoutPriceCount.setVisibility(View.GONE);
                    buttonDelete.setVisibility(View.VISIBLE);
                    buttonAddCollection.setVisibility(View.VISIBLE);
                } else {
                    textViewEdit.setText("编辑");
                    layoutSelectAll.setVisibility(View.VISIBLE);
                    buttonOrder.setVisibility(View.VISIBLE);
                    layoutPriceCount.setVisibility(View.VISIBLE);
                    buttonDelete.setVisibility(View.GONE);
                    buttonAddCollection.setVisibility(View.GONE);

                    svProgressHUD.show();
                    updateCartGoods();
                }
                break;
            case R.id.buttonDelete: // 删除
                // Removing through the iterator, not the list, avoids a
                // ConcurrentModificationException while the loop is running.
                for (Iterator<CartListBackBean.GoodsBean> it = cartGoodsAdapter.getData().iterator(); it.hasNext(); ) {
                    CartListBackBean.GoodsBean data = it.next();
                    if (data.isSelect()) {
                        it.remove();
                    }
                }
                cartGoodsAdapter.notifyDataSetChanged();
                countAmount();
                svProgressHUD.show();
                // For example, with three items and two selected, one item is left, so
                // updateCartGoods sends that single item. With all three selected the list is
                // empty and delCartGoods clears the cart instead.
                if (cartGoodsAdapter.getData().size() > 0) {
                    updateCartGoods();
                } else {
                    deleteCartGoods();
                }
                break;
            case R.id.buttonAddCollection: // 收藏
                // Each selected item gets its own collection request and is then dropped from the
                // local cart. After that, the remaining items go to the server the same way as in
                // a delete.
                for (Iterator<CartListBackBean.GoodsBean> it = cartGoodsAdapter.getData().iterator(); it.hasNext(); ) {
                    CartListBackBean.GoodsBean data = it.next();
                    if (data.isSelect()) {
                        svProgressHUD.show();
                        changeTenantCollection(data.getGoodsId());
                        // The goods id has already been passed to the request, so removing the
                        // bean afterwards does not affect the call.
                        it.remove();
                    }
                }
                cartGoodsAdapter.notifyDataSetChanged();
                countAmount();
                svProgressHUD.show();
                if (cartGoodsAdapter.getData().size() > 0) {
                    updateCartGoods();
                } else {
                    deleteCartGoods();
                }
                break;
        }
    }

    /**
     * 获取购物车信息
     */
    private void getList() {
        // The request uses the fixed arguments 1 and 100; a refresh repeats the same request.
        Call<CartListBackBean> call = RetrofitFactory.getInstance().getService().getListCartGoods(1, 100);
        call.enqueue(new Callback<CartListBackBean>() {
            @Override
            public void onResponse(Call<CartListBackBean> call, Response<CartListBackBean> response) {
                // The refresh spinner and the HUD stop first, for every response, whatever the
                // outcome.
                refreshLayout.finishRefresh();
                svProgressHUD.dismiss();
                // There are two levels of checking: the HTTP status must equal SUCCESS_CODE before
                // the body's string code is read. Any other HTTP status only stops the spinners.
                if (response.code() == SUCCESS_CODE) {
                    CartListBackBean cartListBackBean = response.body();
                    if (cartListBackBean.getCode().equals("200")) {
                        cartGoodsAdapter.setNewData(cartListBackBean.getData());
                        // The reloaded goods come unselected, so select-all and the total follow.
                        isSelectAll = false;
                        imageViewSelectAll.setImageResource(R.drawable.unselect);
                        countAmount();
                    } else if (cartListBackBean.getCode().equals(NO_DATA)) {
                        // A NO_DATA code shows the empty-cart layout inside the list.
                        cartGoodsAdapter.setEmptyView(R.layout.layout_no_cart, recyclerViewGoods);
                    } else if (cartListBackBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        // An invalid-token code prompts the user to log in again; other codes show
                        // the server's message.
                        AndroidUtil.showReLoginAlertView(CartActivity.this);
                    } else {
                        EToastUtils.show(cartListBackBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CartListBackBean> call, Throwable t) {
                svProgressHUD.dismiss();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 更新购物车
     */
    private void updateCartGoods() {
        // Each item becomes a map of goodsId and quantity. For example, two items give
        // [{"goodsId":5,"quantity":2},{"goodsId":8,"quantity":1}]. The whole current list is sent,
        // not just the changed items.
        List<Map<String, Integer>> goodsList = new ArrayList<>();
        for (CartListBackBean.GoodsBean bean : cartGoodsAdapter.getData()) {
            Map<String, Integer> goodsMap = new HashMap<>();
            goodsMap.put("goodsId", bean.getGoodsId());
            goodsMap.put("quantity", bean.getGoods_quantity());
            goodsList.add(goodsMap);
        }
        Gson gson = new Gson();
        JsonParser jsonParser = new JsonParser();
        // Gson writes the list as JSON text, and JsonParser reads it back as the JsonArray that
        // the service method takes.
        JsonArray jsonArray = jsonParser.parse(gson.toJson(goodsList)).getAsJsonArray();
        Call<UpdateCartBackBean> call = RetrofitFactory.getInstance().getService().updateCartGoods(jsonArray);
        call.enqueue(new Callback<UpdateCartBackBean>() {
            @Override
            public void onResponse(Call<UpdateCartBackBean> call, Response<UpdateCartBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    UpdateCartBackBean updateCartBackBean = response.body();
                    if (updateCartBackBean.getCode().equals("200")) {
                        // On success a RefreshCart event is posted so that other subscribers can
                        // reload their cart state.
                        Logger.d("成功");
                        //刷新购物车
                        EventBus.getDefault().post(new MessageEvent.RefreshCart());
                    } else if (updateCartBackBean.getCode().equals(NO_DATA)) {
                        // 911 不做处理
                    } else if (updateCartBackBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(CartActivity.this);
                    } else {
                        EToastUtils.show(updateCartBackBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateCartBackBean> call, Throwable t) {
                t.printStackTrace();
                svProgressHUD.dismiss();
            }
        });


    }

    /**
     * 清空购物车
     */
    private void deleteCartGoods() {
        // This takes no arguments; it runs only when a delete or collect has left the local list
        // empty.
        Call<BaseBackBean> call = RetrofitFactory.getInstance().getService().delCartGoods();
        call.enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean baseBackBean = response.body();
                    if (baseBackBean.getCode().equals("200")) {
                        Logger.d("成功");
                        //刷新购物车
                        EventBus.getDefault().post(new MessageEvent.RefreshCart());
                    } else if (baseBackBean.getCode().equals(NO_DATA)) {
                        // 911 不做处理
                    } else if (baseBackBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(CartActivity.this);
                    } else {
                        EToastUtils.show(baseBackBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                t.printStackTrace();
                svProgressHUD.dismiss();
            }
        });
    }

    /**
     * 收藏
     */
    private void changeTenantCollection(int goodsId) {
        Call<BaseBackBean> call = RetrofitFactory.getInstance().getService().changeTenantCollection(goodsId);
        call.enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                // The HUD is dismissed on every response, even though the order handler may have
                // started several of these requests in a row.
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean baseBackBean = response.body();
                    // Only failures need action here. An HTTP error shows the transport message,
                    // and a failed call says 收藏失败.
                    if (!baseBackBean.getCode().equals("200")) {
                        if (baseBackBean.getCode().equals(TOKEN_INVALID_CODE)) {
                            AndroidUtil.showReLoginAlertView(CartActivity.this);
                        } else {
                            EToastUtils.show(baseBackBean.getMessage());
                        }
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                svProgressHUD.dismiss();
                EToastUtils.show("收藏失败");
            }
        });
    }

    /**
     * 统计商品价格
     *
     */
    private void countAmount() {
        // Only selected items count. For example, price 12.5 × quantity 2 plus price 3.0 ×
        // quantity 1 gives 28.0, which is shown as "28.00".
        double goodsPriceCount = 0.00;
        for (CartListBackBean.GoodsBean goodsBean : cartGoodsAdapter.getData()) {
            if (goodsBean.isSelect()) {
                goodsPriceCount += goodsBean.getGoods_price() * goodsBean.getGoods_quantity();
            }
        }
        try {
            // The "0.00" pattern always shows two decimals and at least one integer digit, so 0
            // shows as "0.00".
            textViewPrice1.setText(new DecimalFormat("0.00").format(goodsPriceCount));
        } catch (Exception e) {
            // If the formatter throws, the same value is shown with two decimals through
            // String.format.
            textViewPrice1.setText(String.format("%.2f", goodsPriceCount));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so events stop arriving once the activity
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both subscribers run on the main thread, so they can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.RefreshCartAmount refreshCartAmount) {
        countAmount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.CancelSelectAll cancelSelectAll) {
        // Only the flag and the icon are reset; each item's own selection flag stays as it was.
        isSelectAll = false;
        imageViewSelectAll.setImageResource(R.drawable.unselect);
    }
}
