/*
 * Rates repair 5, which is in the paid state. Opening the rating from the detail screen finishes
 * that detail. A four-star rating with text then sets the repair to rated, and its feedback line
 * shows the stars and the comment. The second test checks the messages for missing text and
 * missing stars.
 */
package com.edu.community.repair;

import android.widget.EditText;

import com.edu.community.AppTest;
import com.edu.community.R;
import com.edu.community.activity.RepairCommentActivity;
import com.edu.community.activity.RepairInfoActivity;
import com.edu.community.customview.StarBar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rate a paid repair. */
public class RepairCommentTest extends AppTest {

    /**
     * Opens repair 5's detail, waits for it to load, and taps the comment button; the caller gets
     * only the rating screen.
     */
    RepairCommentActivity openRating() {
        loggedIn();
        RepairInfoActivity info = RepairInfoTest.detail(5);
        info.findViewById(R.id.buttonComment).performClick();
        RepairCommentActivity rate = follow(info, RepairCommentActivity.class);
        // The detail finishes when the rating opens, so later checks must open the detail again.
        assertTrue(info.isFinishing());
        return rate;
    }

    @Test
    public void ratingAPaidRepairMarksItRated() {
        RepairCommentActivity rate = openRating();
        assertEquals("入户门锁更换", text(rate, R.id.textViewQuestionTitle));
        assertEquals("住户已支付维修费180.00元", text(rate, R.id.textViewFeedback));
        ((StarBar) rate.findViewById(R.id.starBar)).setStarMark(4);
        // Four stars show the same grade label as on the goods-review screen.
        assertEquals("很好", text(rate, R.id.textGrade));
        ((EditText) rate.findViewById(R.id.editComment)).setText("师傅很负责");
        rate.findViewById(R.id.textViewEdit).performClick();
        waitForToast("提交成功");
        assertTrue(rate.isFinishing());

        // A newly opened detail is what reflects the submitted rating, since the old one has
        // finished.
        RepairInfoActivity info = RepairInfoTest.detail(5);
        assertEquals("已评价", text(info, R.id.textViewStatus));
        assertEquals("住户评价（4星）：师傅很负责", text(info, R.id.textViewFeedback));
        // Once rated, the comment section is hidden so the repair cannot be rated twice.
        assertFalse(RepairInfoTest.shown(info, R.id.layoutComment));
    }

    @Test
    public void emptyCommentAndNoStarsShowTheMessages() {
        RepairCommentActivity rate = openRating();
        ((StarBar) rate.findViewById(R.id.starBar)).setStarMark(5);
        rate.findViewById(R.id.textViewEdit).performClick();
        // Five stars with empty text gives the text message first.
        waitForToast("请填写评价");
        ((StarBar) rate.findViewById(R.id.starBar)).setStarMark(0);
        ((EditText) rate.findViewById(R.id.editComment)).setText("很好");
        rate.findViewById(R.id.textViewEdit).performClick();
        // Zero stars is refused even with text present, and the screen stays open.
        waitForToast("请选择评分");
        assertFalse(rate.isFinishing());
    }
}
