/*
 * Connects FeeDetailActivity's annotated fields and click handler to the inflated views, following
 * ButterKnife's Unbinder contract. The constructor looks up each view id under the source view,
 * casts it and assigns the activity field. The four clickable views also get a listener that
 * forwards to onViewClicked, and they are kept in fields of their own. unbind reverses all of
 * this: it nulls every activity field, detaches the listeners and clears its own references, and
 * it may run only once.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

public class FeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private FeeDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the three fields below serve the same
   * purpose.
   */
  private View imageViewBackView;

  private View imageViewAlipaySelectView;

  private View imageViewWechatSelectView;

  private View buttonPayView;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole content view
   * the activity has set.
   */
  public FeeDetailActivity_ViewBinding(FeeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeeDetailActivity_ViewBinding(final FeeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another class. A layout change therefore shows up at bind time rather than as a
    // later null.
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // Clickable views are first found as plain Views and then cast, because the same View is
    // needed both for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onViewClicked, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textViewType, "field 'textViewType'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewFeeCycle = Utils.findRequiredViewAsType(source, R.id.textViewFeeCycle, "field 'textViewFeeCycle'", TextView.class);
    target.textViewRemark = Utils.findRequiredViewAsType(source, R.id.textViewRemark, "field 'textViewRemark'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextView.class);
    target.imageViewIcon1 = Utils.findRequiredViewAsType(source, R.id.imageViewIcon1, "field 'imageViewIcon1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewAlipaySelect, "field 'imageViewAlipaySelect' and method 'onViewClicked'");
    target.imageViewAlipaySelect = Utils.castView(view, R.id.imageViewAlipaySelect, "field 'imageViewAlipaySelect'", ImageView.class);
    imageViewAlipaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageViewIcon2 = Utils.findRequiredViewAsType(source, R.id.imageViewIcon2, "field 'imageViewIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewWechatSelect, "field 'imageViewWechatSelect' and method 'onViewClicked'");
    target.imageViewWechatSelect = Utils.castView(view, R.id.imageViewWechatSelect, "field 'imageViewWechatSelect'", ImageView.class);
    imageViewWechatSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPay, "field 'buttonPay' and method 'onViewClicked'");
    target.buttonPay = Utils.castView(view, R.id.buttonPay, "field 'buttonPay'", Button.class);
    buttonPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeeDetailActivity target = this.target;
    // A second call throws, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released; running the activity's view code
    // after this would hit nulls.
    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.imageViewIcon = null;
    target.textViewType = null;
    target.textViewName = null;
    target.textViewAddress = null;
    target.textViewFeeCycle = null;
    target.textViewRemark = null;
    target.textViewAmount = null;
    target.imageViewIcon1 = null;
    target.imageViewAlipaySelect = null;
    target.imageViewIcon2 = null;
    target.imageViewWechatSelect = null;
    target.buttonPay = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    imageViewAlipaySelectView.setOnClickListener(null);
    imageViewAlipaySelectView = null;
    imageViewWechatSelectView.setOnClickListener(null);
    imageViewWechatSelectView = null;
    buttonPayView.setOnClickListener(null);
    buttonPayView = null;
  }
}
