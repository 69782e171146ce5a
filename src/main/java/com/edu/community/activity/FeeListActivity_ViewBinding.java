/*
 * Binds the views of a FeeListActivity layout into that activity's fields and sends clicks on
 * eight of them to its single onViewClicked method. The constructor looks up every view by id
 * under one root view and casts it to the field's type; a missing id or wrong type throws at once,
 * naming the field in the message. Each clickable view is also kept in a field of this object, so
 * unbind can detach its listener after the activity's own fields are nulled. The binding is used
 * once: a second unbind call throws.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeeListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private FeeListActivity target;

  /**
   * This and the seven fields below hold the clickable views apart from the activity's fields, so
   * unbind can still reach them to remove their listeners.
   */
  private View imageViewBackView;

  private View textViewEditView;

  private View layoutWaterFeeView;

  private View layoutElectricityFeeView;

  private View layoutGasFeeView;

  private View layoutPropertyFeeView;

  private View layoutOtherFeeView;

  private View textPhoneView;

  /**
   * Searches under the window's decor view, so the activity's layout must already be set as its
   * content; otherwise the required lookups below throw.
   */
  public FeeListActivity_ViewBinding(FeeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches only under source, and each view must be found for construction to
   * finish.
   */
  public FeeListActivity_ViewBinding(final FeeListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.layoutStatusBar is absent under source or is not a RelativeLayout; the quoted
    // text only labels the field in that error.
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // The lookup and the cast are split so the uncast View stays available for setting the click
    // listener and for the saved field.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // ButterKnife's debouncing listener ignores a further click until the main thread has handled
    // the current one, a guard shared by these listeners, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners pass the clicked view, so the activity must tell them apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    // Rows 1 to 5 repeat one pattern: icon, inner layout, arrow and price text, with the row's
    // RelativeLayout as the click target.
    target.imageViewIcon1 = Utils.findRequiredViewAsType(source, R.id.imageViewIcon1, "field 'imageViewIcon1'", ImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.imageViewNext1 = Utils.findRequiredViewAsType(source, R.id.imageViewNext1, "field 'imageViewNext1'", ImageView.class);
    target.textViewPrice1 = Utils.findRequiredViewAsType(source, R.id.textViewPrice1, "field 'textViewPrice1'", TextView.class);
    // Clicking the first row, layoutWaterFee, goes through the same onViewClicked as the back and
    // edit views.
    view = Utils.findRequiredView(source, R.id.layoutWaterFee, "field 'layoutWaterFee' and method 'onViewClicked'");
    target.layoutWaterFee = Utils.castView(view, R.id.layoutWaterFee, "field 'layoutWaterFee'", RelativeLayout.class);
    layoutWaterFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewIcon2 = Utils.findRequiredViewAsType(source, R.id.imageViewIcon2, "field 'imageViewIcon2'", ImageView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.imageViewNext2 = Utils.findRequiredViewAsType(source, R.id.imageViewNext2, "field 'imageViewNext2'", ImageView.class);
    target.textViewPrice2 = Utils.findRequiredViewAsType(source, R.id.textViewPrice2, "field 'textViewPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutElectricityFee, "field 'layoutElectricityFee' and method 'onViewClicked'");
    target.layoutElectricityFee = Utils.castView(view, R.id.layoutElectricityFee, "field 'layoutElectricityFee'", RelativeLayout.class);
    layoutElectricityFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewIcon3 = Utils.findRequiredViewAsType(source, R.id.imageViewIcon3, "field 'imageViewIcon3'", ImageView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.imageViewNext3 = Utils.findRequiredViewAsType(source, R.id.imageViewNext3, "field 'imageViewNext3'", ImageView.class);
    target.textViewPrice3 = Utils.findRequiredViewAsType(source, R.id.textViewPrice3, "field 'textViewPrice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutGasFee, "field 'layoutGasFee' and method 'onViewClicked'");
    target.layoutGasFee = Utils.castView(view, R.id.layoutGasFee, "field 'layoutGasFee'", RelativeLayout.class);
    layoutGasFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewIcon4 = Utils.findRequiredViewAsType(source, R.id.imageViewIcon4, "field 'imageViewIcon4'", ImageView.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    target.imageViewNext4 = Utils.findRequiredViewAsType(source, R.id.imageViewNext4, "field 'imageViewNext4'", ImageView.class);
    target.textViewPrice4 = Utils.findRequiredViewAsType(source, R.id.textViewPrice4, "field 'textViewPrice4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutPropertyFee, "field 'layoutPropertyFee' and method 'onViewClicked'");
    target.layoutPropertyFee = Utils.castView(view, R.id.layoutPropertyFee, "field 'layoutPropertyFee'", RelativeLayout.class);
    layoutPropertyFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewIcon5 = Utils.findRequiredViewAsType(source, R.id.imageViewIcon5, "field 'imageViewIcon5'", ImageView.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", LinearLayout.class);
    target.imageViewNext5 = Utils.findRequiredViewAsType(source, R.id.imageViewNext5, "field 'imageViewNext5'", ImageView.class);
    target.textViewPrice5 = Utils.findRequiredViewAsType(source, R.id.textViewPrice5, "field 'textViewPrice5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutOtherFee, "field 'layoutOtherFee' and method 'onViewClicked'");
    target.layoutOtherFee = Utils.castView(view, R.id.layoutOtherFee, "field 'layoutOtherFee'", RelativeLayout.class);
    layoutOtherFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five date texts are looked up after all five rows, with the same required-lookup rule.
    target.textViewDate1 = Utils.findRequiredViewAsType(source, R.id.textViewDate1, "field 'textViewDate1'", TextView.class);
    target.textViewDate2 = Utils.findRequiredViewAsType(source, R.id.textViewDate2, "field 'textViewDate2'", TextView.class);
    target.textViewDate3 = Utils.findRequiredViewAsType(source, R.id.textViewDate3, "field 'textViewDate3'", TextView.class);
    target.textViewDate4 = Utils.findRequiredViewAsType(source, R.id.textViewDate4, "field 'textViewDate4'", TextView.class);
    target.textViewDate5 = Utils.findRequiredViewAsType(source, R.id.textViewDate5, "field 'textViewDate5'", TextView.class);
    // textPhone is the only clickable view outside the header and the five rows.
    view = Utils.findRequiredView(source, R.id.textPhone, "field 'textPhone' and method 'onViewClicked'");
    target.textPhone = Utils.castView(view, R.id.textPhone, "field 'textPhone'", TextView.class);
    textPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as SmartRefreshLayout, so the layout must use that class or a subclass at
    // R.id.refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before any other work, so a second call
    // reaches the throw instead of nulling fields again.
    FeeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all bound views, so none of them can be used after
    // unbinding.
    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.imageViewIcon1 = null;
    target.layout1 = null;
    target.imageViewNext1 = null;
    target.textViewPrice1 = null;
    target.layoutWaterFee = null;
    target.imageViewIcon2 = null;
    target.layout2 = null;
    target.imageViewNext2 = null;
    target.textViewPrice2 = null;
    target.layoutElectricityFee = null;
    target.imageViewIcon3 = null;
    target.layout3 = null;
    target.imageViewNext3 = null;
    target.textViewPrice3 = null;
    target.layoutGasFee = null;
    target.imageViewIcon4 = null;
    target.layout4 = null;
    target.imageViewNext4 = null;
    target.textViewPrice4 = null;
    target.layoutPropertyFee = null;
    target.imageViewIcon5 = null;
    target.layout5 = null;
    target.imageViewNext5 = null;
    target.textViewPrice5 = null;
    target.layoutOtherFee = null;
    target.textViewDate1 = null;
    target.textViewDate2 = null;
    target.textViewDate3 = null;
    target.textViewDate4 = null;
    target.textViewDate5 = null;
    target.textPhone = null;
    target.refreshLayout = null;

    // The listeners capture the target activity, so detaching them removes the path from these
    // views back to it before the saved references are dropped.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewEditView.setOnClickListener(null);
    textViewEditView = null;
    layoutWaterFeeView.setOnClickListener(null);
    layoutWaterFeeView = null;
    layoutElectricityFeeView.setOnClickListener(null);
    layoutElectricityFeeView = null;
    layoutGasFeeView.setOnClickListener(null);
    layoutGasFeeView = null;
    layoutPropertyFeeView.setOnClickListener(null);
    layoutPropertyFeeView = null;
    layoutOtherFeeView.setOnClickListener(null);
    layoutOtherFeeView = null;
    textPhoneView.setOnClickListener(null);
    textPhoneView = null;
  }
}
