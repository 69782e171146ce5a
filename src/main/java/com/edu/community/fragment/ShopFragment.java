/*
 * Runs the shop screen: a search field, a pull-to-refresh header and one tab page for each store
 * category fetched from the server. initView registers for events, wires up search and refresh,
 * then calls getTabList. The reply to getTabList builds the titles and GoodsListFragment pages,
 * which setupFragment hands to the ViewPager and TabLayout. Once the pages exist, the fragment
 * reaches them through EventBus. A search posts SetKeyWords, the back image posts an empty
 * keyword, a pull posts RefreshShop, and a StopRefreshShop event ends the refresh animation.
 */
package com.edu.community.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.edu.community.R;
import com.edu.community.adapter.ContentPagerAdapter;
import com.edu.community.base.BaseFragment;
import com.edu.community.bean.ShopTabBackBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopFragment extends BaseFragment {

    /**
     * getTabList fills fragments and titles together, one entry each per category, so index i of
     * both lists describes the same tab.
     */
    private List<Fragment> fragments;
    private ContentPagerAdapter contentPagerAdapter;
    private ArrayList<String> titles;

    Unbinder unbinder;
    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.imageViewSearch)
    ImageView imageViewSearch;
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.tabLayout_sliding_tabs)
    TabLayout tabLayoutSlidingTabs;
    @BindView(R.id.viewPagerOrder)
    ViewPager viewPagerOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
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
        // Unregistered in onDestroy, so a recreated view finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AndroidUtil.setLinearLayoutStatusBarViewHeight(getActivity(), layoutStatusBar);

        // Only the IME search action is handled and consumed; other actions return false so the
        // default handling runs. The back image shows whenever the submitted text is non-empty.
        // The keyword is posted even when empty, which matches what onViewClicked posts.
        editTextSearch.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                if (!editTextSearch.getText().toString().equals("")){
                    imageViewBack.setVisibility(View.VISIBLE);
                }else imageViewBack.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent.SetKeyWords(editTextSearch.getText().toString()));
                return true;
            }
            return false;
        });

        // Only pull-down refresh is used on this screen; load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setHeaderHeight(refreshLayout.getHeight() + AndroidUtil.getStatusBarHeight(getActivity()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setPrimaryColorId(R.color.colorSelectGreen).setAccentColorId(R.color.white));
        // The listener only posts RefreshShop. The header keeps spinning until a StopRefreshShop
        // event calls finishRefresh.
        refreshLayout.setOnRefreshListener(layout -> {
            EventBus.getDefault().post(new MessageEvent.RefreshShop());
        });
        getTabList();
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        // Clearing the text, posting an empty keyword and hiding the image undo what a non-empty
        // search set up.
        editTextSearch.setText("");
        EventBus.getDefault().post(new MessageEvent.SetKeyWords(""));
        imageViewBack.setVisibility(View.GONE);
    }

    private void setupFragment() {
        // The category pages are this fragment's children, so they go and come back with its view.
        contentPagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPagerOrder.setAdapter(contentPagerAdapter);
        tabLayoutSlidingTabs.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.colorText1), ContextCompat.getColor(getActivity(), R.color.colorText1));
        tabLayoutSlidingTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.colorSelectGreen));
        tabLayoutSlidingTabs.setTabIndicatorFullWidth(false);
        ViewCompat.setElevation(tabLayoutSlidingTabs, 10);
        // Each tab gets a custom view the first time it is selected or unselected. The selected
        // tab takes the tab text colour and a bold face, and an unselected tab goes back to the
        // default face.
        tabLayoutSlidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_tablayout_textview);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(tabLayoutSlidingTabs.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_tablayout_textview);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This runs after the listener is added. setupWithViewPager builds the tabs from the
        // adapter's page titles and keeps tab selection in step with swiping.
        tabLayoutSlidingTabs.setupWithViewPager(viewPagerOrder);
    }

    private void getTabList(){
        // Passes 1 and 100 as they stand. The tab set is built once from this single reply, and no
        // further pages are requested.
        RetrofitFactory.getInstance().getService().getListStoreCategory(1,100).enqueue(new Callback<ShopTabBackBean>() {
            @Override
            public void onResponse(Call<ShopTabBackBean> call, Response<ShopTabBackBean> response) {
                // A reply that comes after the view was destroyed is dropped.
                if (getView() == null) {
                    return;
                }
                if (response.code() == SUCCESS_CODE) {
                    ShopTabBackBean body = response.body();
                    if (body.getCode().equals("200")){
                        titles = new ArrayList<>();
                        fragments = new LinkedList<>();
                        for (ShopTabBackBean.DataEntity data : body.getData()) {
                            titles.add(data.getCategoryName());
                            fragments.add(new GoodsListFragment(data.getCategoryPid()));
                        }
                        // Keeps every category page alive off screen. With 5 categories the limit
                        // is 5, so swiping never destroys a page or its loaded list.
                        viewPagerOrder.setOffscreenPageLimit(titles.size());
                        // setupFragment runs only after both lists are complete, because the pager
                        // adapter is built from them.
                        setupFragment();
                    }else if (body.getCode().equals(NO_DATA)) {
                    } else if (body.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(getActivity());
                    } else {
                        EToastUtils.show(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopTabBackBean> call, Throwable t) {
                EToastUtils.show("获取失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call, StopRefreshShop events no longer reach onMessageEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignored while the view is destroyed (the subscriber stays registered until onDestroy).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.StopRefreshShop shop) {
        if (getView() == null) {
            return;
        }
        refreshLayout.finishRefresh();
    }
}
