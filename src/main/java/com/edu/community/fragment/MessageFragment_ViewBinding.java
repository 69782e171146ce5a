/*
 * Binds MessageFragment's six view fields by id and routes clicks on textViewEdit to
 * onViewClicked, then undoes both in unbind. textViewEdit is looked up once with findRequiredView,
 * cast to TextView for the field, and kept in textViewEditView so unbind can still reach it after
 * the fragment's field is nulled. Each lookup throws IllegalStateException when the id is absent
 * or the view has another type. unbind clears target first, so a second call throws; it then nulls
 * the fields and detaches the click listener.
 */
package com.edu.community.fragment;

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

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * Kept apart from target.textViewEdit because unbind nulls that field before removing the
     * listener.
     */
    private View textViewEditView;

    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        // The description names both the field and the method, so a missing view is reported with
        // everything that needed it.
        view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
        target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
        textViewEditView = view;
        // DebouncingOnClickListener drops further clicks until the main thread's next turn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.recyclerViewMessage = Utils.findRequiredViewAsType(source, R.id.recyclerViewMessage, "field 'recyclerViewMessage'", RecyclerView.class);
        target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewBack = null;
        target.textViewTitle = null;
        target.textViewEdit = null;
        target.recyclerViewMessage = null;
        target.layoutStatusBar = null;
        target.refreshLayout = null;

        // Removing the listener stops the view from reaching the fragment through target after
        // unbinding.
        textViewEditView.setOnClickListener(null);
        textViewEditView = null;
    }
}
