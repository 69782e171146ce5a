/*
 * Attaches FamilyActivity's status bar, title and list fields to views found by id, and routes
 * debounced back-button taps to the activity. The back view is stored so that unbind() can remove
 * its listener after it clears the activity's fields and drops the activity reference.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

/**
 * Binds FamilyActivity's views and sends clicks on the back button to onViewClicked(View).
 * unbind() undoes both, once.
 */
public class FamilyActivity_ViewBinding implements Unbinder {
  private FamilyActivity target;

  /**
   * No activity field holds this view; it is kept here only for unbind().
   */
  private View imageViewBackView;

  public FamilyActivity_ViewBinding(FamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyActivity_ViewBinding(final FamilyActivity target, View source) {
    this.target = target;

    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // Throws IllegalStateException if the layout has no view with this id.
    View view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.recyclerViewFamily = Utils.findRequiredViewAsType(source, R.id.recyclerViewFamily, "field 'recyclerViewFamily'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyActivity target = this.target;
    // A second call fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.textViewTitle = null;
    target.recyclerViewFamily = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
