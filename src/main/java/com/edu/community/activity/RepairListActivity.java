/*
 * Shows repair orders in a tabbed pager with six tabs, each backed by a RepairListFragment built
 * with that tab's status label. Pulling to refresh does not fetch anything here; it posts a
 * RefreshRepairList event on the EventBus, and the spinner stops only when a StopRefresh event
 * reaches onMessageEvent. The activity registers with the bus in initView and unregisters in
 * onDestroy. The add text opens AddRepairActivity and the back image closes the screen.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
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
import com.edu.community.fragment.RepairListFragment;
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

public class RepairListActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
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

    /**
     * fragments and titles are parallel lists that both go to the pager adapter: in the intended
     * setup, entry i of titles labels entry i of fragments.
     */
    private List<Fragment> fragments;
    private ArrayList<String> titles;
    private ContentPagerAdapter contentPagerAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_repair_list;
    }

    @Override
    protected void  initView() {
        // Fields must be bound before any view is used below. Registering here lets StopRefresh
        // events arrive, and onDestroy holds the matching unregister.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);

        textViewEdit.setText("添加");
        textViewEdit.setTextColor(getResources().getColor(R.color.colorSelectGreen));

        textViewTitle.setText("报修");

        // With six pages, a limit of 5 keeps every page alive wherever the user is: from page 0,
        // pages 1 through 5 all lie within 5 steps.
        viewPagerOrder.setOffscreenPageLimit(5);

        fragments = new LinkedList<>();
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("未派单");
        titles.add("已派单");
        titles.add("正在处理");
        titles.add("已完成");
        titles.add("已取消");

        // Each fragment gets the same status text as its tab title, so a new status must be added
        // to both lists at the same position.
        fragments.add(new RepairListFragment("全部"));
        fragments.add(new RepairListFragment("未派单"));
        fragments.add(new RepairListFragment("已派单"));
        fragments.add(new RepairListFragment("正在处理"));
        fragments.add(new RepairListFragment("已完成"));
        fragments.add(new RepairListFragment("已取消"));

        contentPagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerOrder.setAdapter(contentPagerAdapter);

        // Only pull-down refresh is enabled; load-more at the bottom is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setHeaderHeight(refreshLayout.getHeight() + AndroidUtil.getStatusBarHeight(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setPrimaryColorId(R.color.colorSelectGreen)
                .setAccentColorId(R.color.white));
        // The listener only broadcasts; whoever handles RefreshRepairList is expected to post
        // StopRefresh when done, or the header keeps spinning.
        refreshLayout.setOnRefreshListener(refreshlayout -> EventBus.getDefault().post(new MessageEvent.RefreshRepairList()));

        tabLayoutSlidingTabs.setTabTextColors(ContextCompat.getColor(this, R.color.colorText1), ContextCompat.getColor(this, R.color.colorSelectGreen));
        tabLayoutSlidingTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorSelectGreen));
        tabLayoutSlidingTabs.setTabIndicatorFullWidth(false);
        ViewCompat.setElevation(tabLayoutSlidingTabs, 10.0F);
        tabLayoutSlidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view gets item_tablayout_textview inflated on its first
                // select or unselect. The selected tab's android.R.id.text1 takes the layout's
                // color state list and bold type, and an unselected tab goes back to the default
                // typeface.
                if (tab.getCustomView()==null) {
                    tab.setCustomView(R.layout.item_tablayout_textview);
                }
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTextColor(tabLayoutSlidingTabs.getTabTextColors());
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView()==null) {
                    tab.setCustomView(R.layout.item_tablayout_textview);
                }
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tabs are created from the pager's adapter, and selection stays in sync with page swipes
        // in both directions.
        tabLayoutSlidingTabs.setupWithViewPager(viewPagerOrder);
    }

    @OnClick({R.id.imageViewBack, R.id.textViewEdit})
    public void onViewClicked(View view) {
        // Dispatches on view id because the back image and the add text share this handler.
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.textViewEdit:
                startActivity(new Intent(this, AddRepairActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the subscription that initView started.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread whatever thread posts the event, so finishRefresh can touch the
     * view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.StopRefresh stopRefresh) {
        refreshLayout.finishRefresh();
    }
}
