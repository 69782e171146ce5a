/*
 * Drives the address list and the add/edit form through their views under Robolectric, and checks
 * what the list shows after each server round trip. addressList opens the list from the me tab
 * that MineTest.meTab sets up, and the tests read rows back through column, defaults and rows.
 * pickArea reaches the area dialog's three NumberPicker wheels by walking the dialog's view tree.
 * Two tests go below the UI: one posts extra addresses and calls breakToken so that the second
 * page fails. The other holds the TableStore class monitor so that the adapter's area lookups stay
 * blocked while the list is refreshed under them.
 */
package com.edu.community.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.edu.community.R;
import com.edu.community.activity.AddAddressActivity;
import com.edu.community.activity.AddressListActivity;
import com.edu.community.activity.GoodsInfoActivity;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.SubmitOrderActivity;
import com.edu.community.adapter.AddressAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.litepal.crud.TableStore;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses (list, add, edit, delete, default, pick one for an order). */
public class AddressTest extends MineTest {

    /**
     * This is the full text of the account's starting default row. The list joins province, city
     * and county names to the street part with no separator, as the new row's expected text
     * "广东省广州市天河区天河路1号" also shows.
     */
    private static final String BEIJING = "北京市市辖区东城区和平里街道阳光花园3栋2单元1102室";
    private static final String SHENZHEN = "广东省深圳市南山区粤海街道科技园南区8号";

    /**
     * Returns once the adapter holds at least one row. A test that needs the whole first page
     * waits again for an exact count.
     */
    private AddressListActivity addressList() {
        MainActivity main = meTab();
        me.findViewById(R.id.layoutAddress).performClick();
        AddressListActivity list = follow(main, AddressListActivity.class);
        waitFor("the addresses", () -> rows(list, R.id.recyclerViewAddress) > 0);
        return list;
    }

    /**
     * Reads the address text of each row that is laid out now, in screen order. The text comes
     * from the RecyclerView's children, so rows scrolled off screen are not included.
     */
    private static List<String> addresses(AddressListActivity list) {
        return column(list, R.id.recyclerViewAddress, R.id.textViewAddress);
    }

    /** Whether each shown row has the "默认" badge. */
    private static List<Boolean> defaults(AddressListActivity list) {
        ViewGroup rows = list.findViewById(R.id.recyclerViewAddress);
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View badge = rows.getChildAt(i).findViewById(R.id.imageViewDefault);
            // Children without the badge view are skipped. That keeps one entry per address row,
            // so the result lines up with addresses().
            if (badge != null) {
                shown.add(badge.getVisibility() == View.VISIBLE);
            }
        }
        return shown;
    }

    /**
     * setText still notifies any TextWatcher the form attached, so the form reacts as it would to
     * typing.
     */
    private static void type(AddAddressActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Turns the wheels of the area picker to these names (province, city, county) and confirms. */
    private static void pickArea(AddAddressActivity form, String... names) {
        // The dialog comes up asynchronously, so the wheels are gathered again on each check until
        // all three are present.
        form.findViewById(R.id.layoutSelectAddress).performClick();
        List<NumberPicker> wheels = new ArrayList<>();
        waitFor("the area picker", () -> {
            // The list is cleared on each pass so a partial tree seen earlier doesn't leave
            // duplicate wheels behind.
            wheels.clear();
            collectWheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
            return wheels.size() == 3;
        });
        // names[i] goes to wheel i. A wheel's displayed values are read only when its turn comes,
        // after the earlier wheels' listeners have run, so if a listener refills a later wheel,
        // the search uses the refilled list.
        for (int i = 0; i < names.length; i++) {
            // As a turn of the wheel does: set the value and tell the listener.
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ClassParameter.from(int.class, Arrays.asList(wheels.get(i).getDisplayedValues()).indexOf(names[i])),
                    ClassParameter.from(boolean.class, true));
        }
        // Confirms the choice, which fills the form's district text.
        clickInDialog("确定");
    }

    /**
     * Walks the tree depth-first, so wheels are added in child order. pickArea treats that order
     * as province, city, county.
     */
    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void listShowsDefaultFirstWithAreaNames() {
        AddressListActivity list = addressList();
        // Waits until the second row is bound, so column sees both rows.
        row(list, R.id.recyclerViewAddress, 1);
        assertEquals(Arrays.asList("张明", "李芳"), column(list, R.id.recyclerViewAddress, R.id.textViewName));
        // Area names arrive after the rows themselves, so the address text is waited for instead
        // of being asserted at once.
        waitFor("the area names", () -> addresses(list).equals(Arrays.asList(BEIJING, SHENZHEN)));
        assertEquals(Arrays.asList(true, false), defaults(list));
    }

    @Test
    public void newDefaultAddressGoesFirstAndClearsTheOldDefault() {
        AddressListActivity list = addressList();
        // The top bar's textViewEdit opens an empty form. A row's own textViewEdit opens that row
        // instead, as the next test does.
        list.findViewById(R.id.textViewEdit).performClick();
        AddAddressActivity form = follow(list, AddAddressActivity.class);
        type(form, R.id.editTextName, "王强");
        type(form, R.id.editTextPhoneNumber, "13700001111");
        pickArea(form, "广东省", "广州市", "天河区");
        // The form separates the area names with single spaces, unlike the list's joined text.
        assertEquals("广东省 广州市 天河区", text(form, R.id.textViewDistrict));
        type(form, R.id.editTextAddress, "天河路1号");
        // This switch makes the new address the default.
        form.findViewById(R.id.switchButton).performClick();
        // On the form, textViewEdit is the save action.
        form.findViewById(R.id.textViewEdit).performClick();
        waitForToast("保存成功");
        assertTrue(form.isFinishing());
        // After the form closes, the new default row comes first and the old default loses its
        // badge, as the next assertion checks.
        waitFor("the new list", () -> addresses(list).equals(Arrays.asList("广东省广州市天河区天河路1号", BEIJING, SHENZHEN)));
        assertEquals(Arrays.asList(true, false, false), defaults(list));
    }

    @Test
    public void editingAndDeletingReachTheServerAndRefreshTheList() {
        AddressListActivity list = addressList();
        row(list, R.id.recyclerViewAddress, 1).findViewById(R.id.textViewEdit).performClick();
        AddAddressActivity form = follow(list, AddAddressActivity.class);
        assertEquals("李芳", text(form, R.id.editTextName));
        // Like the list, the form fills the area names later, so the district text is waited for.
        waitFor("the area names", () -> "广东省 深圳市 南山区".equals(text(form, R.id.textViewDistrict)));
        type(form, R.id.editTextAddress, "粤海街道科技园南区9号");
        form.findViewById(R.id.textViewEdit).performClick();
        // The edited row keeps its place below the default row.
        waitFor("the edited list", () -> addresses(list).equals(Arrays.asList(BEIJING, "广东省深圳市南山区粤海街道科技园南区9号")));

        // Deleting the default one makes the other the default.
        row(list, R.id.recyclerViewAddress, 0).findViewById(R.id.textViewEdit).performClick();
        // Position 0 is the default row, so deleting it leaves one row that must now carry the
        // badge.
        AddAddressActivity first = follow(list, AddAddressActivity.class);
        first.findViewById(R.id.textViewDelete).performClick();
        clickInDialog("确定");
        waitForToast("删除成功");
        // rows() counts adapter data, so it reaches 1 as soon as the reloaded data is in.
        waitFor("the shorter list", () -> rows(list, R.id.recyclerViewAddress) == 1);
        assertEquals(Arrays.asList(true), defaults(list));

        // With none left the list shows its empty view.
        row(list, R.id.recyclerViewAddress, 0).findViewById(R.id.textViewEdit).performClick();
        AddAddressActivity last = follow(list, AddAddressActivity.class);
        last.findViewById(R.id.textViewDelete).performClick();
        clickInDialog("确定");
        // rows() never counts the empty view, so the view is found by its text inside the
        // RecyclerView, and exactly one match is required.
        waitFor("the empty view", () -> {
            ArrayList<View> found = new ArrayList<>();
            list.findViewById(R.id.recyclerViewAddress).findViewsWithText(found, "暂无收货地址", View.FIND_VIEWS_WITH_TEXT);
            return found.size() == 1;
        });
    }

    @Test
    public void orderTakesTheAddressPickedInSelectMode() {
        loggedIn();
        // Opens goods 5 directly and buys it, which shows the order form with the account's
        // default address.
        GoodsInfoActivity goods = start(GoodsInfoActivity.class, new Intent(context, GoodsInfoActivity.class).putExtra("id", 5));
        waitFor("the goods", () -> "压榨花生油 5L".equals(text(goods, R.id.textViewTitle)));
        goods.findViewById(R.id.buttonBuy).performClick();
        SubmitOrderActivity order = follow(goods, SubmitOrderActivity.class);
        waitFor("the default address", () -> BEIJING.equals(text(order, R.id.textViewAddress)));
        // Opened from the order form, the address list runs in select mode.
        order.findViewById(R.id.layoutSelectAddress).performClick();
        AddressListActivity list = follow(order, AddressListActivity.class);
        waitFor("the addresses", () -> rows(list, R.id.recyclerViewAddress) == 2);
        // The first row carries the select mark, checked by the drawable's source resource id
        // through its shadow.
        ImageView mark = row(list, R.id.recyclerViewAddress, 0).findViewById(R.id.imageViewSelect);
        assertEquals(R.drawable.select, shadowOf(mark.getDrawable()).getCreatedFromResId());
        // In select mode a row tap closes the list at once and hands that address back to the
        // order.
        row(list, R.id.recyclerViewAddress, 1).performClick();
        assertTrue(list.isFinishing());
        assertEquals("李芳", text(order, R.id.textViewName));
        // The name is set right away, but the address text waits for the area names.
        waitFor("the picked address", () -> SHENZHEN.equals(text(order, R.id.textViewAddress)));
    }

    /**
     * The form checks the fields in a fixed order: name, phone present, area, street, and only
     * then the phone's format. So "123" passes the second check and is rejected last, after the
     * street is filled.
     */
    @Test
    public void saveAsksForEachRequiredField() {
        AddressListActivity list = addressList();
        list.findViewById(R.id.textViewEdit).performClick();
        AddAddressActivity form = follow(list, AddAddressActivity.class);
        View save = form.findViewById(R.id.textViewEdit);
        save.performClick();
        waitForToast("请输入收货人姓名");
        type(form, R.id.editTextName, "王强");
        save.performClick();
        waitForToast("请输入手机号码");
        type(form, R.id.editTextPhoneNumber, "123");
        save.performClick();
        waitForToast("请选择所在地区");
        pickArea(form, "北京市", "市辖区", "西城区");
        save.performClick();
        waitForToast("请输入详细地址");
        type(form, R.id.editTextAddress, "西长安街1号");
        save.performClick();
        waitForToast("请填写正确的联系电话");
        assertFalse(form.isFinishing());
    }

    /** The paging footer of the address list (scrolled to). */
    private static View footer(AddressListActivity list) {
        // Positions 0 to 9 hold a full first page of ten rows, so position 10 is the load-more
        // footer until the next page arrives.
        return row(list.findViewById(R.id.recyclerViewAddress), 10);
    }

    @Test
    public void aNextPageThatFailsOfflineShowsRetryAndATapLoadsThatPage() throws IOException {
        loggedIn();
        // Nine saves (3 to 11) on top of the two starting addresses give eleven, one more than a
        // page. The phone suffix 10 + i keeps each number at eleven digits: i = 3 gives
        // 13700001113 and i = 11 gives 13700001121.
        for (int i = 3; i <= 11; i++) {
            post("saveDeliveryAddress?deliveryName=%E7%8E%8B%E5%BC%BA&deliveryTel=137000011" + (10 + i) + "&address=" + i + "%E5%8F%B7");
        }
        AddressListActivity list = addressList();
        waitFor("the first page", () -> rows(list, R.id.recyclerViewAddress) == 10);
        // Called after the first page has loaded, so only the next page's request is affected.
        breakToken();
        waitFor("the retry footer", () -> footer(list).findViewById(R.id.custom_load_more_fail).getVisibility() == View.VISIBLE);
        // Restores the login before the retry, so the tapped footer's reload can succeed.
        loggedIn();
        click(footer(list));
        waitFor("the second page", () -> rows(list, R.id.recyclerViewAddress) == 11);
        // Position 10 now holds the eleventh address, the one saved with i = 11, in place of the
        // footer.
        waitFor("the last address", () -> "11号".equals(text(row(list.findViewById(R.id.recyclerViewAddress), 10), R.id.textViewAddress)));
    }

    /** The address rows' area lookups that wait for the area tables. */
    private static List<Thread> heldLookups() {
        List<Thread> held = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            // Only BLOCKED threads count, meaning threads waiting to enter a monitor.
            if (thread.getKey().getState() == Thread.State.BLOCKED) {
                for (StackTraceElement frame : thread.getValue()) {
                    // startsWith also matches nested and anonymous classes of the adapter, whose
                    // names start with the adapter's name and a '$'.
                    if (frame.getClassName().startsWith(AddressAdapter.class.getName())) {
                        held.add(thread.getKey());
                        // The thread is added once, however many adapter frames it has.
                        break;
                    }
                }
            }
        }
        return held;
    }

    @Test
    public void aRowReboundBeforeItsAreaNamesArriveKeepsItsOwnAddress() throws Exception {
        loggedIn();
        AddressListActivity list;
        List<Thread> lookups;
        // While this thread holds the class monitor, any lookup that needs it stays BLOCKED, which
        // heldLookups can see.
        synchronized (TableStore.class) { // the area tables answer late, as on a slow phone
            list = start(AddressListActivity.class);
            // At least one row's lookup must be stuck before the data changes under it.
            waitFor("the area lookups to wait", () -> !heldLookups().isEmpty());
            // The server now holds only the two new addresses, and the starting rows 1 and 2 are
            // gone.
            post("delDeliveryAddress?id=1");
            post("delDeliveryAddress?id=2");
            post("saveDeliveryAddress?deliveryName=%E7%8E%8B%E5%BC%BA&deliveryTel=13700001113&address=3%E5%8F%B7");
            post("saveDeliveryAddress?deliveryName=%E7%8E%8B%E5%BC%BA&deliveryTel=13700001114&address=4%E5%8F%B7");
            ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
            // The rows are rebound to the new data while the lookups started for the old rows
            // still wait.
            waitFor("the new rows", () -> addresses(list).equals(Arrays.asList("3号", "4号")));
            // Takes a snapshot of the lookups that are still blocked, so they can be joined once
            // the monitor is released.
            lookups = heldLookups();
        }
        for (Thread lookup : lookups) {
            // Each held lookup can finish only after the synchronized block above has ended.
            lookup.join();
        }
        // Runs whatever the finished lookups posted to the main thread.
        ShadowLooper.idleMainLooper();
        // Late area names for the deleted rows must not overwrite the rebound rows' text.
        assertEquals(Arrays.asList("3号", "4号"), addresses(list));
    }
}
