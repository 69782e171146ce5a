/*
 * Butter Knife binding object for LogisticsActivity. The constructor fills five view fields and
 * gives the back image a debouncing listener. unbind() clears them again. The listener is attached
 * between the field lookups, and the order has no effect on the outcome. Any lookup that fails
 * throws from the constructor, and the fields after it stay null.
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
 * Binds LogisticsActivity's views and sends clicks on the back button to onViewClicked(View).
 * unbind() undoes both, once.
 */
public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View imageViewBackView;

  /**
   * Searches from the window's decor view, so any view in the window with a matching id can be
   * bound.
   */
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // The back image is kept only so that unbind() can clear its listener; LogisticsActivity has
    // no field for it.
    View view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    // Clicks that arrive before the previous one has been handled on the main thread are dropped,
    // so a double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is missing or the view has another class; the quoted name
    // appears only in that error.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewCompany = Utils.findRequiredViewAsType(source, R.id.textViewCompany, "field 'textViewCompany'", TextView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textViewNumber, "field 'textViewNumber'", TextView.class);
    target.recyclerViewLogistics = Utils.findRequiredViewAsType(source, R.id.recyclerViewLogistics, "field 'recyclerViewLogistics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // A null target means unbind() already ran; a second call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.textViewTitle = null;
    target.textViewCompany = null;
    target.textViewNumber = null;
    target.recyclerViewLogistics = null;

    // Clearing the listener removes the inner class's link to the activity from the back image.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
