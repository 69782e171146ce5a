/*
 * Hosts the bottom tab bar and one content container. A tap maps the layout id to an index.
 * selectTab builds one transaction that adds or shows that tab's fragment and hides the others,
 * then setTabState recolours all four tabs. currentTab is the only state, and it starts at -1 so
 * the first selectTab(0) from initView is not skipped. The activity stays on the default EventBus
 * from initView until onDestroy and finishes on a CloseMainActivity event.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.fragment.HomeFragment;
import com.edu.community.fragment.MessageFragment;
import com.edu.community.fragment.MineFragment;
import com.edu.community.fragment.ShopFragment;
import com.edu.community.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面: four tabs (首页, 商城, 消息, 我的). Each tab's fragment is added to the container once, the
 * first time its tab is chosen, and afterwards only shown or hidden: the fragments register with
 * EventBus in initView, so they must never be added or attached a second time.
 */
public class MainActivity extends BaseActivity {

    /**
     * selectTab finds fragments by these tags, so each tab needs a distinct tag and the array in
     * selectTab must list them in tab order 0 to 3.
     */
    private static final String TAG_HOME = "MainHome";
    private static final String TAG_SHOP = "MainShop";
    private static final String TAG_MESSAGE = "MainMessage";
    private static final String TAG_MINE = "MainMine";

    @BindView(R.id.imageViewHome)
    ImageView imageViewHome;
    @BindView(R.id.textViewHome)
    TextView textViewHome;
    @BindView(R.id.layoutHome)
    LinearLayout layoutHome;
    @BindView(R.id.imageViewShop)
    ImageView imageViewShop;
    @BindView(R.id.textViewShop)
    TextView textViewShop;
    @BindView(R.id.layoutShop)
    LinearLayout layoutShop;
    @BindView(R.id.imageViewMessage)
    ImageView imageViewMessage;
    @BindView(R.id.textViewMessage)
    TextView textViewMessage;
    @BindView(R.id.layoutMessage)
    LinearLayout layoutMessage;
    @BindView(R.id.imageViewMine)
    ImageView imageViewMine;
    @BindView(R.id.textViewMine)
    TextView textViewMine;
    @BindView(R.id.layoutMine)
    LinearLayout layoutMine;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;

    /**
     * Index of the tab on show: 0 首页, 1 商城, 2 消息, 3 我的.
     */
    private int currentTab = -1;

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Bound before any fragment is added: fragment_mine holds another view with the id
        // layoutShop, and the binding searches the whole window.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Without it the @Subscribe method below never
        // runs, and registering the same object twice makes EventBus throw.
        EventBus.getDefault().register(this);
        // currentTab is still -1 here, so selectTab does not return early and adds the 首页
        // fragment.
        selectTab(0);
    }

    @OnClick({R.id.layoutHome, R.id.layoutShop, R.id.layoutMessage, R.id.layoutMine})
    public void onViewClicked(View view) {
        // Only these four ids are wired by @OnClick, so there is no default case.
        switch (view.getId()) {
            case R.id.layoutHome:
                selectTab(0);
                break;
            case R.id.layoutShop:
                selectTab(1);
                break;
            case R.id.layoutMessage:
                selectTab(2);
                break;
            case R.id.layoutMine:
                selectTab(3);
                break;
        }
    }

    /**
     * Shows the fragment of the given tab (adding it the first time) and hides the other three.
     */
    private void selectTab(int tab) {
        // Tapping the tab already shown does nothing: no transaction is built and nothing is
        // recoloured.
        if (tab == currentTab) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String[] tags = {TAG_HOME, TAG_SHOP, TAG_MESSAGE, TAG_MINE};
        // Example: the first tap on 消息 (tab 2) finds 首页 and hides it, skips 商城 and 我的 because they
        // were never added, and adds a MessageFragment under MainMessage.
        for (int i = 0; i < tags.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(tags[i]);
            if (i == tab) {
                if (fragment == null) {
                    // This is the only place a fragment is created. Index i must name the same tab
                    // in tags and in createFragment's switch.
                    transaction.add(R.id.layoutMainContent, createFragment(i), tags[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Does not throw if the activity state has already been saved. The price is that this
        // change can be lost if the activity is later restored from that saved state.
        transaction.commitAllowingStateLoss();
        // Updated as soon as the transaction is queued. The fragment manager applies the
        // transaction later on the main thread, but currentTab and the tab bar change now.
        currentTab = tab;
        setTabState(tab);
    }

    /**
     * Any index other than 1, 2 or 3 gives HomeFragment, so 0 and any out-of-range value both mean
     * the home tab.
     */
    private Fragment createFragment(int tab) {
        switch (tab) {
            case 1:
                return new ShopFragment();
            case 2:
                return new MessageFragment();
            case 3:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }

    private void setTabState(int tab) {
        // Both colours are read on every call, and all four tabs are repainted, not only the two
        // whose state changed.
        int selectColor = getResources().getColor(R.color.colorSelectGreen);
        int normalColor = getResources().getColor(R.color.colorText2);

        imageViewHome.setImageResource(tab == 0 ? R.drawable.tab_home_selected : R.drawable.tab_home);
        textViewHome.setTextColor(tab == 0 ? selectColor : normalColor);

        imageViewShop.setImageResource(tab == 1 ? R.drawable.tab_shop_selected : R.drawable.tab_shop);
        textViewShop.setTextColor(tab == 1 ? selectColor : normalColor);

        imageViewMessage.setImageResource(tab == 2 ? R.drawable.tab_message_selected : R.drawable.tab_message);
        textViewMessage.setTextColor(tab == 2 ? selectColor : normalColor);

        imageViewMine.setImageResource(tab == 3 ? R.drawable.tab_mine_selected : R.drawable.tab_mine);
        textViewMine.setTextColor(tab == 3 ? selectColor : normalColor);
    }

    @Override
    protected void onDestroy() {
        // Drops the registration made in initView, so the default bus no longer holds this
        // activity or delivers events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted on log-out, password change and re-login: the main screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.CloseMainActivity msg) {
        // ThreadMode.MAIN runs this on the main thread whatever thread posted the event, so
        // finish() is called from there.
        finish();
    }
}
