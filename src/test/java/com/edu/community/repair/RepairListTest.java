/*
 * Drives the repair list screen through the helpers below: `fromHome` opens it from a home
 * shortcut, `tab` reaches the RecyclerView inside one page of its ViewPager, and `ids`, `rowText`
 * and `showsEmpty` read what that list shows. Every check goes through `waitFor`, because rows
 * arrive asynchronously after a screen or fragment view appears. Tab 0 lists every repair and tabs
 * 1 to 5 each list one status. Cancelling in tab 1 only reaches tab 5 after a pull-to-refresh. The
 * last two tests rebuild a tab's view and the whole activity, then expect the same ids again.
 */
package com.edu.community.repair;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.edu.community.AppTest;
import com.edu.community.R;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.RepairListActivity;
import com.edu.community.adapter.RepairAdapter;
import com.edu.community.bean.RepairBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Repairs by status tabs, cancel by long press, dial the phone in a row. */
public class RepairListTest extends AppTest {

    /** Taps the home tab's shortcut (0 repair, 4 visitor) and follows it to the screen it opens. */
    public static <T extends Activity> T fromHome(MainActivity main, int shortcut, Class<T> type) {
        row(main.findViewById(R.id.recyclerViewAction), shortcut).performClick();
        return follow(main, type);
    }

    /**
     * Casts the found view to TextView, so the id must name a text view inside the given row.
     */
    public static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Goes through the pager's adapter to the tab's fragment and then to its view. The fragment's
     * view must already exist, or `getView()` is null and the lookup fails.
     */
    static RecyclerView tab(RepairListActivity list, int tab) {
        ViewPager pager = list.findViewById(R.id.viewPagerOrder);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerViewRepair);
    }

    /** The repair ids a tab lists. */
    static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // Reads the adapter's data list, not its item count, so an empty view adds nothing and an
        // empty tab yields an empty list. The order is the adapter's row order.
        for (RepairBean r : ((RepairAdapter) list.getAdapter()).getData()) ids.add(r.getRepairId());
        return ids;
    }

    static boolean showsEmpty(RecyclerView list) {
        // With an empty view set, a BaseQuickAdapter with no data reports one item whose type is
        // EMPTY_VIEW. Checking both the count and the type keeps a single real row from passing.
        return list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW;
    }

    @Test
    public void cancelAnUnassignedRepairAndDialFromItsRow() {
        loggedIn();
        RepairListActivity list = fromHome(start(MainActivity.class), 0, RepairListActivity.class);
        // Tab 1 holds the unassigned repairs, which for the seed data is repair 1 alone.
        RecyclerView unassigned = tab(list, 1);
        waitFor("the unassigned repair", () -> ids(unassigned).equals(Arrays.asList(1)));
        assertEquals("厨房水龙头漏水", rowText(row(unassigned, 0), R.id.textViewRepairTitle));

        // Tapping the row's phone field should start a dial intent, not a call. Robolectric
        // records it, and `getNextStartedActivity` returns it.
        row(unassigned, 0).findViewById(R.id.textViewPhone).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        // A long press asks for confirmation, and the dialog button with that label sends the
        // cancellation.
        row(unassigned, 0).performLongClick();
        clickInDialog("确定");
        waitFor("the tab to be empty", () -> showsEmpty(unassigned));
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        // Tab 5 loaded before the cancel, so only the refresh above brings repair 1 into it. It
        // then sits below repair 8, and row 1 is the one that must carry the cancelled label.
        waitFor("the cancelled tab to list it", () -> ids(tab(list, 5)).equals(Arrays.asList(8, 1)));
        assertEquals("已取消", rowText(row(tab(list, 5), 1), R.id.textViewRepairStatus));
    }

    @Test
    public void eachTabListsTheRepairsOfItsStatusWithTheirLabels() {
        loggedIn();
        RepairListActivity list = start(RepairListActivity.class);
        // Tab 0 holds all eight ids in descending order, while tabs 1 to 5 hold one repair each.
        // Ids 7, 5 and 4 therefore appear only under tab 0.
        List<List<Integer>> expected = Arrays.asList(Arrays.asList(8, 7, 6, 5, 4, 3, 2, 1), Arrays.asList(1),
                Arrays.asList(2), Arrays.asList(3), Arrays.asList(6), Arrays.asList(8));
        // Only the first row of each tab is checked. Tab 0's first row is repair 8, which is
        // cancelled, so tabs 0 and 5 share a label.
        String[] labels = {"已取消", "未派单", "已派单", "正在处理", "已评价", "已取消"};
        for (int i = 0; i < labels.length; i++) {
            // These fresh locals per iteration give the lambda effectively final values to
            // capture.
            RecyclerView tab = tab(list, i);
            List<Integer> want = expected.get(i);
            waitFor("tab " + i, () -> ids(tab).equals(want));
            assertEquals(labels[i], rowText(row(tab, 0), R.id.textViewRepairStatus));
        }
        RecyclerView all = tab(list, 0);
        // Labels of tab 0's rows from top to bottom, which is ids 8 down to 1.
        String[] allLabels = {"已取消", "已完成", "已评价", "已支付", "维修结束", "正在处理", "已派单", "未派单"};
        for (int i = 0; i < allLabels.length; i++) {
            assertEquals(allLabels[i], rowText(row(all, i), R.id.textViewRepairStatus));
        }
    }

    @Test
    public void aRepairPastDispatchCannotBeCancelled() {
        loggedIn();
        RepairListActivity list = start(RepairListActivity.class);
        // Tab 4 holds the rated repair, number 6, which is past dispatch.
        RecyclerView done = tab(list, 4);
        waitFor("the rated repair", () -> ids(done).equals(Arrays.asList(6)));
        row(done, 0).performLongClick();
        clickInDialog("确定");
        waitForToast("维修人员已上门，不能取消");
        // The refused cancel must leave the tab's data unchanged.
        assertEquals(Arrays.asList(6), ids(done));
    }

    @Test
    public void aRecreatedTabViewListsItsRepairsAgain() {
        loggedIn();
        RepairListActivity list = start(RepairListActivity.class);
        waitFor("the unassigned repair", () -> ids(tab(list, 1)).equals(Arrays.asList(1)));
        FragmentManager fragments = list.getSupportFragmentManager();
        Fragment unassigned = ((FragmentPagerAdapter) ((ViewPager) list.findViewById(R.id.viewPagerOrder)).getAdapter()).getItem(1);
        // Detaching and then attaching the same fragment destroys its view and builds a new one.
        fragments.beginTransaction().detach(unassigned).commitNow();
        fragments.beginTransaction().attach(unassigned).commitNow();
        // `tab(list, 1)` is called again inside the lambda so that it finds the RecyclerView of
        // the new view. A list captured before the detach would still be the discarded one.
        waitFor("the unassigned repair in the new view", () -> ids(tab(list, 1)).equals(Arrays.asList(1)));
    }

    @Test
    public void aRecreatedRepairListRestoresEachTabsStatus() {
        loggedIn();
        ActivityController<RepairListActivity> screen = Robolectric.buildActivity(RepairListActivity.class).setup();
        waitFor("the unassigned repair", () -> ids(tab(screen.get(), 1)).equals(Arrays.asList(1)));
        // `recreate()` rebuilds the activity, and the fragment manager restores the page fragments
        // itself. They are therefore looked up by the tag FragmentPagerAdapter gives them,
        // "android:switcher:" plus the pager id and the position, and not through `getItem`.
        FragmentManager fragments = screen.recreate().get().getSupportFragmentManager();
        List<List<Integer>> expected = Arrays.asList(Arrays.asList(8, 7, 6, 5, 4, 3, 2, 1), Arrays.asList(1),
                Arrays.asList(2), Arrays.asList(3), Arrays.asList(6), Arrays.asList(8));
        waitFor("each restored tab's repairs", () -> {
            for (int i = 0; i < expected.size(); i++) {
                Fragment tab = fragments.findFragmentByTag("android:switcher:" + R.id.viewPagerOrder + ":" + i);
                // One tab that still differs returns false, and `waitFor` keeps polling until all
                // six match.
                if (!ids(tab.getView().findViewById(R.id.recyclerViewRepair)).equals(expected.get(i))) {
                    return false;
                }
            }
            return true;
        });
    }
}
