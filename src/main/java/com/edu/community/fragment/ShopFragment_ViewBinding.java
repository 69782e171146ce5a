/*
 * Binds ShopFragment's seven view fields from the inflated layout by id and routes clicks on
 * imageViewBack to onViewClicked. Each lookup is a required one, so a missing view or wrong type
 * makes binding throw with the field description passed in. unbind reverses the constructor: it
 * clears the fragment reference, nulls every field and removes the click listener. A second call
 * to unbind throws because the reference is already gone.
 */
package com.edu.community.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * This reference is kept so unbind can detach the click listener from the same view.
   */
  private View imageViewBackView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    View view;
    // imageViewBack is looked up as a plain View and cast separately, because the same view also
    // receives the click listener below.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.imageViewSearch, "field 'imageViewSearch'", ImageView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    target.tabLayoutSlidingTabs = Utils.findRequiredViewAsType(source, R.id.tabLayout_sliding_tabs, "field 'tabLayoutSlidingTabs'", TabLayout.class);
    target.viewPagerOrder = Utils.findRequiredViewAsType(source, R.id.viewPagerOrder, "field 'viewPagerOrder'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.imageViewSearch = null;
    target.editTextSearch = null;
    target.tabLayoutSlidingTabs = null;
    target.viewPagerOrder = null;
    target.refreshLayout = null;

    // The listener captures target, so removing it stops a click after unbind from reaching the
    // fragment.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
