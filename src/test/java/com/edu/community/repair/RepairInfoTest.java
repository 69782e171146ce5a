/*
 * Covers the repair detail screen and paying a repair fee. Opening a finished repair from the list
 * shows its title, feedback, time, repairer, fee, materials and a picture matching the seed file.
 * Paying it with a channel chosen is declined, and both screens stay open. Under the PaidRxPay
 * shadow a paid fee finishes both screens. A table test maps each of the eight seed repairs to its
 * status label and to which sections are visible. The last test checks that a reply arriving for a
 * destroyed screen changes nothing.
 */
package com.edu.community.repair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.community.AppTest;
import com.edu.community.PaidRxPay;
import com.edu.community.R;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.PayActivity;
import com.edu.community.activity.RepairInfoActivity;
import com.edu.community.activity.RepairListActivity;
import com.edu.community.adapter.TenantPhotoAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import static com.edu.community.repair.RepairListTest.ids;
import static com.edu.community.repair.RepairListTest.rowText;
import static com.edu.community.repair.RepairListTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Repair detail, and paying the repair fee through the payment stand-in. */
public class RepairInfoTest extends AppTest {

    /**
     * Opens a detail by id and treats a non-empty status text as proof that the server's reply has
     * been applied.
     */
    static RepairInfoActivity detail(int id) {
        Context context = RuntimeEnvironment.getApplication();
        RepairInfoActivity info = start(RepairInfoActivity.class, new Intent(context, RepairInfoActivity.class).putExtra("id", id));
        waitFor("repair " + id, () -> !text(info, R.id.textViewStatus).isEmpty());
        return info;
    }

    /**
     * Only VISIBLE counts, so both INVISIBLE and GONE views read as not shown.
     */
    static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Whether a view on the screen shows this text (the fee's id is also used in the material rows). */
    static boolean showsText(Activity screen, String text) {
        // Searches the whole window for views whose text contains the given text, because the
        // fee's view id repeats in the material rows and a lookup by id could hit a different
        // view.
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void detailOfAFinishedRepairThenThePaymentIsDeclined() throws IOException {
        loggedIn();
        RepairListActivity list = RepairListTest.fromHome(start(MainActivity.class), 0, RepairListActivity.class);
        RecyclerView all = tab(list, 0);
        waitFor("the repairs", () -> ids(all).size() == 8);
        // The row at index 4 opens the repair whose status is finished, which the table test below
        // gives as id 4.
        row(all, 4).performClick();
        RepairInfoActivity info = follow(list, RepairInfoActivity.class);
        waitFor("the detail", () -> text(info, R.id.textViewStatus).equals("维修结束"));
        assertEquals("空调外机异响", text(info, R.id.textViewTitle));
        assertEquals("维修结束，更换减震垫，请支付维修费120.00元", text(info, R.id.textViewFeedback));
        assertEquals("2025-06-06 11:00:00", text(info, R.id.textViewTime));
        assertEquals("王师傅", text(info, R.id.textName));
        assertEquals("13700001111", text(info, R.id.textPhone));
        assertTrue(showsText(info, "120.00"));
        RecyclerView materials = info.findViewById(R.id.recyclerViewRepairItem);
        assertEquals("减震垫", rowText(row(materials, 0), R.id.textViewGoodsName));
        assertEquals("X4", rowText(row(materials, 1), R.id.textViewCount));
        RecyclerView pictures = info.findViewById(R.id.recyclerViewImage);
        String url = ((TenantPhotoAdapter) pictures.getAdapter()).getData().get(0);
        // The picture URL served for this repair must return exactly the seed repair3.png bytes.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/repair3.png")), AddRepairTest.download(url));
        assertTrue(shown(info, R.id.layoutPay));
        assertFalse(shown(info, R.id.layoutComment));

        info.findViewById(R.id.buttonPay).performClick();
        PayActivity pay = follow(info, PayActivity.class);
        assertEquals("120.00", text(pay, R.id.textViewPrice1));
        click(pay.findViewById(R.id.imageViewAlipaySelect));
        pay.findViewById(R.id.buttonAdd).performClick();
        // A declined payment leaves both the pay screen and the detail open so the user can retry.
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());
        assertFalse(info.isFinishing());
    }

    @Test
    @Config(shadows = PaidRxPay.class)
    public void aPaidFeeClosesThePayAndDetailScreens() {
        loggedIn();
        RepairInfoActivity info = detail(4);
        info.findViewById(R.id.buttonPay).performClick();
        PayActivity pay = follow(info, PayActivity.class);
        click(pay.findViewById(R.id.imageViewWechatSelect));
        pay.findViewById(R.id.buttonAdd).performClick();
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        // A successful payment also finishes the detail that started it.
        assertTrue(info.isFinishing());
    }

    @Test
    public void theStateDecidesLabelMaterialsPayAndRate() {
        loggedIn();
        String[] labels = {"未派单", "已派单", "正在处理", "维修结束", "已支付", "已评价", "已完成", "已取消"};
        // Ids 1 to 8 index the labels as id - 1; for example id 4 expects the finished label, the
        // materials and pay sections, and the repairer section.
        for (int id = 1; id <= 8; id++) {
            RepairInfoActivity info = detail(id);
            assertEquals(labels[id - 1], text(info, R.id.textViewStatus));
            // Materials show for ids 4 to 7, pay only for 4 and rating only for 5; repairer shows
            // for all but 1 and 8, so id 8 shows none of these sections.
            assertEquals("materials of " + id, id > 3 && id < 8, shown(info, R.id.layoutRepairItem));
            assertEquals("pay on " + id, id == 4, shown(info, R.id.layoutPay));
            assertEquals("rate on " + id, id == 5, shown(info, R.id.layoutComment));
            assertEquals("repairer of " + id, id != 1 && id != 8, shown(info, R.id.layoutRepairer));
        }
    }

    @Test
    public void payingWithoutChoosingAChannelAsksForOne() {
        loggedIn();
        RepairInfoActivity info = detail(4);
        info.findViewById(R.id.buttonPay).performClick();
        PayActivity pay = follow(info, PayActivity.class);
        pay.findViewById(R.id.buttonAdd).performClick();
        // Without a chosen channel the pay screen refuses with a message and starts no payment.
        waitForToast("请选择支付方式");
    }

    @Test
    public void aDetailArrivingAfterTheScreenIsLeftIsDropped() {
        loggedIn();
        // The screen is created, which sends its request, and then destroyed before the reply can
        // arrive.
        ActivityController<RepairInfoActivity> left = Robolectric.buildActivity(RepairInfoActivity.class,
                new Intent(context, RepairInfoActivity.class).putExtra("id", 4)).create();
        left.destroy();
        // The second screen's reply comes after the first, so once this call returns the destroyed
        // screen's reply has had its chance to land.
        detail(4); // opened again: its reply comes after the first one
        // Its status stays empty, showing that the reply for the destroyed screen was dropped.
        assertEquals("", text(left.get(), R.id.textViewStatus));
    }
}
