/*
 * Checks two me-tab lists against the account's data: the family members with their relationships,
 * and the favourite goods. A favourite row opens its goods. A confirmed long press removes the
 * favourite, and a newly opened favourites list shows only the other goods.
 */
package com.edu.community.mine;

import com.edu.community.R;
import com.edu.community.activity.FamilyActivity;
import com.edu.community.activity.GoodsInfoActivity;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.MyCollectionActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The family members and the favourite goods. */
public class FamilyAndFavouritesTest extends MineTest {

    @Test
    public void familyListsTheAccountsMembers() {
        MainActivity main = meTab();
        me.findViewById(R.id.layoutFamily).performClick();
        FamilyActivity family = follow(main, FamilyActivity.class);
        // Waits until the second row is bound, so column reads both members.
        row(family, R.id.recyclerViewFamily, 1);
        assertEquals(Arrays.asList("李芳", "张小宇"), column(family, R.id.recyclerViewFamily, R.id.textViewName));
        assertEquals(Arrays.asList("配偶", "子女"), column(family, R.id.recyclerViewFamily, R.id.textViewRelationship));
    }

    @Test
    public void favouriteOpensItsGoodsAndLongPressRemovesIt() {
        MainActivity main = meTab();
        me.findViewById(R.id.layoutMyCollection).performClick();
        MyCollectionActivity favourites = follow(main, MyCollectionActivity.class);
        row(favourites, R.id.recyclerViewCollection, 1);
        assertEquals(Arrays.asList("压榨花生油 5L", "海南香蕉 3斤"), column(favourites, R.id.recyclerViewCollection, R.id.textViewGoodsName));
        // The price is shown with a currency sign and one decimal place.
        assertEquals("¥139.9", column(favourites, R.id.recyclerViewCollection, R.id.textViewPrice).get(0));

        row(favourites, R.id.recyclerViewCollection, 0).performClick();
        GoodsInfoActivity goods = follow(favourites, GoodsInfoActivity.class);
        waitFor("the goods", () -> "压榨花生油 5L".equals(text(goods, R.id.textViewTitle)));

        // The first favourites screen is still the one on hand, so its second row is long-pressed
        // there.
        row(favourites, R.id.recyclerViewCollection, 1).performLongClick();
        clickInDialog("确定");
        waitFor("the row to go", () -> rows(favourites, R.id.recyclerViewCollection) == 1);
        // A new favourites screen, opened again from the me tab, reloads the list, so the removal
        // is seen beyond the first screen's adapter.
        me.findViewById(R.id.layoutMyCollection).performClick();
        MyCollectionActivity again = follow(main, MyCollectionActivity.class);
        row(again, R.id.recyclerViewCollection, 0);
        assertEquals(Collections.singletonList("压榨花生油 5L"), column(again, R.id.recyclerViewCollection, R.id.textViewGoodsName));
    }
}
