/*
 * Tests the order screens against the account's six orders, one in each state. OrderListActivity
 * holds a ViewPager of five tab pages. orders() reads a tab's rows from the adapter data of the
 * page fragment the FragmentPagerAdapter returns, and waitForOrders waits until they match
 * exactly. detail() opens an order's detail screen by orderId and waits for its number. Other
 * tests follow the state changes that cancel and confirm-receipt make across the tabs, plus
 * search, payment, logistics, a recreated search screen, and taps on a detail that never loaded.
 */
package com.edu.community.order;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu.community.R;
import com.edu.community.activity.LogisticsActivity;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.OrderDetailActivity;
import com.edu.community.activity.OrderListActivity;
import com.edu.community.activity.PayActivity;
import com.edu.community.bean.OrderBean;
import com.edu.community.shop.ShopAppTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** From the me tab: orders by state and by keyword, order detail, cancel, receipt, pay, logistics. */
public class OrderTest extends ShopAppTest {

    private static View orderList(OrderListActivity list, int tab) {
        ViewPager pager = list.findViewById(R.id.viewPagerOrder);
        // getItem's fragment must already have a view, which holds only for a page the pager has
        // created.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerViewOrder);
    }

    /** "orderId stateDes" of the tab's rows. */
    static List<String> orders(OrderListActivity list, int tab) {
        List<String> rows = new ArrayList<>();
        for (OrderBean o : ShopAppTest.<OrderBean>rows(orderList(list, tab))) {
            rows.add(o.getHead().getOrderId() + " " + o.getHead().getStateDes());
        }
        return rows;
    }

    static void waitForOrders(OrderListActivity list, int tab, String... rows) {
        waitFor("orders " + Arrays.toString(rows), () -> orders(list, tab).equals(Arrays.asList(rows)));
    }

    static View orderRow(OrderListActivity list, int tab, int position) {
        return row(orderList(list, tab), position);
    }

    /**
     * Tab 0 lists every order, highest id first.
     */
    private static final String[] ALL = {"1006 已取消", "1005 已完成", "1004 待评价", "1003 待收货", "1002 待发货", "1001 待付款"};

    private OrderDetailActivity detail(int orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class).putExtra("orderId", orderId);
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        // The order number stays empty until the detail reply is shown.
        waitFor("the order detail", () -> !text(detail, R.id.textViewOrderNo).isEmpty());
        return detail;
    }

    @Test
    public void meTabOrderRowsOpenTheTabsByStateAndAnOrderWithItsAddressNames() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.layoutMine);
        View mine = main.getSupportFragmentManager().findFragmentByTag("MainMine").getView();
        click(mine.findViewById(R.id.layoutWaitePay));
        OrderListActivity list = follow(main, OrderListActivity.class);
        // Runs main-looper work posted with delays of up to 200 ms before the selected tab is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TabLayout tabs = list.findViewById(R.id.tabLayout_sliding_tabs);
        assertEquals(5, tabs.getTabCount());
        // The unpaid-orders entry of the me tab opens the list on that state's tab.
        assertEquals("待付款", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        waitForOrders(list, 0, ALL);
        waitForOrders(list, 1, "1001 待付款");
        waitForOrders(list, 2, "1002 待发货");
        waitForOrders(list, 3, "1003 待收货");
        // Tab 4 holds both the finished order and the one waiting for a review.
        waitForOrders(list, 4, "1005 已完成", "1004 待评价");

        click(orderRow(list, 1, 0));
        OrderDetailActivity detail = follow(list, OrderDetailActivity.class);
        waitFor("the address", () -> text(detail, R.id.textViewAddress).equals("北京市市辖区东城区和平里街道阳光花园3栋2单元1102室"));
        assertEquals("张明", text(detail, R.id.textViewAddressName));
        assertEquals("待付款", text(detail, R.id.textViewStatus));
        assertEquals("DD202506150912001001", text(detail, R.id.textViewOrderNo));
        // An unpaid order has no logistics section.
        assertEquals(View.GONE, detail.findViewById(R.id.layoutLogistics).getVisibility());
    }

    /** Which of cancel / the second button an order row shows, and the latter's text. */
    private static String buttons(View row) {
        Button cancel = row.findViewById(R.id.buttonCancel);
        Button pay = row.findViewById(R.id.buttonPay);
        // For example, an unpaid row gives "取消 去支付", and a row with both buttons hidden gives "-".
        return (cancel.getVisibility() == View.VISIBLE ? "取消 " : "") + (pay.getVisibility() == View.VISIBLE ? pay.getText() : "-");
    }

    private String detailButtons(int orderId) {
        OrderDetailActivity detail = detail(orderId);
        // A hidden bottom bar gives "-", which matches what the list rows show for the same
        // orders.
        if (detail.findViewById(R.id.layoutBottom).getVisibility() != View.VISIBLE) return "-";
        View cancel = detail.findViewById(R.id.buttonCancel);
        return (cancel.getVisibility() == View.VISIBLE ? "取消 " : "") + text(detail, R.id.buttonPay);
    }

    @Test
    public void buttonsDependOnTheOrderStateInTheListAndTheDetail() {
        loggedIn();
        OrderListActivity list = start(OrderListActivity.class);
        waitForOrders(list, 0, ALL);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < ALL.length; i++) shown.add(buttons(orderRow(list, 0, i)));
        // The rows follow ALL: cancelled, finished and shipped-pending orders show no buttons, and
        // only the unpaid one can be cancelled.
        assertEquals(Arrays.asList("-", "-", "评价", "确认收货", "-", "取消 去支付"), shown);
        assertEquals(Arrays.asList("-", "-", "评价", "确认收货", "-", "取消 去支付"),
                Arrays.asList(detailButtons(1006), detailButtons(1005), detailButtons(1004), detailButtons(1003),
                        detailButtons(1002), detailButtons(1001)));
    }

    @Test
    public void searchModeFindsOrdersByGoodsName() {
        loggedIn();
        OrderListActivity list = start(OrderListActivity.class);
        // The icon opens a second OrderListActivity in search mode.
        click(list, R.id.imageViewIcon);
        OrderListActivity search = follow(list, OrderListActivity.class);
        assertEquals(View.VISIBLE, search.findViewById(R.id.layoutSearch).getVisibility());
        EditText words = search.findViewById(R.id.editTextSearch);
        words.setText("香蕉");
        // The search runs on the keyboard's search action, so the text alone starts nothing.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForOrders(search, 0, "1004 待评价");
        waitForOrders(search, 4, "1004 待评价");
        waitForOrders(list, 0, ALL); // the list below is not searched
    }

    @Test
    public void cancellingAnUnpaidOrderMovesItToCancelled() {
        loggedIn();
        OrderListActivity list = start(OrderListActivity.class);
        waitForOrders(list, 1, "1001 待付款");
        OrderDetailActivity detail = detail(1001);
        click(detail, R.id.buttonCancel);
        clickInDialog("确定");
        // The detail closes once the cancel is done.
        waitFor("the detail to close", detail::isFinishing);
        waitForOrders(list, 1);
        // Order 1001 leaves the unpaid tab and keeps its place in tab 0, now marked cancelled.
        waitForOrders(list, 0, "1006 已取消", "1005 已完成", "1004 待评价", "1003 待收货", "1002 待发货", "1001 已取消");
    }

    @Test
    public void confirmingReceiptMovesTheOrderToReview() {
        loggedIn();
        OrderListActivity list = start(OrderListActivity.class);
        waitForOrders(list, 3, "1003 待收货");
        // On a row waiting for receipt, buttonPay is the confirm-receipt button.
        click(orderRow(list, 3, 0).findViewById(R.id.buttonPay));
        clickInDialog("确定");
        waitForOrders(list, 3);
        // The order moves from tab 3 to the review tab and is listed after the older entries.
        waitForOrders(list, 4, "1005 已完成", "1004 待评价", "1003 待评价");
        assertEquals("评价", detailButtons(1003));
    }

    @Test
    public void payingFromTheDetailSendsTheOrderToPayment() {
        loggedIn();
        OrderDetailActivity detail = detail(1001);
        click(detail, R.id.buttonPay);
        PayActivity pay = follow(detail, PayActivity.class);
        // The amount to pay is shown with two decimal places.
        assertEquals("89.00", text(pay, R.id.textViewPrice1));
        click(pay, R.id.imageViewAlipaySelect);
        click(pay, R.id.buttonAdd);
        waitForToast("支付失败"); // the server accepted order 1001; the payment stand-in declines
    }

    @Test
    public void shippedOrderShowsTheCarrierAndTimeline() {
        loggedIn();
        OrderDetailActivity detail = detail(1003);
        waitFor("the latest tracking", () -> text(detail, R.id.textViewLogisticsMessage).equals("【深圳】快递员正在派件，电话 13812345678"));
        // The time of the newest tracking step.
        assertEquals("2025-06-12 10:15:00", text(detail, R.id.textViewTime));
        click(detail, R.id.layoutLogistics);
        LogisticsActivity logistics = follow(detail, LogisticsActivity.class);
        assertEquals("顺丰速运", text(logistics, R.id.textViewCompany));
        assertEquals("SF1234567890123", text(logistics, R.id.textViewNumber));
        List<String> steps = new ArrayList<>();
        View timeline = logistics.findViewById(R.id.recyclerViewLogistics);
        // The timeline lists the steps newest first.
        for (int i = 0; i < 3; i++) steps.add(((TextView) row(timeline, i).findViewById(R.id.textViewProgress)).getText().toString());
        assertEquals(Arrays.asList("【深圳】快递员正在派件，电话 13812345678", "【深圳】快件已到达深圳南山集散中心",
                "【北京】商家已发货，顺丰速运已揽收"), steps);
    }

    /** "orderId stateDes" of the rows of the page the manager restored for this tab. */
    private static List<String> restoredOrders(FragmentManager fragments, int tab) {
        // FragmentPagerAdapter tags each page it adds as android:switcher:<pager id>:<position>,
        // so this finds the page the manager restored after recreate without calling getItem.
        View list = fragments.findFragmentByTag("android:switcher:" + R.id.viewPagerOrder + ":" + tab).getView().findViewById(R.id.recyclerViewOrder);
        List<String> rows = new ArrayList<>();
        for (OrderBean o : ShopAppTest.<OrderBean>rows(list)) {
            rows.add(o.getHead().getOrderId() + " " + o.getHead().getStateDes());
        }
        return rows;
    }

    @Test
    public void aRecreatedOrderSearchRestoresEachTabAndStillSearches() {
        loggedIn();
        Intent intent = new Intent(context, OrderListActivity.class).putExtra("isSearch", true);
        // Starts the search mode directly through the isSearch extra.
        ActivityController<OrderListActivity> screen = Robolectric.buildActivity(OrderListActivity.class, intent).setup();
        waitForOrders(screen.get(), 0, ALL);
        // Recreating restores the pages from saved state, and the search must still reach them.
        OrderListActivity search = screen.recreate().get();
        EditText words = search.findViewById(R.id.editTextSearch);
        words.setText("香蕉");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FragmentManager fragments = search.getSupportFragmentManager();
        waitFor("the searched orders", () -> restoredOrders(fragments, 0).equals(Arrays.asList("1004 待评价"))
                && restoredOrders(fragments, 4).equals(Arrays.asList("1004 待评价")));
    }

    @Test
    public void copyAndTrackingTapsDoNothingWhileTheDetailIsMissing() {
        // The detail never loads, so there is no order to copy or track.
        breakToken();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent(context, OrderDetailActivity.class).putExtra("orderId", 1003));
        click(detail, R.id.textViewCopyOrder);
        click(detail, R.id.layoutLogistics);
        // No screen is started and the detail stays open.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }
}
