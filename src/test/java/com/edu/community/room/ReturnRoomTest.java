/*
 * Walks the move-out flow. `returnRoom` opens the status screen from home shortcut 3 and waits for
 * its status. The apply screen takes a date from a picker dialog and then shows terms that must be
 * agreed to. Back on the status screen, the apply button changes to a cancel action, and a
 * progress timeline lists the request. The other tests cover applying without a date and a status
 * that failed to load.
 */
package com.edu.community.room;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.community.AppTest;
import com.edu.community.R;
import com.edu.community.activity.ApplyForReturnRoomActivity;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.ReturnRoomActivity;
import com.edu.community.activity.ReturnRoomProgressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Move-out status, applying after the terms, the progress timeline, cancelling. */
public class ReturnRoomTest extends AppTest {

    /**
     * The status text starts empty and is filled by an asynchronous request. Waiting until it is
     * non-empty makes the assertions that follow read the loaded state.
     */
    private ReturnRoomActivity returnRoom() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        row(main.findViewById(R.id.recyclerViewAction), 3).performClick();
        ReturnRoomActivity room = follow(main, ReturnRoomActivity.class);
        waitFor("move-out status", () -> !text(room, R.id.textViewStatus).isEmpty());
        return room;
    }

    @Test
    public void applyAfterTheTermsFollowTheProgressAndCancel() {
        ReturnRoomActivity room = returnRoom();
        assertEquals("未申请退房", text(room, R.id.textViewStatus));
        assertEquals(View.GONE, room.findViewById(R.id.layoutProgress).getVisibility());
        click(room, R.id.buttonApply);
        ApplyForReturnRoomActivity apply = follow(room, ApplyForReturnRoomActivity.class);
        assertEquals("阳光花园3栋2单元1102室", text(apply, R.id.textViewAddress));

        // A date ten days ahead is in the future whatever day the test runs.
        LocalDate day = LocalDate.now().plusDays(10);
        click(apply, R.id.layoutReturnDate);
        // The date picker is the latest dialog. Its wheels and OK button are found by tag inside
        // its decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("picker_year")).setValue(day.getYear());
        ((NumberPicker) picker.findViewWithTag("picker_month")).setValue(day.getMonthValue());
        ((NumberPicker) picker.findViewWithTag("picker_day")).setValue(day.getDayOfMonth());
        picker.findViewWithTag("picker_ok").performClick();
        // The chosen day is shown in the ISO form of LocalDate.toString, year-month-day with
        // two-digit month and day.
        assertEquals(day.toString(), text(apply, R.id.textViewDate));
        // The first press of apply only reveals the terms panel. Agreeing to the terms is what
        // sends the application and finishes this screen.
        click(apply, R.id.buttonApply);
        waitFor("terms", () -> apply.findViewById(R.id.layoutStatute).getVisibility() == View.VISIBLE);
        assertEquals("退房须知", text(apply, R.id.textStatuteTitle));
        click(apply, R.id.buttonAgree);
        waitFor("application sent", apply::isFinishing);

        // The status screen reloads once the apply screen is gone. The button text changing to the
        // cancel label shows that the reload has landed.
        waitFor("applied status", () -> text(room, R.id.buttonApply).equals("取消申请"));
        assertEquals("已申请，等待物业审核", text(room, R.id.textViewStatus));
        click(room, R.id.layoutProgress);
        ReturnRoomProgressActivity progress = follow(room, ReturnRoomProgressActivity.class);
        RecyclerView timeline = progress.findViewById(R.id.recyclerViewProgress);
        waitFor("timeline", () -> timeline.getAdapter() != null);
        assertEquals("已申请，等待物业审核", text(progress, R.id.textViewProgress));
        // A fresh application has a single timeline entry, and its text ends with the chosen date.
        assertEquals(1, timeline.getAdapter().getItemCount());
        assertTrue(text(row(timeline, 0), R.id.textViewProgress).endsWith("提交退房申请，退房日期 " + day));

        // The same button now cancels, behind a confirm dialog.
        click(room, R.id.buttonApply);
        clickInDialog("确定");
        waitForToast("取消成功");
        waitFor("status after cancel", () -> text(room, R.id.buttonApply).equals("申请退房"));
        assertEquals("未申请退房", text(room, R.id.textViewStatus));
        // After the cancel, the button opens the apply screen again instead of asking to cancel.
        click(room, R.id.buttonApply);
        follow(room, ApplyForReturnRoomActivity.class);
    }

    @Test
    public void applyingWithoutADateAsksForOne() {
        ReturnRoomActivity room = returnRoom();
        click(room, R.id.buttonApply);
        ApplyForReturnRoomActivity apply = follow(room, ApplyForReturnRoomActivity.class);
        click(apply, R.id.buttonApply);
        waitForToast("请选择退房日期");
        // Without a date the terms panel never appears.
        assertEquals(View.GONE, apply.findViewById(R.id.layoutStatute).getVisibility());
    }

    /**
     * Takes a View such as a timeline row. Calls that pass an activity resolve to a different
     * helper, because an Activity is not a View.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void applyWhenTheStatusFailedToLoadDoesNothing() {
        // With the token broken, the status request fails and reports it by toast.
        breakToken();
        ReturnRoomActivity room = start(ReturnRoomActivity.class);
        waitForToast("获取失败");
        click(room, R.id.buttonApply);
        // Apply must start no screen while the status is unknown. `getNextStartedActivity` returns
        // null when nothing was started.
        assertNull(shadowOf(room).getNextStartedActivity());
    }
}
