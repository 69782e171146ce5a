/*
 * Binds the order list screen's views onto an OrderListActivity's fields and sends clicks on the
 * back image, the search icon and the search bar's back image to its onViewClicked method. The
 * constructor fills the fields and remembers the three clickable views. unbind clears the fields
 * and detaches those three listeners, and it may run only once.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the activity can release all its bound views with one unbind call.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding was already released.
   */
  private OrderListActivity target;

  /**
   * This field and the two below exist only so unbind can detach each listener after the
   * activity's own fields are nulled.
   */
  private View imageViewBackClickView;

  private View imageViewIconClickView;

  private View imageViewBackSearchClickView;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set.
   */
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to a view of another type, makes the lookup throw
   * IllegalStateException naming the field, and binding stops there.
   */
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search icon shares onViewClicked with the two back images, and the activity tells the
    // three apart by view id.
    view = Utils.findRequiredView(source, R.id.imageViewIcon, "field 'imageViewIcon' and method 'onViewClicked'");
    target.imageViewIcon = Utils.castView(view, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    imageViewIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.tabLayoutSlidingTabs = Utils.findRequiredViewAsType(source, R.id.tabLayout_sliding_tabs, "field 'tabLayoutSlidingTabs'", TabLayout.class);
    target.viewPagerOrder = Utils.findRequiredViewAsType(source, R.id.viewPagerOrder, "field 'viewPagerOrder'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", LinearLayout.class);
    target.layoutStatusBarSearch = Utils.findRequiredViewAsType(source, R.id.layoutStatusBarSearch, "field 'layoutStatusBarSearch'", RelativeLayout.class);
    // This back image sits in the search bar, and it is bound whether or not that bar is visible.
    view = Utils.findRequiredView(source, R.id.imageViewBackSearch, "field 'imageViewBackSearch' and method 'onViewClicked'");
    target.imageViewBackSearch = Utils.castView(view, R.id.imageViewBackSearch, "field 'imageViewBackSearch'", ImageView.class);
    imageViewBackSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated call throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.imageViewIcon = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.tabLayoutSlidingTabs = null;
    target.viewPagerOrder = null;
    target.refreshLayout = null;
    target.layoutSearch = null;
    target.layoutStatusBarSearch = null;
    target.imageViewBackSearch = null;
    target.editTextSearch = null;
    target.layoutTitle = null;

    // Removing the listeners breaks their link to the activity, which they reach through target.
    imageViewBackClickView.setOnClickListener(null);
    imageViewBackClickView = null;
    imageViewIconClickView.setOnClickListener(null);
    imageViewIconClickView = null;
    imageViewBackSearchClickView.setOnClickListener(null);
    imageViewBackSearchClickView = null;
  }
}
