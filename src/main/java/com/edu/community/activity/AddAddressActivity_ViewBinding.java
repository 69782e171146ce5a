/*
 * Binds the views of the add-address screen to fields of an AddAddressActivity and sends clicks
 * from four of them to its onViewClicked method. The constructor looks up each view by id in the
 * given root, casts it to the field's type and assigns it. A missing view makes the lookup fail
 * while the screen is being built. The binding keeps the four clickable views so that unbind can
 * detach their listeners. Unbind may be called only once, because a second call throws.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;
import com.edu.community.customview.SwitchButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value here marks the bindings as cleared, and this is what the
   * repeated-call check tests.
   */
  private AddAddressActivity target;

  /**
   * These views have click listeners. They are kept separately because unbind nulls the activity's
   * fields first and still has to remove the listeners from the same views.
   */
  private View imageViewBackView;
  private View textViewEditView;
  private View layoutSelectAddressView;
  private View textViewDeleteView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * layout.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // The description string names both the field and the handler, and it appears in the exception
    // if the view is absent.
    View view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    target.imageViewNext = Utils.findRequiredViewAsType(source, R.id.imageViewNext, "field 'imageViewNext'", ImageView.class);
    target.textViewDistrict = Utils.findRequiredViewAsType(source, R.id.textViewDistrict, "field 'textViewDistrict'", TextView.class);
    // The whole address row receives the click, not just the district text, so onViewClicked gets
    // the LinearLayout as its argument.
    view = Utils.findRequiredView(source, R.id.layoutSelectAddress, "field 'layoutSelectAddress' and method 'onViewClicked'");
    target.layoutSelectAddress = Utils.castView(view, R.id.layoutSelectAddress, "field 'layoutSelectAddress'", LinearLayout.class);
    layoutSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.textViewDelete, "field 'textViewDelete' and method 'onViewClicked'");
    target.textViewDelete = Utils.castView(view, R.id.textViewDelete, "field 'textViewDelete'", TextView.class);
    textViewDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Because target is cleared right after this check, a repeated unbind throws here instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.editTextName = null;
    target.editTextPhoneNumber = null;
    target.imageViewNext = null;
    target.textViewDistrict = null;
    target.layoutSelectAddress = null;
    target.editTextAddress = null;
    target.switchButton = null;
    target.textViewDelete = null;

    // Removing the listeners means these views no longer hold anonymous listeners that capture the
    // activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewEditView.setOnClickListener(null);
    textViewEditView = null;
    layoutSelectAddressView.setOnClickListener(null);
    layoutSelectAddressView = null;
    textViewDeleteView.setOnClickListener(null);
    textViewDeleteView = null;
  }
}
