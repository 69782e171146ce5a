/*
 * Wires CartActivity's layout to its fields. The source-view constructor resolves thirteen views
 * by id and assigns each to the activity. Six of them also get a debouncing listener that forwards
 * to target.onViewClicked. Those six are also kept in private fields here, because unbind()
 * removes their listeners after the activity's fields are nulled. Both constructors are marked
 * @UiThread. After unbind() the activity's view fields are null, so activity code running later
 * must not use them.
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
 * Binds CartActivity's fields. The back icon, the edit text, select-all, the order button and the
 * two edit-mode buttons all call onViewClicked, which dispatches on view id.
 */
public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  private View imageViewBackView;

  private View textViewEditView;

  private View layoutSelectAllView;

  private View buttonOrderView;

  private View buttonAddCollectionView;

  private View buttonDeleteView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // Searches the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    // One View local is reused for every clickable view; each is saved in its own field below
    // before the next lookup overwrites it.
    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    // castView throws IllegalStateException, naming the field, when the view found under this id
    // is not an ImageView.
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // DebouncingOnClickListener ignores quick repeated taps, so one gesture does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener need no field in this class; unbind only nulls the activity's
    // reference to them.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerViewGoods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageViewSelectAll = Utils.findRequiredViewAsType(source, R.id.imageViewSelectAll, "field 'imageViewSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectAll, "field 'layoutSelectAll' and method 'onViewClicked'");
    target.layoutSelectAll = Utils.castView(view, R.id.layoutSelectAll, "field 'layoutSelectAll'", LinearLayout.class);
    layoutSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonOrder, "field 'buttonOrder' and method 'onViewClicked'");
    target.buttonOrder = Utils.castView(view, R.id.buttonOrder, "field 'buttonOrder'", Button.class);
    buttonOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPriceCount = Utils.findRequiredViewAsType(source, R.id.layoutPriceCount, "field 'layoutPriceCount'", LinearLayout.class);
    target.textViewPrice1 = Utils.findRequiredViewAsType(source, R.id.textViewPrice1, "field 'textViewPrice1'", TextView.class);
    // buttonAddCollection and buttonDelete share onViewClicked with the other four, so the
    // activity's switch has to handle their ids as well.
    view = Utils.findRequiredView(source, R.id.buttonAddCollection, "field 'buttonAddCollection' and method 'onViewClicked'");
    target.buttonAddCollection = Utils.castView(view, R.id.buttonAddCollection, "field 'buttonAddCollection'", Button.class);
    buttonAddCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDelete, "field 'buttonDelete' and method 'onViewClicked'");
    target.buttonDelete = Utils.castView(view, R.id.buttonDelete, "field 'buttonDelete'", Button.class);
    buttonDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // Throws on a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, thirteen in all, so the activity
    // drops its references to the view hierarchy.
    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewEdit = null;
    target.recyclerViewGoods = null;
    target.refreshLayout = null;
    target.imageViewSelectAll = null;
    target.layoutSelectAll = null;
    target.buttonOrder = null;
    target.layoutPriceCount = null;
    target.textViewPrice1 = null;
    target.buttonAddCollection = null;
    target.buttonDelete = null;

    // Each listener is removed before the view reference is dropped. The anonymous listener holds
    // target and would keep the activity reachable from the view.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewEditView.setOnClickListener(null);
    textViewEditView = null;
    layoutSelectAllView.setOnClickListener(null);
    layoutSelectAllView = null;
    buttonOrderView.setOnClickListener(null);
    buttonOrderView = null;
    buttonAddCollectionView.setOnClickListener(null);
    buttonAddCollectionView = null;
    buttonDeleteView.setOnClickListener(null);
    buttonDeleteView = null;
  }
}
