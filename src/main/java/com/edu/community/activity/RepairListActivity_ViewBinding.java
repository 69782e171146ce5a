/*
 * Binds the repair list screen's views into the activity's fields, and sends clicks on the back
 * image and the add text to the activity's onViewClicked through debouncing listeners. unbind
 * nulls those fields and detaches both listeners, and a second unbind throws.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairListActivity_ViewBinding implements Unbinder {
    private RepairListActivity target;

    private View imageViewBackView;

    private View textViewEditView;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * this runs.
     */
    public RepairListActivity_ViewBinding(RepairListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, naming the field, when the id is missing
     * or the view's class does not match.
     */
    public RepairListActivity_ViewBinding(final RepairListActivity target, View source) {
        this.target = target;

        View view;
        target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
        // The raw View is kept in a field of this binding so unbind can remove its listener after
        // nulling the activity's field.
        view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
        target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        imageViewBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The add text is bound the same way and shares the handler, which switches on the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
        target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
        textViewEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.tabLayoutSlidingTabs = Utils.findRequiredViewAsType(source, R.id.tabLayout_sliding_tabs, "field 'tabLayoutSlidingTabs'", TabLayout.class);
        target.viewPagerOrder = Utils.findRequiredViewAsType(source, R.id.viewPagerOrder, "field 'viewPagerOrder'", ViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing the target first makes a repeated unbind fail with the exception rather than
        // act on a null activity.
        RepairListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutStatusBar = null;
        target.imageViewBack = null;
        target.textViewEdit = null;
        target.textViewTitle = null;
        target.tabLayoutSlidingTabs = null;
        target.viewPagerOrder = null;
        target.refreshLayout = null;

        // Detaching listeners through the kept references means the binding holds no views after
        // unbind.
        imageViewBackView.setOnClickListener(null);
        imageViewBackView = null;
        textViewEditView.setOnClickListener(null);
        textViewEditView = null;
    }
}
