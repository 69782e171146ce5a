package com.edu.community.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.edu.community.AppTest;
import com.edu.community.R;
import com.edu.community.activity.GoodsInfoActivity;


import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the shop and order tests: list rows, drawables, the cart badge, goods detail. */
public abstract class ShopAppTest extends AppTest {

    /** The rows (adapter data) of a BaseQuickAdapter list. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(View list) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    protected static <T> List<T> rows(Activity activity, int listId) {
        return rows(activity.findViewById(listId));
    }

    protected static int drawableOf(Activity activity, int imageViewId) {
        return shadowOf(((ImageView) activity.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
    }

    /** The cart icon (QBadgeView wraps it in a container that may take over its id). */
    protected static View cartIcon(Activity info) {
        View cart = info.findViewById(R.id.imageViewCart);
        return cart instanceof ViewGroup ? ((ViewGroup) cart).getChildAt(0) : cart;
    }

    /** The number on the cart icon's badge. */
    protected static int cartBadge(Activity info) {
        ViewGroup box = (ViewGroup) cartIcon(info).getParent();
        return ((QBadgeView) box.getChildAt(1)).getBadgeNumber();
    }

    /** The goods detail as the goods lists open it, loaded. */
    protected GoodsInfoActivity goodsInfo(int goodsId) {
        GoodsInfoActivity info = start(GoodsInfoActivity.class, new Intent(context, GoodsInfoActivity.class).putExtra("id", goodsId));
        waitFor("goods detail", () -> !text(info, R.id.textViewStock).isEmpty());
        return info;
    }
}
