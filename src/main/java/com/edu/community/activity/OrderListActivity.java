/*
 * Shows a user's orders as five tabbed pages. When launched with isSearch, it instead shows a
 * search screen whose keyword is broadcast to the pages. initView binds the views, registers with
 * EventBus, picks the title bar or the search bar from the intent extras and then calls
 * setupFragment, which builds one OrderListFragment per tab and wires up the tabs, the pager and
 * the pull-to-refresh header. Refresh requests and keyword changes go out as EventBus events, and
 * the refresh spinner stops only when a StopRefreshOrderList event comes back; registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.adapter.ContentPagerAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.fragment.OrderListFragment;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.imageViewIcon)
    ImageView imageViewIcon;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.tabLayout_sliding_tabs)
    TabLayout tabLayoutSlidingTabs;
    @BindView(R.id.viewPagerOrder)
    ViewPager viewPagerOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layoutSearch)
    LinearLayout layoutSearch;
    @BindView(R.id.layoutStatusBarSearch)
    RelativeLayout layoutStatusBarSearch;
    @BindView(R.id.imageViewBackSearch)
    ImageView imageViewBackSearch;
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.layoutTitle)
    RelativeLayout layoutTitle;
    private ArrayList<String> titles;
    /**
     * Pages in the same order as titles, so index i in one list matches index i in the other.
     */
    private List<Fragment> fragments;
    private ContentPagerAdapter contentPagerAdapter;
    //  当前所在哪个tab
    private int tab;
    /**
     * Read once from the launch intent; it decides which header is visible and is passed to every
     * page.
     */
    private boolean isSearch = false;

    @Override
    protected void initView() {
        // Must run before any bound field is used, because the bind call is what fills those
        // fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        AndroidUtil.setLinearLayoutStatusBarViewHeight(this, layoutStatusBarSearch);
        textViewEdit.setVisibility(View.GONE);
        imageViewIcon.setImageResource(R.drawable.order_search);
        textViewTitle.setText("我的订单");
        // Tab index to open, 0 when the extra is missing; it must be 0 to 4 for the delayed
        // selection in setupFragment to find a tab.
        tab = getIntent().getIntExtra("tab", 0);
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        if (isSearch) {
            layoutSearch.setVisibility(View.VISIBLE);
            layoutTitle.setVisibility(View.GONE);
        } else {
            layoutSearch.setVisibility(View.GONE);
            layoutTitle.setVisibility(View.VISIBLE);
        }
        // Only the keyboard's search action is handled. Non-empty text is posted as a
        // SetOrderKeyWords event and the back image is shown, while empty text only hides that
        // image and posts nothing. Returning true consumes the search action; other actions return
        // false and keep their default handling.
        editTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!editTextSearch.getText().toString().equals("")) {
                    imageViewBack.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new MessageEvent.SetOrderKeyWords(editTextSearch.getText().toString()));
                } else {
                    imageViewBack.setVisibility(View.GONE);
                }
                return true;
            }
            return false;
        });
        setupFragment();
    }

    private void setupFragment() {
        titles = new ArrayList<>();
        fragments = new LinkedList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        // The first constructor argument is paired with the title at the same index, for example 1
        // with the second title, and each page also gets the search flag.
        fragments.add(new OrderListFragment(10, isSearch));
        fragments.add(new OrderListFragment(1, isSearch));
        fragments.add(new OrderListFragment(2, isSearch));
        fragments.add(new OrderListFragment(3, isSearch));
        fragments.add(new OrderListFragment(9, isSearch));
        // A limit of 5 keeps all five pages alive, so no page is destroyed when the user moves
        // away from it.
        viewPagerOrder.setOffscreenPageLimit(titles.size());
        contentPagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerOrder.setAdapter(contentPagerAdapter);
        tabLayoutSlidingTabs.setTabTextColors(ContextCompat.getColor(this, R.color.colorText1), ContextCompat.getColor(this, R.color.colorSelectGreen));
        tabLayoutSlidingTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorSelectGreen));
        tabLayoutSlidingTabs.setTabIndicatorFullWidth(false);
        ViewCompat.setElevation(tabLayoutSlidingTabs, 10);
        tabLayoutSlidingTabs.setupWithViewPager(viewPagerOrder);
        // Selection runs 100 ms after this call; with tab 3, for example, the fourth tab is
        // selected. getTabAt returns null for an index outside 0 to 4, so in that case the select
        // call throws.
        tabLayoutSlidingTabs.postDelayed(() -> tabLayoutSlidingTabs.getTabAt(tab).select(), 100);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setHeaderHeight(refreshLayout.getHeight() + AndroidUtil.getStatusBarHeight(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setPrimaryColorId(R.color.colorSelectGreen).setAccentColorId(R.color.white));
        // The spinner keeps running until onMessageEvent receives StopRefreshOrderList.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
//            下拉刷新   发送事件
            EventBus.getDefault().post(new MessageEvent.RefreshOrderList());
        });
    }

    @OnClick({R.id.imageViewBack, R.id.imageViewBackSearch, R.id.imageViewIcon})
    public void onViewClicked(View view) {
        // Both back images close the screen. The icon opens a new instance of this activity in
        // search mode, with tab defaulting to 0, and leaves this one on the back stack.
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.imageViewBackSearch:
                finish();
                break;
            case R.id.imageViewIcon:
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("isSearch", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity whose views can no
        // longer be used.
        EventBus.getDefault().unregister(this);
    }


    //--------------------------------------------EventBus事件处理----------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.StopRefreshOrderList message) {
        // MAIN thread mode delivers the event on the UI thread, where calls that touch the refresh
        // header must run.
        refreshLayout.finishRefresh();
    }
}
