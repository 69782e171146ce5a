/*
 * Drives the goods-review screen through the whole flow. A logged-in user opens order 1004 from
 * the order list, sets stars and text, attaches two gallery pictures and submits. The order then
 * lists as completed, and goods 3's comment list gains the review with its star level and two
 * pictures. The other tests check the refusal messages and the photo grid's limit of eight. The
 * helpers rely on the photo grid keeping an add-photo cell, of type ADDNEW, as its last row while
 * fewer than eight photos are shown.
 */
package com.edu.community.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.edu.community.R;
import com.edu.community.activity.AddGoodsCommentActivity;
import com.edu.community.activity.GoodsCommentListActivity;
import com.edu.community.activity.OrderDetailActivity;
import com.edu.community.activity.OrderListActivity;
import com.edu.community.bean.CommentBean;
import com.edu.community.bean.PhotoBean;
import com.edu.community.customview.StarBar;
import com.edu.community.shop.ShopAppTest;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Review a received order with stars, text and photos. */
public class ReviewTest extends ShopAppTest {

    /** Taps the add-photo cell and answers the gallery with copies of a seed picture. */
    private static void addPhotos(AddGoodsCommentActivity add, int count) throws IOException {
        // The last row is tapped because the add-photo cell sits at the end of the grid; with
        // eight photos it is gone, as the third test asserts.
        List<PhotoBean> photos = rows(add, R.id.recyclerViewPhoto);
        click(row(add.findViewById(R.id.recyclerViewPhoto), photos.size() - 1));
        // The tap must have started an activity for result; its intent is kept so the reply below
        // is routed back as the answer to that same request.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Intent data = new Intent();
        for (int i = 0; i < count; i++) {
            // Files are named gallery0.png, gallery1.png and so on. REPLACE_EXISTING lets a second
            // call in the same test overwrite them instead of failing on existing files.
            File file = new File(add.getCacheDir(), "gallery" + i + ".png");
            Files.copy(Paths.get("stubs/server/files/comment1.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // A ClipData can only be built around a first item, so later items are appended to it;
            // with a count of zero the reply carries no clip data at all.
            if (i == 0) data.setClipData(new ClipData("pictures", new String[]{"image/png"}, item));
            else data.getClipData().addItem(item);
        }
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, data);
    }

    /**
     * Counts real photos by skipping the ADDNEW placeholder, so two photos plus the add cell give
     * 2.
     */
    private static int photoCount(AddGoodsCommentActivity add) {
        int n = 0;
        for (PhotoBean p : ShopAppTest.<PhotoBean>rows(add, R.id.recyclerViewPhoto)) if (!"ADDNEW".equals(p.getType())) n++;
        return n;
    }

    /**
     * A long press asks for confirmation in a dialog; the photo is removed only once the confirm
     * button is tapped.
     */
    private static void deletePhoto(AddGoodsCommentActivity add, int position) {
        row(add.findViewById(R.id.recyclerViewPhoto), position).performLongClick();
        clickInDialog("确定");
    }

    /**
     * Opens the review screen straight on an order id passed as the "id" extra, skipping the list
     * and detail screens.
     */
    private AddGoodsCommentActivity review(int orderId) {
        return start(AddGoodsCommentActivity.class, new Intent(context, AddGoodsCommentActivity.class).putExtra("id", orderId));
    }

    /**
     * Stars and text are set directly on the views; four stars produce the grade label checked in
     * the first test.
     */
    private static void write(AddGoodsCommentActivity add, int stars, String text) {
        ((StarBar) add.findViewById(R.id.starBar)).setStarMark(stars);
        ((EditText) add.findViewById(R.id.editComment)).setText(text);
    }

    @Test
    public void reviewWithStarsTextAndPhotosShowsInTheGoodsCommentsAndClosesTheOrder() throws IOException {
        loggedIn();
        OrderListActivity list = start(OrderListActivity.class);
        OrderTest.waitForOrders(list, 4, "1005 已完成", "1004 待评价");
        click(OrderTest.orderRow(list, 4, 1));
        OrderDetailActivity detail = follow(list, OrderDetailActivity.class);
        // The detail screen reuses buttonPay as its review button, and its label only reads as
        // review once the order has loaded.
        waitFor("the review button", () -> text(detail, R.id.buttonPay).equals("评价"));
        click(detail, R.id.buttonPay);
        AddGoodsCommentActivity add = follow(detail, AddGoodsCommentActivity.class);
        write(add, 4, "香蕉很新鲜，挂面也不错");
        assertEquals("很好", text(add, R.id.textGrade));
        addPhotos(add, 2);
        // The counter reads picked/maximum, so two picked photos show 2/8.
        assertEquals("2/8", text(add, R.id.textViewImageCount));
        waitForRecompressedPhotos(add, R.id.recyclerViewPhoto);
        assertPickedPicturesUnchanged();
        click(add, R.id.textViewEdit);
        waitForToast("提交成功");
        assertTrue(add.isFinishing());
        // The order list opened before the review is still alive and refreshes to show 1004 as
        // completed.
        OrderTest.waitForOrders(list, 4, "1005 已完成", "1004 已完成");

        GoodsCommentListActivity comments = start(GoodsCommentListActivity.class,
                new Intent(context, GoodsCommentListActivity.class).putExtra("id", 3));
        // Two comments for goods 3; the new review is expected first, ahead of the one already
        // there.
        waitFor("goods 3's comments", () -> rows(comments, R.id.recyclerView).size() == 2);
        CommentBean mine = ShopAppTest.<CommentBean>rows(comments, R.id.recyclerView).get(0);
        assertEquals("香蕉很新鲜，挂面也不错", mine.getComment_content());
        assertEquals(4, mine.getComment_level());
        assertEquals(2, mine.getPicList().size());
    }

    @Test
    public void emptyTextOrNoStarsOrAReviewedOrderIsRefusedWithAMessage() {
        loggedIn();
        AddGoodsCommentActivity add = review(1004);
        // Checks run in order: empty text is reported first even with the default stars, and the
        // stars message appears only once text is present.
        click(add, R.id.textViewEdit);
        waitForToast("请填写评价");
        write(add, 0, "不错");
        click(add, R.id.textViewEdit);
        waitForToast("请选择评分");

        // Order 1005 is already completed, so a full review of it is still refused with a message.
        AddGoodsCommentActivity again = review(1005);
        write(again, 5, "很好");
        click(again, R.id.textViewEdit);
        waitForToast("该订单不能评价");
    }

    @Test
    public void upToEightPhotosAndDeletingWithThreeShown() throws IOException {
        loggedIn();
        AddGoodsCommentActivity add = review(1004);
        addPhotos(add, 3);
        // Deleting the first of three photos leaves two, and the counter follows.
        deletePhoto(add, 0);
        assertEquals(2, photoCount(add));
        assertEquals("2/8", text(add, R.id.textViewImageCount));

        // With two shown, only six of the seven offered are kept, filling the grid to exactly
        // eight.
        addPhotos(add, 7); // the gallery lets 6 more through
        assertEquals(8, photoCount(add));
        assertEquals(8, rows(add, R.id.recyclerViewPhoto).size()); // no add-photo cell
        // Removing the last photo at index 7 brings the add-photo cell back into that slot.
        deletePhoto(add, 7);
        assertEquals(7, photoCount(add));
        assertEquals("7/8", text(add, R.id.textViewImageCount));
        assertEquals("ADDNEW", ShopAppTest.<PhotoBean>rows(add, R.id.recyclerViewPhoto).get(7).getType());
    }
}
