/*
 * Binds MainActivity's bottom tab bar from a root view. For each of four tabs (home, shop,
 * message, mine) it looks up an icon, a label and a clickable LinearLayout, and routes that
 * layout's clicks to target.onViewClicked. Butter Knife's required lookups throw when an id is
 * absent or has the wrong view type, so the layout must already be inflated when this is
 * constructed. unbind reverses the work once: it nulls every field it set and detaches the four
 * listeners, and a second call throws.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here is how unbind knows the bindings were
   * already cleared.
   */
  private MainActivity target;

  /**
   * These four references exist only so unbind can detach the listeners it attached; they are
   * never read for anything else.
   */
  private View homeLayoutClickView;
  private View shopLayoutClickView;
  private View messageLayoutClickView;
  private View mineLayoutClickView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs, or every lookup fails.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each clickable view is first found untyped, so the same instance can be cast into its field
    // and also given a listener.
    View view;
    target.imageViewHome = Utils.findRequiredViewAsType(source, R.id.imageViewHome, "field 'imageViewHome'", ImageView.class);
    target.textViewHome = Utils.findRequiredViewAsType(source, R.id.textViewHome, "field 'textViewHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutHome, "field 'layoutHome' and method 'onViewClicked'");
    target.layoutHome = Utils.castView(view, R.id.layoutHome, "field 'layoutHome'", LinearLayout.class);
    homeLayoutClickView = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the single handler can tell the four tabs apart by their
        // id.
        target.onViewClicked(p0);
      }
    });
    target.imageViewShop = Utils.findRequiredViewAsType(source, R.id.imageViewShop, "field 'imageViewShop'", ImageView.class);
    target.textViewShop = Utils.findRequiredViewAsType(source, R.id.textViewShop, "field 'textViewShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutShop, "field 'layoutShop' and method 'onViewClicked'");
    target.layoutShop = Utils.castView(view, R.id.layoutShop, "field 'layoutShop'", LinearLayout.class);
    shopLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewMessage = Utils.findRequiredViewAsType(source, R.id.imageViewMessage, "field 'imageViewMessage'", ImageView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutMessage, "field 'layoutMessage' and method 'onViewClicked'");
    target.layoutMessage = Utils.castView(view, R.id.layoutMessage, "field 'layoutMessage'", LinearLayout.class);
    messageLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewMine = Utils.findRequiredViewAsType(source, R.id.imageViewMine, "field 'imageViewMine'", ImageView.class);
    target.textViewMine = Utils.findRequiredViewAsType(source, R.id.textViewMine, "field 'textViewMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutMine, "field 'layoutMine' and method 'onViewClicked'");
    target.layoutMine = Utils.castView(view, R.id.layoutMine, "field 'layoutMine'", LinearLayout.class);
    mineLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom container is bound like the other fields but gets no click listener.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is
    // nulled, which makes a repeated unbind fail fast.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHome = null;
    target.textViewHome = null;
    target.layoutHome = null;
    target.imageViewShop = null;
    target.textViewShop = null;
    target.layoutShop = null;
    target.imageViewMessage = null;
    target.textViewMessage = null;
    target.layoutMessage = null;
    target.imageViewMine = null;
    target.textViewMine = null;
    target.layoutMine = null;
    target.layoutBottom = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    homeLayoutClickView.setOnClickListener(null);
    homeLayoutClickView = null;
    shopLayoutClickView.setOnClickListener(null);
    shopLayoutClickView = null;
    messageLayoutClickView.setOnClickListener(null);
    messageLayoutClickView = null;
    mineLayoutClickView.setOnClickListener(null);
    mineLayoutClickView = null;
  }
}
