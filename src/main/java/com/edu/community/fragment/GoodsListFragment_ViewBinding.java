/*
 * Binds GoodsListFragment's annotated view fields and its onViewClicked method to an inflated view
 * hierarchy. The constructor looks up each view by id and stores it in the fragment, throwing if a
 * view is missing or has the wrong type. Each of the three tappable views gets a debouncing
 * listener that forwards to onViewClicked, and is also kept here so unbind can detach that
 * listener. unbind nulls the fragment's fields, and a second call throws.
 */
package com.edu.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

public class GoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private GoodsListFragment target;

  /**
   * Kept here because unbind nulls the fragment's own fields, yet still needs these views to
   * remove their listeners.
   */
  private View clickableLayoutSynthesize;

  private View clickableTextViewSalesVolume;

  private View clickableLayoutPrice;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerViewGoods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.textViewSynthesize = Utils.findRequiredViewAsType(source, R.id.textViewSynthesize, "field 'textViewSynthesize'", TextView.class);
    target.imageViewSynthesize = Utils.findRequiredViewAsType(source, R.id.imageViewSynthesize, "field 'imageViewSynthesize'", ImageView.class);
    View view;
    // Found as a plain View first, so that the same instance both fills the typed field and
    // receives the listener; the message names the field and the method for the missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.layoutSynthesize, "field 'layoutSynthesize' and method 'onViewClicked'");
    target.layoutSynthesize = Utils.castView(view, R.id.layoutSynthesize, "field 'layoutSynthesize'", LinearLayout.class);
    clickableLayoutSynthesize = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSalesVolume, "field 'textViewSalesVolume' and method 'onViewClicked'");
    target.textViewSalesVolume = Utils.castView(view, R.id.textViewSalesVolume, "field 'textViewSalesVolume'", TextView.class);
    clickableTextViewSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.imageViewPrice = Utils.findRequiredViewAsType(source, R.id.imageViewPrice, "field 'imageViewPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutPrice, "field 'layoutPrice' and method 'onViewClicked'");
    target.layoutPrice = Utils.castView(view, R.id.layoutPrice, "field 'layoutPrice'", LinearLayout.class);
    clickableLayoutPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    // A second call to unbind fails here instead of finding the fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the destroyed view hierarchy be freed.
    target.recyclerViewGoods = null;
    target.textViewSynthesize = null;
    target.imageViewSynthesize = null;
    target.layoutSynthesize = null;
    target.textViewSalesVolume = null;
    target.textViewPrice = null;
    target.imageViewPrice = null;
    target.layoutPrice = null;

    // The listeners capture the fragment, so removing them stops these views from keeping it
    // reachable.
    clickableLayoutSynthesize.setOnClickListener(null);
    clickableLayoutSynthesize = null;
    clickableTextViewSalesVolume.setOnClickListener(null);
    clickableTextViewSalesVolume = null;
    clickableLayoutPrice.setOnClickListener(null);
    clickableLayoutPrice = null;
  }
}
