/*
 * Wires AddRepairActivity's fields and clicks. The constructor finds each required view by id
 * under a root view, assigns it to the activity's field, and sends clicks on the back icon, the
 * repair-type row and the submit button to onViewClicked through debouncing listeners. unbind
 * undoes this by nulling every field and removing the three listeners, and it may be called only
 * once.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

public class AddRepairActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddRepairActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View imageViewBackView;

  private View layoutRepairTypeView;

  private View buttonAddView;

  @UiThread
  public AddRepairActivity_ViewBinding(AddRepairActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRepairActivity_ViewBinding(final AddRepairActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is absent or the view has another type.
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // Looked up and cast in two steps because the same view serves both as a field and as a click
    // source; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // moved on, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewRepairType = Utils.findRequiredViewAsType(source, R.id.textViewRepairType, "field 'textViewRepairType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutRepairType, "field 'layoutRepairType' and method 'onViewClicked'");
    target.layoutRepairType = Utils.castView(view, R.id.layoutRepairType, "field 'layoutRepairType'", RelativeLayout.class);
    layoutRepairTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextRepairAddress = Utils.findRequiredViewAsType(source, R.id.editTextRepairAddress, "field 'editTextRepairAddress'", EditText.class);
    target.editTextRepairName = Utils.findRequiredViewAsType(source, R.id.editTextRepairName, "field 'editTextRepairName'", EditText.class);
    target.editTextRepairPhone = Utils.findRequiredViewAsType(source, R.id.editTextRepairPhone, "field 'editTextRepairPhone'", EditText.class);
    target.editTextRepairDesc = Utils.findRequiredViewAsType(source, R.id.editTextRepairDesc, "field 'editTextRepairDesc'", EditText.class);
    target.textViewTextCount = Utils.findRequiredViewAsType(source, R.id.textViewTextCount, "field 'textViewTextCount'", TextView.class);
    target.recyclerViewTakePhoto = Utils.findRequiredViewAsType(source, R.id.recyclerViewTakePhoto, "field 'recyclerViewTakePhoto'", RecyclerView.class);
    target.textViewImageCount = Utils.findRequiredViewAsType(source, R.id.textViewImageCount, "field 'textViewImageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onViewClicked'");
    target.buttonAdd = Utils.castView(view, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextRepairTitle = Utils.findRequiredViewAsType(source, R.id.editTextRepairTitle, "field 'editTextRepairTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRepairActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewRepairType = null;
    target.layoutRepairType = null;
    target.editTextRepairAddress = null;
    target.editTextRepairName = null;
    target.editTextRepairPhone = null;
    target.editTextRepairDesc = null;
    target.textViewTextCount = null;
    target.recyclerViewTakePhoto = null;
    target.textViewImageCount = null;
    target.buttonAdd = null;
    target.editTextRepairTitle = null;

    // Clearing the listeners drops their references to the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    layoutRepairTypeView.setOnClickListener(null);
    layoutRepairTypeView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
  }
}
