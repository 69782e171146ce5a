/*
 * Walks the fee screens against the test back end: the overview's five amounts, the bill histories
 * it opens, the type, payment-status and date filters, and paying one bill or several at once. The
 * helpers open the fee list from the main screen, wait for a history list to settle on a count
 * before reading its bill ids, and drive the filter dialogs and the date picker. Paying ends in
 * failure unless the PaidRxPay shadow is configured; with it, the pay screens close and the
 * history reloads.
 */
package com.edu.community.fee;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.community.AppTest;
import com.edu.community.PaidRxPay;
import com.edu.community.R;
import com.edu.community.activity.FeeDetailActivity;
import com.edu.community.activity.FeeHistoryActivity;
import com.edu.community.activity.FeeListActivity;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.MultiplePayFeeActivity;
import com.edu.community.adapter.FeeHistoryAdapter;
import com.edu.community.bean.FeeHistoryBackBean;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Fees overview and bill history with its filters; paying one bill and several. */
public class FeeTest extends AppTest {

    /**
     * Opens the fee list from the second entry (position 1) of the main screen's action list. It
     * returns once the fifth amount holds more than the bare "¥" sign, that is, once the amounts
     * have arrived.
     */
    private FeeListActivity feeList() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        row(main.findViewById(R.id.recyclerViewAction), 1).performClick();
        FeeListActivity list = follow(main, FeeListActivity.class);
        waitFor("amounts due", () -> !text(list, R.id.textViewPrice5).equals("¥"));
        return list;
    }

    private static List<FeeHistoryBackBean.FeeHistoryBean> bills(FeeHistoryActivity history) {
        // Reads the bills from the adapter's data rather than from drawn rows, so rows off screen
        // still count.
        RecyclerView list = history.findViewById(R.id.recyclerViewFee);
        return ((FeeHistoryAdapter) list.getAdapter()).getData();
    }

    /** Ids of the listed bills, once the list has settled on this many. */
    private static List<Integer> ids(FeeHistoryActivity history, int count) {
        // Waiting first keeps the ids from being read while an earlier reply is still filling the
        // list.
        waitFor(count + " bills", () -> bills(history).size() == count);
        List<Integer> ids = new ArrayList<>();
        for (FeeHistoryBackBean.FeeHistoryBean bill : bills(history)) ids.add(bill.getId());
        return ids;
    }

    private static void choose(FeeHistoryActivity history, int filter, String label) {
        click(history, filter);
        // The filter opens a dialog, and the label picks the entry with that text.
        clickInDialog(label);
    }

    private static void pickDate(FeeHistoryActivity history, int field, LocalDate date) {
        click(history, field);
        // The date dialog is taken as the latest dialog, so the field must be clicked first; its
        // year, month and day spinners are found by tag.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("picker_year")).setValue(date.getYear());
        ((NumberPicker) picker.findViewWithTag("picker_month")).setValue(date.getMonthValue());
        ((NumberPicker) picker.findViewWithTag("picker_day")).setValue(date.getDayOfMonth());
        picker.findViewWithTag("picker_ok").performClick();
    }

    private static void open(FeeHistoryActivity history, int position) {
        // Position counts from the top of the current, filtered list.
        row(history.findViewById(R.id.recyclerViewFee), position).findViewById(R.id.feelayout).performClick();
    }

    @Test
    public void overviewShowsWhatIsDueAndOpensTheBillHistories() {
        FeeListActivity list = feeList();
        String firstOfMonth = LocalDate.now().withDayOfMonth(1).toString();
        // The amounts come from the test data; the fifth, 570.00, matches the select-all total of
        // the unpaid other fees in the test further down.
        assertEquals("¥39.80", text(list, R.id.textViewPrice1));
        assertEquals("¥142.10", text(list, R.id.textViewPrice2));
        assertEquals("¥49.20", text(list, R.id.textViewPrice3));
        assertEquals("¥260.00", text(list, R.id.textViewPrice4));
        assertEquals("¥570.00", text(list, R.id.textViewPrice5));
        // LocalDate.toString gives the yyyy-MM-dd form, so the first date must be the first day of
        // the current month in that form.
        assertEquals(firstOfMonth, text(list, R.id.textViewDate1));

        click(list, R.id.layoutWaterFee);
        FeeHistoryActivity bills = follow(list, FeeHistoryActivity.class);
        assertEquals(18, ids(bills, 18).size());
        // Opened from the water-fee entry, the history hides its select-all bar; the select-all
        // test shows it visible after filtering the edit-link history.
        assertEquals(View.GONE, bills.findViewById(R.id.layoutSelectAll_Bg).getVisibility());

        click(list, R.id.layoutOtherFee);
        FeeHistoryActivity others = follow(list, FeeHistoryActivity.class);
        // The expected order lists 302, 304 and 306 first, the unpaid ids that select-all passes
        // on, then the paid 301, 303 and 305; index 1, which is 304, is a parking fee.
        assertEquals(Arrays.asList(302, 304, 306, 301, 303, 305), ids(others, 6));
        assertEquals("停车费", bills(others).get(1).getTypedes());
    }

    @Test
    public void typeStatusAndDateFiltersNarrowTheOtherFees() {
        loggedIn();
        // Started directly with isOtherFee set, after loggedIn(), rather than through the fee
        // list.
        FeeHistoryActivity history = start(FeeHistoryActivity.class, new Intent(context, FeeHistoryActivity.class).putExtra("isOtherFee", true));
        // Waiting for all six first means each later count reflects the filter just chosen.
        ids(history, 6);
        choose(history, R.id.layoutFeeType, "停车费");
        assertEquals(Arrays.asList(304, 303), ids(history, 2));
        assertEquals("停车费", text(history, R.id.textViewType));
        choose(history, R.id.layoutPayType, "已支付");
        // Parking plus paid leaves 303, so 304 is the unpaid parking fee.
        assertEquals(Arrays.asList(303), ids(history, 1));
        choose(history, R.id.layoutPayType, "全部");
        // With the status back to all, the parking type still applies, so two bills return.
        ids(history, 2);

        LocalDate today = LocalDate.now();
        LocalDate lastMonth = today.minusMonths(1).withDayOfMonth(1);
        pickDate(history, R.id.layoutStartDate, lastMonth);
        assertEquals(lastMonth.toString(), text(history, R.id.textStartDate));
        pickDate(history, R.id.layoutEndDate, today);
        // Between the first of last month and today, only 304 of the two parking fees remains.
        assertEquals(Arrays.asList(304), ids(history, 1));
        pickDate(history, R.id.layoutStartDate, today);
        // A start date of today with today as the end leaves no bills.
        ids(history, 0);
        RecyclerView list = history.findViewById(R.id.recyclerViewFee);
        ArrayList<View> empty = new ArrayList<>();
        waitFor("empty view", () -> {
            // findViewsWithText appends to the same list on every poll, so a size of 1 holds only
            // if exactly one matching view turns up the first time any does.
            list.findViewsWithText(empty, "暂无账单", View.FIND_VIEWS_WITH_TEXT);
            return empty.size() == 1;
        });
    }

    @Test
    public void payOneBillFailsWhenThePaymentIsNotMade() {
        FeeListActivity list = feeList();
        click(list, R.id.textViewEdit);
        FeeHistoryActivity history = follow(list, FeeHistoryActivity.class);
        // Opened through the edit link, the history again holds 18 bills, led by 209, whose detail
        // follows.
        assertEquals(209, (int) ids(history, 18).get(0));
        open(history, 0);
        FeeDetailActivity detail = follow(history, FeeDetailActivity.class);
        // The detail screen uses the fullwidth "￥", not the overview's "¥", so these checks use a
        // different character.
        waitFor("detail", () -> text(detail, R.id.textViewAmount).startsWith("￥"));
        assertEquals("水费", text(detail, R.id.textViewType));
        assertEquals("￥39.80", text(detail, R.id.textViewAmount));
        click(detail, R.id.buttonPay);
        // Paying before choosing a method only raises a toast.
        waitForToast("请选择支付方式");
        click(detail, R.id.imageViewAlipaySelect);
        click(detail, R.id.buttonPay);
        // Without the PaidRxPay shadow the payment is not made, so the detail reports failure and
        // stays open.
        waitForToast("支付失败");
        assertFalse(detail.isFinishing());
    }

    @Test
    public void selectAllTakesOnlyUnpaidBillsToPayTogether() {
        FeeListActivity list = feeList();
        click(list, R.id.textViewEdit);
        FeeHistoryActivity history = follow(list, FeeHistoryActivity.class);
        ids(history, 18);
        choose(history, R.id.layoutFeeType, "其他");
        assertEquals(Arrays.asList(302, 304, 306, 301, 303, 305), ids(history, 6));
        // Once the history is filtered to other fees, the select-all bar shows, unlike the
        // water-fee history.
        assertEquals(View.VISIBLE, history.findViewById(R.id.layoutSelectAll_Bg).getVisibility());
        click(history, R.id.imageViewSelectAll);
        // Select-all sums only the unpaid 302, 304 and 306 into 570.00, and only those ids reach
        // the pay screen as the comma-joined idList.
        assertEquals("570.00", text(history, R.id.textViewPrice1));
        click(history, R.id.buttonOrder);
        MultiplePayFeeActivity pay = follow(history, MultiplePayFeeActivity.class);
        assertEquals("302,304,306", pay.getIntent().getStringExtra("idList"));
        assertEquals("570.00", text(pay, R.id.textViewPrice1));
        click(pay, R.id.buttonAdd);
        waitForToast("请选择支付方式");
        click(pay, R.id.imageViewWechatSelect);
        click(pay, R.id.buttonAdd);
        waitForToast("支付失败");
    }

    /** The other fees' history filtered to the two parking fees, both selected. */
    private FeeHistoryActivity parkingFeesAllSelected() {
        loggedIn();
        FeeHistoryActivity history = start(FeeHistoryActivity.class, new Intent(context, FeeHistoryActivity.class).putExtra("isOtherFee", true));
        ids(history, 6);
        choose(history, R.id.layoutFeeType, "停车费");
        ids(history, 2);
        click(history, R.id.imageViewSelectAll);
        // Only the unpaid 304 is taken by select-all, so 300.00 is its amount alone.
        assertEquals("300.00", text(history, R.id.textViewPrice1));
        return history;
    }

    @Test
    @Config(shadows = PaidRxPay.class)
    public void paymentMadeClosesThePayScreensAndReloadsTheHistory() {
        FeeHistoryActivity history = parkingFeesAllSelected();
        open(history, 0);
        FeeDetailActivity detail = follow(history, FeeDetailActivity.class);
        // Row 0 of the parking list is 304, whose detail shows ￥300.00.
        waitFor("detail", () -> text(detail, R.id.textViewAmount).equals("￥300.00"));
        click(detail, R.id.imageViewWechatSelect);
        click(detail, R.id.buttonPay);
        waitForToast("支付成功");
        // A paid detail screen closes itself.
        assertTrue(detail.isFinishing());
        // The reloaded history still lists both bills, and its total reads 0.00.
        waitFor("reloaded history", () -> bills(history).size() == 2 && text(history, R.id.textViewPrice1).equals("0.00"));

        // Selecting all again and ordering opens the several-bills pay screen. That screen closes
        // after paying and again leaves the history reloaded at 0.00.
        click(history, R.id.imageViewSelectAll);
        click(history, R.id.buttonOrder);
        MultiplePayFeeActivity pay = follow(history, MultiplePayFeeActivity.class);
        click(pay, R.id.imageViewAlipaySelect);
        click(pay, R.id.buttonAdd);
        waitFor("paid", pay::isFinishing);
        waitFor("reloaded history", () -> bills(history).size() == 2 && text(history, R.id.textViewPrice1).equals("0.00"));
    }

    @Test
    public void aFilterWhoseRequestFailsLeavesNoTotalToPay() {
        FeeHistoryActivity history = parkingFeesAllSelected();
        // The token is broken after the list has loaded, so only the filter's own request fails.
        breakToken();
        choose(history, R.id.layoutPayType, "未支付");
        waitFor("the total of the emptied list", () -> text(history, R.id.textViewPrice1).equals("0.00"));
        // With the list emptied, the total is 0.00 and ordering is disabled.
        assertFalse(history.findViewById(R.id.buttonOrder).isEnabled());
    }
}
