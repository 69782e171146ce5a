/*
 * Fills VisitorListActivity's bound view fields and connects its click handler. The constructor
 * looks up each view by id in the given source view, or in the window's decor view when only the
 * activity is passed. It casts each view to the field's type and stores it in the target. The back
 * image and the title-bar text both forward clicks to onViewClicked, which tells them apart by
 * view id. unbind reverses all of this once.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorListActivity_ViewBinding implements Unbinder {
  private VisitorListActivity target;

  /**
   * These two views are kept so unbind can remove the listeners set on them.
   */
  private View imageViewBackListenerView;
  private View textViewEditListenerView;

  public VisitorListActivity_ViewBinding(VisitorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitorListActivity_ViewBinding(final VisitorListActivity target, View source) {
    this.target = target;

    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // This view is both a field and a click source, so it is looked up once and then cast, instead
    // of using the one-step lookup.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackListenerView = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.recyclerViewVisitor = Utils.findRequiredViewAsType(source, R.id.recyclerViewVisitor, "field 'recyclerViewVisitor'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VisitorListActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.recyclerViewVisitor = null;
    target.refreshLayout = null;

    // Clearing the listeners drops their hold on the activity, whose fields were already set to
    // null.
    imageViewBackListenerView.setOnClickListener(null);
    imageViewBackListenerView = null;
    textViewEditListenerView.setOnClickListener(null);
    textViewEditListenerView = null;
  }
}
