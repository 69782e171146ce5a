/*
 * Covers the feedback form opened from the me tab: the problem text's input filter and counter,
 * the photo grid filled through MineTest.pickPictures, and sending. addPhotos taps whatever cell
 * is last in the grid. That cell is the add cell while fewer than four photos are shown. The
 * sending test also fetches the two uploaded photos over plain HTTP to check the server has them.
 */
package com.edu.community.mine;

import android.widget.EditText;

import com.edu.community.R;
import com.edu.community.activity.FeedbackActivity;
import com.edu.community.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback with photos. */
public class FeedbackTest extends MineTest {

    private FeedbackActivity feedback() {
        MainActivity main = meTab();
        me.findViewById(R.id.layoutFeedback).performClick();
        return follow(main, FeedbackActivity.class);
    }

    private static void type(FeedbackActivity feedback, int id, String text) {
        ((EditText) feedback.findViewById(id)).setText(text);
    }

    /** Taps the grid's last cell (the add button) and picks these pictures in the gallery. */
    private static void addPhotos(FeedbackActivity feedback, String... files) {
        // The add cell is part of the adapter data. With no photos, rows() is 1 and position 0 is
        // tapped; with two photos, position 2 is tapped.
        row(feedback, R.id.recyclerViewTakePhoto, rows(feedback, R.id.recyclerViewTakePhoto) - 1).performClick();
        pickPictures(feedback, files);
    }

    /**
     * Only the HTTP status is read; the body is never fetched.
     */
    private static int served(String url) throws Exception {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    @Test
    public void feedbackWithPhoneAndTwoPhotosIsSent() throws Exception {
        FeedbackActivity feedback = feedback();
        type(feedback, R.id.editTextProblem, "门口路灯坏了，请尽快维修！");
        // The counter shows the character count against a 500 limit; this text has 13 characters.
        assertEquals("13/500", text(feedback, R.id.textViewTextCount));
        type(feedback, R.id.editTextPhone, "13800000000");
        addPhotos(feedback, "repair1.png", "repair2.png");
        assertEquals("2/4", text(feedback, R.id.textViewImageCount));
        waitForRecompressedPhotos(feedback, R.id.recyclerViewTakePhoto);
        assertPickedPicturesUnchanged();
        feedback.findViewById(R.id.buttonAdd).performClick();
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
        // Uploads are stored as numbered files under the server's files path, one per photo.
        assertEquals(HttpURLConnection.HTTP_OK, served(context.getString(R.string.base_url) + "files/feedback_1.jpg"));
        assertEquals(HttpURLConnection.HTTP_OK, served(context.getString(R.string.base_url) + "files/feedback_2.jpg"));
    }

    @Test
    public void emptyTextIsNotSent() {
        FeedbackActivity feedback = feedback();
        feedback.findViewById(R.id.buttonAdd).performClick();
        waitForToast("请填写问题描述");
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void inputFilterKeepsLettersDigitsChineseAndPunctuationUpTo500() {
        FeedbackActivity feedback = feedback();
        type(feedback, R.id.editTextProblem, "Wi-Fi 坏了 $5");
        // The spaces and '$' are dropped while the hyphen is kept, which leaves 8 characters.
        assertEquals("Wi-Fi坏了5", text(feedback, R.id.editTextProblem));
        assertEquals("只能输入数字、中英文、标点符号", ShadowToast.getTextOfLatestToast());
        assertEquals("8/500", text(feedback, R.id.textViewTextCount));

        // Builds 501 copies of one character; the field keeps 500.
        type(feedback, R.id.editTextProblem, new String(new char[501]).replace('\0', '好'));
        assertEquals("500/500", text(feedback, R.id.textViewTextCount));
    }

    @Test
    public void atMostFourPhotosAndDeletingOneBringsBackTheAddCell() {
        FeedbackActivity feedback = feedback();
        // Five pictures are picked, but only four are kept, and with four the add cell is gone.
        addPhotos(feedback, "repair1.png", "repair2.png", "repair3.png", "user1.png", "user2.png");
        assertEquals("4/4", text(feedback, R.id.textViewImageCount));
        assertEquals(4, rows(feedback, R.id.recyclerViewTakePhoto));
        // Position 3 is the fourth photo, since no add cell follows it.
        row(feedback, R.id.recyclerViewTakePhoto, 3).performLongClick();
        clickInDialog("确定");
        assertEquals("3/4", text(feedback, R.id.textViewImageCount));
        // With three photos the add cell comes back, so the grid holds four cells again.
        assertEquals(4, rows(feedback, R.id.recyclerViewTakePhoto));
    }
}
