/*
 * Covers the goods detail's favourite toggle, which is checked on the icon, on the favourites list
 * and on a freshly opened detail. It also covers the comment list reached from the detail: the
 * filter tags and their counts, the picture viewer, and a failed next page that recovers by
 * tapping the footer. `favourites` and `names` read adapter data in row order, and `tag` reaches a
 * tag's text inside the flow layout.
 */
package com.edu.community.shop;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edu.community.R;
import com.edu.community.activity.GoodsCommentListActivity;
import com.edu.community.activity.GoodsInfoActivity;
import com.edu.community.activity.MyCollectionActivity;
import com.edu.community.bean.CollectionBean;
import com.edu.community.bean.CommentBean;
import com.edu.community.customview.tilibrary.style.index.NumberIndexIndicator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** From the goods detail: favourite toggle, comments with tags and picture viewer. */
public class GoodsTest extends ShopAppTest {

    private List<Integer> favourites() {
        MyCollectionActivity list = start(MyCollectionActivity.class);
        // Waits for at least one row, so it would time out on an empty favourites list. Both tests
        // keep at least one favourite.
        waitFor("favourites", () -> !rows(list, R.id.recyclerViewCollection).isEmpty());
        List<Integer> ids = new ArrayList<>();
        for (CollectionBean.DataEntity f : ShopAppTest.<CollectionBean.DataEntity>rows(list, R.id.recyclerViewCollection)) {
            ids.add(f.getGoods_id());
        }
        return ids;
    }

    @Test
    public void favouriteTogglesAndTheIconAndFavouritesListFollow() {
        loggedIn();
        GoodsInfoActivity info = goodsInfo(1);
        click(info, R.id.layoutCollection);
        waitForToast("收藏成功");
        assertEquals(R.drawable.collectioned, drawableOf(info, R.id.imageViewCollection));
        // The newly favourited goods 1 comes first, ahead of the seeded goods 5 and 3.
        assertEquals(Arrays.asList(1, 5, 3), favourites());
        // A second detail screen loads the favourite state from the server again.
        assertEquals(R.drawable.collectioned, drawableOf(goodsInfo(1), R.id.imageViewCollection));

        click(info, R.id.layoutCollection);
        waitForToast("取消收藏成功");
        assertEquals(R.drawable.collection, drawableOf(info, R.id.imageViewCollection));
        assertEquals(Arrays.asList(5, 3), favourites());
    }

    private static String tag(View tags, int position) {
        // Each tag in the flow layout is a container whose first child is the label.
        return ((TextView) ((ViewGroup) ((ViewGroup) tags).getChildAt(position)).getChildAt(0)).getText().toString();
    }

    private static List<String> names(GoodsCommentListActivity list) {
        List<String> names = new ArrayList<>();
        for (CommentBean c : ShopAppTest.<CommentBean>rows(list, R.id.recyclerView)) names.add(c.getTenant_name());
        return names;
    }

    @Test
    public void commentsShowAllOrThoseWithPicturesAndOpenTheViewer() {
        loggedIn();
        GoodsInfoActivity info = goodsInfo(1);
        click(info, R.id.layoutComments);
        GoodsCommentListActivity list = follow(info, GoodsCommentListActivity.class);
        // Three comments in all, two of which have pictures, as the tag counts that follow state.
        waitFor("the comments", () -> rows(list, R.id.recyclerView).size() == 3);
        View tags = list.findViewById(R.id.tagFlowLayout);
        assertEquals("全部(3)", tag(tags, 0));
        assertEquals("有图(2)", tag(tags, 1));

        // Tag 1 filters the list down to the comments with pictures, and the order is kept.
        click(((ViewGroup) tags).getChildAt(1));
        assertEquals(Arrays.asList("周阿姨", "刘女士"), names(list));
        View pictures = row(list.findViewById(R.id.recyclerView), 1).findViewById(R.id.recyclerViewPicture);
        // Opens the second picture of the second filtered comment. The viewer's indicator then
        // counts from 1 and reads "2/2".
        click(row(pictures, 1));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertEquals("2/2", ((TextView) viewer.getWindow().getDecorView().findViewWithTag(NumberIndexIndicator.TAG)).getText().toString());

        // Tag 0 restores all three comments in their first order.
        click(((ViewGroup) tags).getChildAt(0));
        assertEquals(Arrays.asList("周阿姨", "陈先生", "刘女士"), names(list));
    }

    /** The paging footer below the three comments (scrolled to). */
    private static View footer(GoodsCommentListActivity list) {
        return row(list.findViewById(R.id.recyclerView), 3);
    }

    @Test
    public void aNextPageOfCommentsThatFailsOfflineShowsRetryAndATapAsksAgain() {
        loggedIn();
        GoodsInfoActivity info = goodsInfo(1);
        click(info, R.id.layoutComments);
        GoodsCommentListActivity list = follow(info, GoodsCommentListActivity.class);
        waitFor("the comments", () -> rows(list, R.id.recyclerView).size() == 3);
        // Requests from here on fail, until `loggedIn` restores the token.
        breakToken();
        // Reselecting tag 0 reloads from the first page, and the next-page request that follows
        // fails.
        click(((ViewGroup) list.findViewById(R.id.tagFlowLayout)).getChildAt(0)); // paging starts again
        waitFor("the retry footer", () -> footer(list).findViewById(R.id.custom_load_more_fail).getVisibility() == View.VISIBLE);
        loggedIn();
        // Tapping the retry footer asks again with the token restored. This time the reply marks
        // the end.
        click(footer(list));
        waitFor("the end footer", () -> footer(list).findViewById(R.id.custom_load_more_end).getVisibility() == View.VISIBLE);
        // The retry adds no duplicate or missing rows.
        assertEquals(Arrays.asList("周阿姨", "陈先生", "刘女士"), names(list));
    }
}
