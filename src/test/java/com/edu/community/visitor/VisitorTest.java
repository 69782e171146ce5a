/*
 * Drives the visitor screens end to end in Robolectric: it logs in, opens the list or the add
 * form, and waits until the adapter's data reaches the expected size after each server round trip.
 * The static helpers read rows straight from the list's VisitorAdapter and fill the add form,
 * including the date-time picker dialog. The tests cover adding, viewing the QR code and deleting
 * a visitor, the form's checks in order, ten-row paging, and a retry after a failed page load.
 */
package com.edu.community.visitor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.community.AppTest;
import com.edu.community.R;
import com.edu.community.activity.AddVisitorActivity;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.VisitorListActivity;
import com.edu.community.adapter.VisitorAdapter;
import com.edu.community.bean.VisitorBean;
import com.edu.community.repair.AddRepairTest;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;

import static com.edu.community.repair.RepairListTest.fromHome;
import static com.edu.community.repair.RepairListTest.rowText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Visitors listed, added with start and end times, deleted; their QR code is served. */
public class VisitorTest extends AppTest {

    /**
     * Read from the current calendar, so the year wheel and the expected time strings agree in any
     * year.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    static List<VisitorBean> visitors(VisitorListActivity list) {
        return ((VisitorAdapter) ((RecyclerView) list.findViewById(R.id.recyclerViewVisitor)).getAdapter()).getData();
    }

    static String name(VisitorListActivity list, int position) {
        return rowText(row(list.findViewById(R.id.recyclerViewVisitor), position), R.id.textViewVisitorName);
    }

    /** Opens the date-time picker of this field, turns the wheels to the time and presses 确定. */
    static void pickTime(Activity add, int field, int month, int day, int hour, int minute) {
        click(add.findViewById(field));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Values line up index by index with the wheel tags below. A month of 7 is shown as "07"
        // in the form, as the assertion in the first test expects.
        int[] values = {YEAR, month, day, hour, minute};
        String[] wheels = {"picker_year", "picker_month", "picker_day", "picker_hour", "picker_minute"};
        for (int i = 0; i < wheels.length; i++) {
            ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag(wheels[i])).setValue(values[i]);
        }
        click(picker.getWindow().getDecorView().findViewWithTag("picker_ok"));
    }

    static void fill(Activity add, String name, String phone) {
        ((EditText) add.findViewById(R.id.editTextVisitorName)).setText(name);
        ((EditText) add.findViewById(R.id.editTextVisitorPhone)).setText(phone);
    }

    @Test
    public void addAVisitorSeeItsQrCodeAndDeleteIt() throws IOException {
        loggedIn();
        VisitorListActivity list = fromHome(start(MainActivity.class), 4, VisitorListActivity.class);
        // The list starts with two visitors already on the server.
        waitFor("the seed visitors", () -> visitors(list).size() == 2);
        assertEquals("赵敏", name(list, 0));

        click(list.findViewById(R.id.textViewEdit));
        AddVisitorActivity add = follow(list, AddVisitorActivity.class);
        fill(add, "刘洋", "13712345678");
        ((EditText) add.findViewById(R.id.editTextVisitorCarNo)).setText("京B54321");
        ((EditText) add.findViewById(R.id.editTextRemarks)).setText("送家具");
        pickTime(add, R.id.layoutVisitorTime, 7, 1, 9, 30);
        pickTime(add, R.id.layoutVisitorTimeEnd, 7, 1, 11, 0);
        assertEquals(YEAR + "-07-01 09:30", text(add, R.id.textViewTime));
        click(add.findViewById(R.id.buttonAdd));
        waitForToast("提交完成");
        assertTrue(add.isFinishing());

        waitFor("the new visitor on top", () -> visitors(list).size() == 3);
        RecyclerView rows = list.findViewById(R.id.recyclerViewVisitor);
        assertEquals("刘洋", name(list, 0));
        // The list row shows seconds as ":00", which the form's own field (checked above) leaves
        // out.
        assertEquals(YEAR + "-07-01 09:30:00", rowText(row(rows, 0), R.id.textViewVisitorTime));
        assertEquals(YEAR + "-07-01 11:00:00", rowText(row(rows, 0), R.id.textViewVisitorTimeEnd));

        click(row(rows, 0).findViewById(R.id.textViewCode));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The bytes fetched from the row's QR code mark must equal the image file at this path.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/qrcode.png")),
                AddRepairTest.download(visitors(list).get(0).getQrcodeMark()));
        ShadowDialog.getLatestDialog().dismiss();

        // A long press asks for confirmation, and deleting only happens after 确定.
        row(rows, 0).performLongClick();
        clickInDialog("确定");
        waitFor("the visitor to be gone", () -> visitors(list).size() == 2);
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("the reloaded list", () -> visitors(list).size() == 2 && visitors(list).get(0).getId() == 2);
    }

    @Test
    public void nameAndPhoneThenBothTimesWithStartBeforeEndAreRequired() {
        loggedIn();
        AddVisitorActivity add = start(AddVisitorActivity.class);
        fill(add, "刘洋", "");
        click(add.findViewById(R.id.buttonAdd));
        waitForToast("必须填写姓名和电话");
        fill(add, "刘洋", "13712345678");
        pickTime(add, R.id.layoutVisitorTime, 7, 1, 14, 0);
        click(add.findViewById(R.id.buttonAdd));
        // The form checks in a fixed order: name and phone, then both times, then start before
        // end. Only after the end time is set can the 14:00 to 9:00 case reach the third check.
        waitForToast("必须填写日期");
        pickTime(add, R.id.layoutVisitorTimeEnd, 7, 1, 9, 0);
        click(add.findViewById(R.id.buttonAdd));
        waitForToast("开始时间必须小于结束时间");
        assertFalse(add.isFinishing());
    }

    @Test
    public void theListLoadsTenAtATime() throws IOException {
        loggedIn();
        // Nine new visitors plus the two seeds make 11, one more than a page.
        for (int i = 0; i < 9; i++) {
            // Each save must answer code "200", or the page counts below would be wrong.
            assertEquals("200", RetrofitFactory.getInstance().getService().saveVisitor("访客" + i, "1370000000" + i, "",
                    YEAR + "-07-01 09:00:00", YEAR + "-07-01 10:00:00", "").execute().body().getCode());
        }
        VisitorListActivity list = start(VisitorListActivity.class);
        waitFor("the first page", () -> visitors(list).size() == 10);
        // With 10 rows the paging footer sits at position 10. Binding it in its waiting state
        // makes the adapter ask for the next page.
        row(list.findViewById(R.id.recyclerViewVisitor), 10);
        waitFor("the second page", () -> visitors(list).size() == 11);
        // The eleventh row is the oldest seed visitor.
        assertEquals("王磊", visitors(list).get(10).getVisitorName());
    }

    @Test
    public void aPageWhoseRequestFailsIsAskedAgainFromTheFooter() throws IOException {
        loggedIn();
        for (int i = 0; i < 9; i++) {
            RetrofitFactory.getInstance().getService().saveVisitor("访客" + i, "1370000000" + i, "",
                    YEAR + "-07-01 09:00:00", YEAR + "-07-01 10:00:00", "").execute();
        }
        VisitorListActivity list = start(VisitorListActivity.class);
        waitFor("the first page", () -> visitors(list).size() == 10);
        // A page load started after this call is expected to fail, so the footer should show its
        // fail view.
        breakToken();
        RecyclerView rows = list.findViewById(R.id.recyclerViewVisitor);
        row(rows, 10);
        // The holder at position 10 must exist before its fail view can be read.
        waitFor("the footer to show the failure", () -> rows.findViewHolderForAdapterPosition(10) != null
                && row(rows, 10).findViewById(R.id.custom_load_more_fail).getVisibility() == View.VISIBLE);
        // Logging in again before the tap lets the retried request succeed.
        loggedIn();
        // A tap on a failed footer resets it to waiting and rebinds it, and that bind asks for the
        // page again.
        click(row(rows, 10));
        waitFor("the second page", () -> visitors(list).size() == 11);
        assertEquals("王磊", visitors(list).get(10).getVisitorName());
    }
}
