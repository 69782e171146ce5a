/*
 * Exercises the cart screen against seed data: goods 2 ×2 at 6.50 each and goods 7 ×1 at 45.90,
 * plus goods 1 at 29.90 once it is added from its detail. The badge on the detail screen's cart
 * icon shows the sum of quantities: 3 at first, 4 after the add. The total counts only selected
 * rows. The edit mode swaps the checkout controls for delete and move-to-favourites, each of which
 * acts on the selected rows. Rows are read from adapter data and addressed by position with `part`
 * and `plus`.
 */
package com.edu.community.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.community.R;
import com.edu.community.activity.CartActivity;
import com.edu.community.activity.GoodsInfoActivity;
import com.edu.community.bean.CartListBackBean;
import com.edu.community.customview.AmountView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Add to the cart from the goods detail; the cart's selection, total and edit mode. */
public class CartTest extends ShopAppTest {

    /** "goodsId×quantity" of the cart rows. */
    private static List<String> cart(CartActivity cart) {
        List<String> rows = new ArrayList<>();
        for (CartListBackBean.GoodsBean g : ShopAppTest.<CartListBackBean.GoodsBean>rows(cart, R.id.recyclerViewGoods)) {
            // Each row becomes goods id and quantity joined by ×, in row order, so "7×2" is goods
            // 7 with quantity 2.
            rows.add(g.getGoodsId() + "×" + g.getGoods_quantity());
        }
        return rows;
    }

    private CartActivity openCart() {
        CartActivity cart = start(CartActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerViewGoods);
        // The empty view counts as an item, so this returns for an empty cart as well.
        waitFor("the cart", () -> list.getAdapter().getItemCount() > 0); // rows or the empty view
        return cart;
    }

    private static View part(CartActivity cart, int row, int id) {
        return row(cart.findViewById(R.id.recyclerViewGoods), row).findViewById(id);
    }

    private static View plus(CartActivity cart, int row) {
        // The increase button inside a row's AmountView, found by the tag that class exposes.
        return part(cart, row, R.id.amountView).findViewWithTag(AmountView.TAG_INCREASE);
    }

    @Test
    public void addToCartThenDeleteAndMoveToFavouritesInEditMode() {
        loggedIn();
        GoodsInfoActivity info = goodsInfo(1);
        // Adding goods 1 raises the badge from 3 to 4, the sum of the quantities 2 + 1 + 1.
        waitFor("the cart badge", () -> cartBadge(info) == 3);
        click(info, R.id.buttonAddCart);
        waitForToast("加入购物车成功");
        waitFor("the cart badge", () -> cartBadge(info) == 4);

        click(cartIcon(info));
        CartActivity cart = follow(info, CartActivity.class);
        waitFor("the cart", () -> cart(cart).equals(Arrays.asList("2×2", "7×1", "1×1")));
        click(cart, R.id.layoutSelectAll);
        // With all rows selected, the total is 2×6.50 + 45.90 + 29.90 = 88.80.
        assertEquals("88.80", text(cart, R.id.textViewPrice1));

        click(cart, R.id.textViewEdit);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.buttonDelete).getVisibility());
        // Raises goods 7 to 2. Rows 1 and 2 are then deselected, which leaves only row 0 (goods 2)
        // selected for deletion.
        click(plus(cart, 1));
        click(part(cart, 1, R.id.imageViewSelect));
        click(part(cart, 2, R.id.imageViewSelect));
        click(cart, R.id.buttonDelete);
        assertEquals(Arrays.asList("7×2", "1×1"), cart(cart));
        // What remains is 2 + 1 = 3.
        waitFor("the cart badge", () -> cartBadge(info) == 3);

        click(part(cart, 0, R.id.imageViewSelect));
        click(cart, R.id.buttonAddCollection);
        // Goods 7 ×2 moves to favourites and leaves only goods 1 ×1, so the badge drops to 1.
        waitFor("the cart badge", () -> cartBadge(info) == 1);
        click(cart, R.id.textViewEdit);
        assertEquals(View.GONE, cart.findViewById(R.id.buttonDelete).getVisibility());
        // A fresh cart screen shows the state on the server, not the old screen's memory, and
        // goods 7 now shows as favourited.
        assertEquals(Arrays.asList("1×1"), cart(openCart()));
        assertEquals(R.drawable.collectioned, drawableOf(goodsInfo(7), R.id.imageViewCollection));
    }

    @Test
    public void totalFollowsSelectionAndQuantitiesAndDeletingAllEmptiesTheCart() {
        loggedIn();
        // Opened only so that its cart badge can be watched. The cart then holds goods 2 ×2 and
        // goods 7 ×1.
        GoodsInfoActivity info = goodsInfo(1);
        CartActivity cart = openCart();
        click(part(cart, 0, R.id.imageViewSelect));
        // Only row 0 is selected: 2×6.50 = 13.00.
        assertEquals("13.00", text(cart, R.id.textViewPrice1));
        click(plus(cart, 0));
        click(plus(cart, 1)); // not selected: no change
        // Row 0 goes up to 3, giving 3×6.50 = 19.50. Row 1 goes up to 2 but is not selected, so it
        // adds nothing.
        assertEquals("19.50", text(cart, R.id.textViewPrice1));
        click(cart, R.id.layoutSelectAll);
        // Select-all adds row 1: 19.50 + 2×45.90 = 111.30.
        assertEquals("111.30", text(cart, R.id.textViewPrice1));
        assertEquals(R.drawable.select, drawableOf(cart, R.id.imageViewSelectAll));
        click(part(cart, 1, R.id.imageViewSelect));
        // Deselecting row 1 brings the total back to 19.50 and clears the select-all icon.
        assertEquals("19.50", text(cart, R.id.textViewPrice1));
        assertEquals(R.drawable.unselect, drawableOf(cart, R.id.imageViewSelectAll));

        // Select-all selects every row again, so delete empties the cart.
        click(cart, R.id.layoutSelectAll);
        click(cart, R.id.textViewEdit);
        click(cart, R.id.buttonDelete);
        waitFor("the cart badge", () -> cartBadge(info) == 0);
        CartActivity empty = openCart();
        assertEquals(0, cart(empty).size());
        ArrayList<View> found = new ArrayList<>();
        // The empty view occupies row 0 and must contain the empty-cart text exactly once.
        row(empty.findViewById(R.id.recyclerViewGoods), 0).findViewsWithText(found, "购物车还是空的", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void goodsDeletedOrMovedToFavouritesLeaveTheTotal() {
        loggedIn();
        CartActivity cart = openCart();
        click(part(cart, 0, R.id.imageViewSelect));
        assertEquals("13.00", text(cart, R.id.textViewPrice1));
        click(cart, R.id.textViewEdit);
        // Deletes goods 2, the only selected row. The second click on edit leaves edit mode.
        click(cart, R.id.buttonDelete);
        click(cart, R.id.textViewEdit);
        assertEquals(Arrays.asList("7×1"), cart(cart));
        // The deleted row's amount leaves the total, and the remaining row is not selected.
        assertEquals("0.00", text(cart, R.id.textViewPrice1));

        click(part(cart, 0, R.id.imageViewSelect));
        assertEquals("45.90", text(cart, R.id.textViewPrice1));
        click(cart, R.id.textViewEdit);
        // Moving the selected goods 7 to favourites also removes its 45.90 from the total.
        click(cart, R.id.buttonAddCollection);
        click(cart, R.id.textViewEdit);
        assertEquals("0.00", text(cart, R.id.textViewPrice1));
    }
}
