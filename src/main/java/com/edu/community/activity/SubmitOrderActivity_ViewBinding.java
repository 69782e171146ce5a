/*
 * Connects SubmitOrderActivity's annotated view fields to views found under a source view and
 * routes clicks on the back image, address row and submit button to onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the source. Each lookup fails
 * with an exception when the id is missing or the view has another type, so the layout must
 * contain all fifteen views. unbind nulls the fields, removes the three listeners and may be
 * called only once.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SubmitOrderActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View imageViewBackClick;

  private View layoutSelectAddressClick;

  private View buttonSubmitClick;

  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // Clickable views are found as plain Views first so the same reference can be cast into the
    // field and also receive a listener.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackClick = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewLeft = Utils.findRequiredViewAsType(source, R.id.imageViewLeft, "field 'imageViewLeft'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textViewPhone, "field 'textViewPhone'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    // Same pattern as the back image: one lookup serves both the field and the click route to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layoutSelectAddress, "field 'layoutSelectAddress' and method 'onViewClicked'");
    target.layoutSelectAddress = Utils.castView(view, R.id.layoutSelectAddress, "field 'layoutSelectAddress'", RelativeLayout.class);
    layoutSelectAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewFreight = Utils.findRequiredViewAsType(source, R.id.textViewFreight, "field 'textViewFreight'", TextView.class);
    target.textViewPrice1 = Utils.findRequiredViewAsType(source, R.id.textViewPrice1, "field 'textViewPrice1'", TextView.class);
    target.textViewAddAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddAddress, "field 'textViewAddAddress'", TextView.class);
    // All three click routes share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = Utils.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
    buttonSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity without references to views from its layout.
    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.imageViewLeft = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.textViewAddress = null;
    target.layoutSelectAddress = null;
    target.recyclerView = null;
    target.textViewFreight = null;
    target.textViewPrice1 = null;
    target.textViewAddAddress = null;
    target.buttonSubmit = null;
    target.layoutAddress = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from calling
    // into the activity after unbinding.
    imageViewBackClick.setOnClickListener(null);
    imageViewBackClick = null;
    layoutSelectAddressClick.setOnClickListener(null);
    layoutSelectAddressClick = null;
    buttonSubmitClick.setOnClickListener(null);
    buttonSubmitClick = null;
  }
}
