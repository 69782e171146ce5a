/*
 * Binds HomeFragment's five view fields to views in the inflated layout by id, and clears them
 * again. The constructor looks each one up with findRequiredViewAsType, which throws
 * IllegalStateException when the id is absent or the view has another type, so a layout mismatch
 * shows up at bind time. unbind drops target and nulls the same five fields.
 */
package com.edu.community.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.recyclerViewAction = Utils.findRequiredViewAsType(source, R.id.recyclerViewAction, "field 'recyclerViewAction'", RecyclerView.class);
        target.recyclerViewActivity = Utils.findRequiredViewAsType(source, R.id.recyclerViewActivity, "field 'recyclerViewActivity'", RecyclerView.class);
        target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A null target means unbind already ran; a second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.recyclerViewAction = null;
        target.recyclerViewActivity = null;
        target.layoutStatusBar = null;
        target.refreshLayout = null;
        target.marqueeView = null;
    }
}
