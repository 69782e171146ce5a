/*
 * Connects an AddressListActivity to its layout. It finds each view by id under a root, stores it
 * in the activity's fields, and sends clicks on the back image and the edit text to onViewClicked.
 * unbind, allowed only once, nulls those fields and removes the two click listeners.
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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * The two clickable views are kept here only so unbind can clear their listeners.
   */
  private View imageViewBackView;

  private View textViewEditView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Roots the lookups at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textViewEdit is bound with a click listener; the title, list and refresh views below are
    // looked up without one.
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
    target.recyclerViewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddress, "field 'recyclerViewAddress'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // Throws on a second call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.recyclerViewAddress = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity, and then the stored views are
    // released.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewEditView.setOnClickListener(null);
    textViewEditView = null;
  }
}
