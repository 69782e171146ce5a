/*
 * Tests the shop tab of the main screen. `openShop` logs in, opens the tab and fills the fields
 * `main` and `shop`, which `page`, `goods` and `waitForGoods` read. Tests that use those helpers
 * must therefore call it first. Each category is a ViewPager page with a goods grid. Sorting,
 * search and refresh act on it, and the goods detail, cart badge and picture preview are checked
 * from there. The rest rebuild the shop fragment's view or the whole main screen. `goodsOn` reads
 * pages through the fragment manager so that only pages inside the current pager count. Late
 * replies and EventBus events after a view is gone must not raise errors.
 */
package com.edu.community.shop;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu.community.R;
import com.edu.community.activity.GoodsInfoActivity;
import com.edu.community.activity.MainActivity;
import com.edu.community.bean.GoodsBean;
import com.edu.community.util.MessageEvent;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** From the shop tab: sorted and refreshable goods lists per category, search, goods detail. */
public class ShopTest extends ShopAppTest {

    /**
     * Set by `openShop`. The last recreate test sets `main` by itself and leaves `shop` unset.
     */
    private MainActivity main;
    /**
     * The shop fragment's root view, holding the tabs, pager, search field and refresh layout.
     */
    private View shop;

    /** Opens the shop tab of the main screen and waits for the four categories and their goods. */
    private void openShop() {
        loggedIn();
        main = start(MainActivity.class);
        click(main, R.id.layoutShop);
        shop = main.getSupportFragmentManager().findFragmentByTag("MainShop").getView();
        TabLayout tabs = shop.findViewById(R.id.tabLayout_sliding_tabs);
        // Four categories. Tab 1's label is checked to confirm the titles came from the server.
        waitFor("category tabs", () -> tabs.getTabCount() == 4);
        assertEquals("生鲜果蔬", tabs.getTabAt(1).getText().toString());
        // Categories 0, 1 and 3 must be loaded. Category 2 is waited for in the tests that use it.
        waitFor("every category's goods", () -> goods(0).size() == 8 && goods(1).size() == 3 && goods(3).size() == 2);
    }

    private View page(int tab) {
        ViewPager pager = shop.findViewById(R.id.viewPagerOrder);
        // Needs the page fragment's view, so it only works once the pager has created that page.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** Goods ids shown in the category's grid. */
    private List<Integer> goods(int tab) {
        List<Integer> ids = new ArrayList<>();
        for (GoodsBean g : ShopAppTest.<GoodsBean>rows(page(tab).findViewById(R.id.recyclerViewGoods))) ids.add(g.getId());
        return ids;
    }

    private void waitForGoods(int tab, Integer... ids) {
        // A call with no ids waits for an empty grid, as for category 1 in the search test.
        waitFor("goods " + Arrays.toString(ids), () -> goods(tab).equals(Arrays.asList(ids)));
    }

    @Test
    public void categoriesSortBySalesAndPriceBothWaysAndRefresh() {
        openShop();
        View all = page(0);
        waitForGoods(0, 1, 2, 3, 4, 5, 6, 7, 8);
        waitForGoods(2, 4, 5, 6);
        click(all.findViewById(R.id.textViewSalesVolume));
        // Sorted by sales volume.
        waitForGoods(0, 3, 7, 1, 6, 8, 2, 4, 5);
        click(all.findViewById(R.id.layoutPrice));
        // The first price click sorts one way and the second click reverses it. The next order is
        // exactly the reverse of this one.
        waitForGoods(0, 2, 6, 3, 1, 8, 7, 4, 5);
        click(all.findViewById(R.id.layoutPrice));
        waitForGoods(0, 5, 4, 7, 8, 1, 3, 6, 2);
        click(all.findViewById(R.id.layoutSynthesize));
        // The comprehensive sort brings back plain id order.
        waitForGoods(0, 1, 2, 3, 4, 5, 6, 7, 8);
        waitForGoods(2, 4, 5, 6); // the other categories keep their own order

        SmartRefreshLayout refresh = shop.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // `isRefreshing` turns false once the refresh is stopped. The goods must then be reloaded,
        // and the list must hold 8 ids, not 16.
        waitFor("the refresh to finish", () -> !refresh.isRefreshing());
        waitForGoods(0, 1, 2, 3, 4, 5, 6, 7, 8); // reloaded, not appended
    }

    @Test
    public void keywordReachesEveryCategoryAndClearingRestoresThem() {
        openShop();
        EditText search = shop.findViewById(R.id.editTextSearch);
        search.setText("大米");
        // `onEditorAction` with the search action runs the field's editor-action listener as the
        // keyboard would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForGoods(0, 4);
        waitForGoods(2, 4);
        // The keyword matches only goods 4, which belongs to category 2 and not category 1, so
        // category 1's grid is empty.
        waitForGoods(1);
        View back = shop.findViewById(R.id.imageViewBack);
        assertEquals(View.VISIBLE, back.getVisibility());

        // The back arrow clears the keyword and reloads every category unfiltered.
        back.performClick();
        waitForGoods(0, 1, 2, 3, 4, 5, 6, 7, 8);
        waitForGoods(1, 1, 2, 3);
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, back.getVisibility());
    }

    @Test
    public void goodsDetailShowsPicturesPriceDescriptionFirstCommentAndCartBadge() {
        openShop();
        click(row(page(0).findViewById(R.id.recyclerViewGoods), 0));
        GoodsInfoActivity info = follow(main, GoodsInfoActivity.class);
        waitFor("the detail", () -> text(info, R.id.textViewStock).equals("已售326件"));
        assertEquals("烟台红富士苹果 5斤装", text(info, R.id.textViewTitle));
        assertEquals("29.9", text(info, R.id.textViewPrice1));
        assertTrue(text(info, R.id.textViewBody).contains("果径75-80mm"));
        // The banner's first child is its ViewPager, with one page per picture.
        ViewPager banner = (ViewPager) ((ViewGroup) info.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // Goods 1 starts out not favourited.
        assertEquals(R.drawable.collection, drawableOf(info, R.id.imageViewCollection));

        // The first comment loads separately from the detail, so it has its own wait.
        waitFor("the first comment", () -> text(info, R.id.textViewComments).equals("评价(3)"));
        assertEquals("67%", text(info, R.id.layoutFavorableRate));
        assertEquals("周阿姨", text(info, R.id.textViewName));
        assertEquals("有两个有点磕碰，其他还好。", text(info, R.id.textViewCommentBody));
        assertEquals(1, rows(info, R.id.recyclerViewPicture).size());
        waitFor("the cart badge", () -> cartBadge(info) == 3);
    }

    @Test
    public void aSearchWhileAnotherSortStillLoadsListsOnlyTheSearchedGoods() throws Exception {
        openShop();
        // The sales-volume reload is not awaited before the search is sent, so both replies may be
        // outstanding at once.
        page(0).findViewById(R.id.textViewSalesVolume).performClick();
        EditText search = shop.findViewById(R.id.editTextSearch);
        search.setText("大米");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After every reply has arrived and the main looper has drained, only the searched goods
        // may remain, whichever reply came last.
        waitForReplies();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(4), goods(0));
    }

    @Test
    public void aRefreshStopOrCategoryReplyThatComesAfterTheShopViewIsGoneIsDropped() throws Exception {
        openShop();
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment tab = fragments.findFragmentByTag("MainShop");
        // Detaching destroys the shop fragment's view. The refresh-stop event is then posted with
        // no view to act on.
        fragments.beginTransaction().detach(tab).commitNow();
        EventBus.getDefault().post(new MessageEvent.StopRefreshShop());
        // Attaching starts new category requests, and detaching again removes the view before
        // their replies come back.
        fragments.beginTransaction().attach(tab).commitNow();
        fragments.beginTransaction().detach(tab).commitNow();
        waitForReplies();
        ShadowLooper.idleMainLooper();
        // The EventBus records an exception thrown by a subscriber, and any such exception fails
        // the test.
        assertFalse("a subscriber threw", eventBusLoggedAnError());
    }

    /** The goods ids of the category page the shop fragment holds for this tab. */
    private static List<Integer> goodsOn(Fragment shopTab, int tab) {
        // A page is found by the tag FragmentPagerAdapter assigns, in the shop fragment's child
        // manager.
        Fragment page = shopTab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPagerOrder + ":" + tab);
        List<Integer> ids = new ArrayList<>();
        // A page counts only when its view sits directly in the pager of the fragment's current
        // view. A page left in a discarded pager, or one not yet shown, gives an empty list, so
        // `waitFor` keeps polling.
        if (page != null && page.getView() != null && page.getView().getParent() == shopTab.getView().findViewById(R.id.viewPagerOrder)) {
            for (GoodsBean g : ShopAppTest.<GoodsBean>rows(page.getView().findViewById(R.id.recyclerViewGoods))) ids.add(g.getId());
        }
        return ids;
    }

    @Test
    public void aRecreatedShopViewShowsTheCategoryPagesInItsNewPager() {
        openShop();
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment tab = fragments.findFragmentByTag("MainShop");
        fragments.beginTransaction().detach(tab).commitNow();
        // The same fragment instance gets a new view and a new pager. The category pages must
        // appear in that new pager.
        fragments.beginTransaction().attach(tab).commitNow();
        waitFor("the goods in the new pager", () -> goodsOn(tab, 0).equals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8))
                && goodsOn(tab, 1).equals(Arrays.asList(1, 2, 3)));
    }

    @Test
    public void aRecreatedMainScreenRestoresEachCategoryPage() {
        loggedIn();
        // Built through an ActivityController so that `recreate` can rebuild the same screen
        // later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        click(main, R.id.layoutShop);
        Fragment before = main.getSupportFragmentManager().findFragmentByTag("MainShop");
        waitFor("the goods", () -> goodsOn(before, 0).size() == 8 && goodsOn(before, 1).size() == 3);
        // After `recreate`, the restored shop fragment is a different instance. Each of its first
        // three pages must show its goods again, category 2 included.
        Fragment tab = screen.recreate().get().getSupportFragmentManager().findFragmentByTag("MainShop");
        waitFor("the restored pages' goods", () -> goodsOn(tab, 0).equals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8))
                && goodsOn(tab, 1).equals(Arrays.asList(1, 2, 3)) && goodsOn(tab, 2).equals(Arrays.asList(4, 5, 6)));
    }

    @Test
    public void tappingTheFirstPictureOfTheGoodsOpensItsPreview() {
        loggedIn();
        GoodsInfoActivity info = goodsInfo(1);
        ViewPager banner = (ViewPager) ((ViewGroup) info.findViewById(R.id.banner)).getChildAt(0);
        // Tapping the first banner page opens a picture preview dialog.
        click(banner.getChildAt(0));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertNotNull("no preview", preview);
        ArrayList<View> counter = new ArrayList<>();
        // Exactly one view in the preview must show "1/3", the first of the goods' three pictures.
        preview.getWindow().getDecorView().findViewsWithText(counter, "1/3", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, counter.size());
    }
}
