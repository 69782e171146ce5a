/*
 * Wires FeeHistoryActivity to its layout. The constructor finds each view by id, casts it and
 * stores it in the matching activity field. It also gives seven views a debounced click listener
 * that forwards to one handler. Each clickable view is kept in a private field here because
 * unbind() needs it to detach the listener; for layoutPayType that field is the only reference.
 * unbind() may run once, and afterwards the activity's bound fields are all null.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FeeHistoryActivity's fields. The field layoutType is bound to the id layoutFeeType, and
 * layoutPayType has no field: it is bound for its click only. Every click goes to
 * onViewClicked(View), which dispatches on view id.
 */
public class FeeHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null means the bindings are gone.
   */
  private FeeHistoryActivity target;

  /**
   * This field and the six View fields below each hold one clickable view, only so that unbind()
   * can remove its listener.
   */
  private View imageViewBackView;

  private View buttonOrderView;

  private View imageViewSelectAllView;

  private View layoutFeeTypeView;

  private View layoutStartDateView;

  private View layoutEndDateView;

  private View layoutPayTypeView;

  @UiThread
  public FeeHistoryActivity_ViewBinding(FeeHistoryActivity target) {
    // Searches the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails fast with IllegalStateException when an id is missing or its view has the
   * wrong type.
   */
  @UiThread
  public FeeHistoryActivity_ViewBinding(final FeeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    // castView throws IllegalStateException, naming the field, when the found view is not an
    // ImageView.
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // DebouncingOnClickListener ignores a tap that arrives before clicks are re-enabled after the
    // previous one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only: each is bound to a field and gets no listener.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewFee = Utils.findRequiredViewAsType(source, R.id.recyclerViewFee, "field 'recyclerViewFee'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonOrder, "field 'buttonOrder' and method 'onViewClicked'");
    target.buttonOrder = Utils.castView(view, R.id.buttonOrder, "field 'buttonOrder'", Button.class);
    buttonOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewSelectAll, "field 'imageViewSelectAll' and method 'onViewClicked'");
    target.imageViewSelectAll = Utils.castView(view, R.id.imageViewSelectAll, "field 'imageViewSelectAll'", ImageView.class);
    imageViewSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSelectAll_Bg = Utils.findRequiredViewAsType(source, R.id.layoutSelectAll_Bg, "field 'layoutSelectAll_Bg'", RelativeLayout.class);
    target.textViewPrice1 = Utils.findRequiredViewAsType(source, R.id.textViewPrice1, "field 'textViewPrice1'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textViewType, "field 'textViewType'", TextView.class);
    // The id and the field name differ here; onViewClicked sees R.id.layoutFeeType as the view id.
    view = Utils.findRequiredView(source, R.id.layoutFeeType, "field 'layoutType' and method 'onViewClicked'");
    target.layoutType = Utils.castView(view, R.id.layoutFeeType, "field 'layoutType'", LinearLayout.class);
    layoutFeeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewScreen = Utils.findRequiredViewAsType(source, R.id.textViewScreen, "field 'textViewScreen'", TextView.class);
    // The start and end date rows are clickable containers; their text views are bound separately
    // below.
    view = Utils.findRequiredView(source, R.id.layoutStartDate, "field 'layoutStartDate' and method 'onViewClicked'");
    target.layoutStartDate = Utils.castView(view, R.id.layoutStartDate, "field 'layoutStartDate'", RelativeLayout.class);
    layoutStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEndDate, "field 'layoutEndDate' and method 'onViewClicked'");
    target.layoutEndDate = Utils.castView(view, R.id.layoutEndDate, "field 'layoutEndDate'", RelativeLayout.class);
    layoutEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textStartDate = Utils.findRequiredViewAsType(source, R.id.textStartDate, "field 'textStartDate'", TextView.class);
    target.textEndDate = Utils.findRequiredViewAsType(source, R.id.textEndDate, "field 'textEndDate'", TextView.class);
    // Click only: the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.layoutPayType, "method 'onViewClicked'");
    layoutPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeeHistoryActivity target = this.target;
    // Throws on a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so code that touches these views after unbind gets a
    // NullPointerException.
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewEdit = null;
    target.layoutStatusBar = null;
    target.refreshLayout = null;
    target.recyclerViewFee = null;
    target.buttonOrder = null;
    target.imageViewSelectAll = null;
    target.layoutSelectAll_Bg = null;
    target.textViewPrice1 = null;
    target.textViewType = null;
    target.layoutType = null;
    target.textViewScreen = null;
    target.layoutStartDate = null;
    target.layoutEndDate = null;
    target.textStartDate = null;
    target.textEndDate = null;

    // Listeners are cleared after the fields; each one captures target, so clearing it releases
    // the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    buttonOrderView.setOnClickListener(null);
    buttonOrderView = null;
    imageViewSelectAllView.setOnClickListener(null);
    imageViewSelectAllView = null;
    layoutFeeTypeView.setOnClickListener(null);
    layoutFeeTypeView = null;
    layoutStartDateView.setOnClickListener(null);
    layoutStartDateView = null;
    layoutEndDateView.setOnClickListener(null);
    layoutEndDateView = null;
    layoutPayTypeView.setOnClickListener(null);
    layoutPayTypeView = null;
  }
}
