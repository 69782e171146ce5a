/*
 * Connects RepairListFragment to its inflated layout. The constructor looks up recyclerViewRepair
 * by id in the source view and assigns it to the fragment's field, and unbind clears that field
 * again. unbind drops its fragment reference first, so a second call throws IllegalStateException.
 */
package com.edu.community.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.community.R;

public class RepairListFragment_ViewBinding implements Unbinder {
  private RepairListFragment target;

  @UiThread
  public RepairListFragment_ViewBinding(RepairListFragment target, View source) {
    this.target = target;

    target.recyclerViewRepair = Utils.findRequiredViewAsType(source, R.id.recyclerViewRepair, "field 'recyclerViewRepair'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRepair = null;
  }
}
