/*
 * Shows one category's goods in a two-column grid, loading them page by page from the store goods
 * list service with the current keywords, category id and sort order. Taps on the sort bar,
 * SetKeyWords events and RefreshShop events all go through refreshGoodsList, which empties the
 * grid and asks for page 1, while scrolling to the end asks getGoodsList for the next page. The
 * page counter start is raised before each request and lowered again when that request fails, so a
 * retry asks for the same page. Only the newest call in listCall may change the grid, and each
 * reply to it posts StopRefreshShop. initView works on the views bound in onCreateView and
 * registers with EventBus, which onDestroyView undoes.
 */
package com.edu.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.edu.community.R;
import com.edu.community.activity.GoodsInfoActivity;
import com.edu.community.adapter.GoodsAdapter;
import com.edu.community.base.BaseFragment;
import com.edu.community.bean.GoodsBean;
import com.edu.community.bean.GoodsListBackBean;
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

public class GoodsListFragment extends BaseFragment {


    @BindView(R.id.recyclerViewGoods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.textViewSynthesize)
    TextView textViewSynthesize;
    @BindView(R.id.imageViewSynthesize)
    ImageView imageViewSynthesize;
    @BindView(R.id.layoutSynthesize)
    LinearLayout layoutSynthesize;
    @BindView(R.id.textViewSalesVolume)
    TextView textViewSalesVolume;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.imageViewPrice)
    ImageView imageViewPrice;
    @BindView(R.id.layoutPrice)
    LinearLayout layoutPrice;
    Unbinder unbinder;
    private GoodsAdapter goodsAdapter;
    /**
     * True means the next tap on the price tab sends orderBy 3, false means it sends 4; a tap on
     * either other tab sets it back to true.
     */
    private boolean isFirstClickPrice = true;
    /**
     * Sort code sent unchanged to the service: 0 from the synthesize tab, 1 from sales volume, 3
     * or 4 from the price tab.
     */
    private int orderBy = 0;
    /**
     * Page number of the latest request, 0 before any request; getGoodsList raises it before it
     * builds the call.
     */
    private int start = 0;
    /**
     * Sent with every request; stays empty until a SetKeyWords event arrives.
     */
    private String keyWords = "";
    private int categoryId;
    /**
     * The latest page request. A reply to any earlier one (sent before a sort, keyword or refresh
     * change) is dropped.
     */
    private Call<GoodsListBackBean> listCall;

    /**
     * Used by the system to restore the fragment; the category id comes back from the arguments.
     */
    public GoodsListFragment() {
    }

    /**
     * The id is also put in the arguments so that onCreate reads the same value back after the
     * system recreates the fragment through the no-argument constructor.
     */
    public GoodsListFragment(int categoryId) {
        this.categoryId = categoryId;
        Bundle arguments = new Bundle();
        arguments.putInt("categoryId", categoryId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id from the arguments rather than trusting the field, which is unset when the
        // no-argument constructor was used.
        categoryId = getArguments().getInt("categoryId");
    }

    @Override
    protected void initView() {
        // Subscribes the two onMessageEvent handlers; onDestroyView removes them again.
        EventBus.getDefault().register(this);

        goodsAdapter = new GoodsAdapter(R.layout.adapter_goods, new ArrayList<>());
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        goodsAdapter.openLoadAnimation();

        recyclerViewGoods.setLayoutManager(manager);
        recyclerViewGoods.setNestedScrollingEnabled(false);//禁止滑动冲突
        recyclerViewGoods.setAdapter(goodsAdapter);

        goodsAdapter.disableLoadMoreIfNotFullPage(recyclerViewGoods);//禁止 初始化时调用 LoadMore
        // Each load-more calls getGoodsList, whose start++ turns a last-loaded page 2 into a
        // request for page 3.
        goodsAdapter.setOnLoadMoreListener(this::getGoodsList, recyclerViewGoods);
        goodsAdapter.setLoadMoreView(new CustomLoadMoreView());

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                // The tapped item's id goes to the detail screen as the "id" extra.
                intent.putExtra("id", ((GoodsBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });


        // First load of this view; start goes from 0 to 1.
        start = 0;
        getGoodsList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_list, container, false);
        // The unbinder is kept so that onDestroyView can clear the bindings.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null and removes the click listeners, so no view may be
        // touched after this line.
        unbinder.unbind();

        // After this, keyword and refresh events no longer start reloads for a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.layoutSynthesize, R.id.textViewSalesVolume, R.id.layoutPrice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Synthesize tab: highlights its text and arrow, greys the other two tabs, resets the
            // price arrow and the price toggle, and reloads with orderBy 0.
            case R.id.layoutSynthesize:
                textViewSynthesize.setTextColor(getActivity().getResources().getColor(R.color.colorSelectGreen));
                imageViewSynthesize.setImageResource(R.drawable.down_green);
                textViewSalesVolume.setTextColor(getActivity().getResources().getColor(R.color.colorText2));
                textViewPrice.setTextColor(getActivity().getResources().getColor(R.color.colorText2));
                imageViewPrice.setImageResource(R.drawable.up_down);
                isFirstClickPrice = true;

                orderBy = 0;
                refreshGoodsList();

                break;
            // Sales volume tab: greys the other two tabs, resets the price arrow and toggle, and
            // reloads with orderBy 1.
            case R.id.textViewSalesVolume:
                textViewSynthesize.setTextColor(getActivity().getResources().getColor(R.color.colorText2));
                imageViewSynthesize.setImageResource(R.drawable.down_gray);
                textViewSalesVolume.setTextColor(getActivity().getResources().getColor(R.color.colorSelectGreen));
                textViewPrice.setTextColor(getActivity().getResources().getColor(R.color.colorText2));
                imageViewPrice.setImageResource(R.drawable.up_down);
                isFirstClickPrice = true;

                orderBy = 1;
                refreshGoodsList();

                break;
            case R.id.layoutPrice:
                textViewSynthesize.setTextColor(getActivity().getResources().getColor(R.color.colorText2));
                imageViewSynthesize.setImageResource(R.drawable.down_gray);
                textViewSalesVolume.setTextColor(getActivity().getResources().getColor(R.color.colorText2));
                textViewPrice.setTextColor(getActivity().getResources().getColor(R.color.colorSelectGreen));

                // The price tab alternates between 3 and 4: tap, tap, tap gives 3, 4, 3, and
                // tapping another tab in between makes the next price tap send 3 again.
                if (isFirstClickPrice) {
                    imageViewPrice.setImageResource(R.drawable.up_green_down);
                    isFirstClickPrice = false;

                    orderBy = 3;
                    refreshGoodsList();
                } else {
                    imageViewPrice.setImageResource(R.drawable.up_down_green);
                    isFirstClickPrice = true;

                    orderBy = 4;
                    refreshGoodsList();
                }


                break;
            default:
                break;
        }
    }

    /**
     * Reloads from page 1: start goes to 0 and getGoodsList makes it 1. The grid is emptied first
     * so the new first page does not get appended to items from the old sort or keywords.
     */
    private void refreshGoodsList() {
        start = 0;
        goodsAdapter.setNewData(new ArrayList<>());
        getGoodsList();
    }

    private void getGoodsList() {
        start++;
        // listCall is replaced before enqueue, so any reply still pending from an earlier call
        // fails the identity check in its callback.
        listCall = RetrofitFactory.getInstance().getService().getListStoreGoods(keyWords, categoryId, orderBy, start, PAGESIZE);
        listCall.enqueue(new Callback<GoodsListBackBean>() {
            @Override
            public void onResponse(Call<GoodsListBackBean> call, Response<GoodsListBackBean> response) {
                if (call != listCall) {
                    return;
                }
                // Sent for every response to the latest request, including error codes, so the
                // refresh indicator always stops.
                EventBus.getDefault().post(new MessageEvent.StopRefreshShop());

                // Only HTTP 200 bodies are read. Any other status, like a failure, marks the page
                // failed and takes start back, so a tap on the footer asks for the same page.
                if (response.code() == SUCCESS_CODE) {
                    GoodsListBackBean backBean = response.body();
                    // This is the service's own code inside the body, separate from the HTTP
                    // status checked above.
                    if (backBean.getCode().equals("200")) {
                        // A page shorter than PAGESIZE ends load-more, so no further page is
                        // requested. A full page only completes the current load, so the next
                        // scroll to the end asks for start + 1.
                        if (backBean.getData().size() < PAGESIZE) {
                            goodsAdapter.loadMoreEnd();
                        } else {
                            goodsAdapter.loadMoreComplete();
                        }

                        // New items are appended after the ones already shown.
                        goodsAdapter.addData(backBean.getData());

                    } else if (backBean.getCode().equals(NO_DATA)) {
                        // No data ends loading without lowering start, since there is no page left
                        // to retry.
                        goodsAdapter.loadMoreEnd();
                    } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        // An invalid token opens the re-login prompt and marks the page failed, so
                        // it can be requested again after signing in.
                        AndroidUtil.showReLoginAlertView(getActivity());
                        start--;
                        goodsAdapter.loadMoreFail();
                    } else {
                        // Any other service code shows the service's message and marks the page
                        // failed.
                        EToastUtils.show(backBean.getMessage());
                        start--;
                        goodsAdapter.loadMoreFail();
                    }
                } else {
                    start--;
                    goodsAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call<GoodsListBackBean> call, Throwable t) {
                if (call != listCall) {
                    return;
                }
                // A network failure stops the refresh indicator and marks the page failed.
                EventBus.getDefault().post(new MessageEvent.StopRefreshShop());
                start--;
                goodsAdapter.loadMoreFail();
            }
        });
    }


    /**
     * Delivered on the main thread because refreshGoodsList touches the adapter. The keywords are
     * kept for every later page as well as for this reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.SetKeyWords event) {
        keyWords = event.getKeyWords();
        refreshGoodsList();
    }

    /**
     * Reloads with the current keywords and sort order; the reply posts StopRefreshShop to end the
     * refresh indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.RefreshShop event) {
        refreshGoodsList();
    }
}
