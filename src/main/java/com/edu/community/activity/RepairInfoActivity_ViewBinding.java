/*
 * Binds the repair-detail screen's views from the layout into the activity's fields, and routes
 * clicks on the back image, the pay button and the comment button to the activity's one click
 * handler. The constructor looks up every view under a root view, casting each to its field type,
 * and keeps the three clickable views in its own fields. unbind nulls the activity's fields, then
 * detaches those listeners, and can run only once per binding.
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
import com.joooonho.SelectableRoundedImageView;

public class RepairInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that bindings were cleared, so a second unbind
     * throws instead of clearing twice.
     */
    private RepairInfoActivity target;

    /**
     * The clickable views are kept here as well as in the activity, because unbind nulls the
     * activity's fields before it detaches listeners and still needs these references.
     */
    private View imageViewBackView;

    private View buttonPayView;

    private View buttonCommentView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set and
     * every id below must exist somewhere in the window.
     */
    public RepairInfoActivity_ViewBinding(RepairInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: ButterKnife throws IllegalStateException when an id is missing or
     * the view has the wrong class, and the quoted field text goes into that message.
     */
    public RepairInfoActivity_ViewBinding(final RepairInfoActivity target, View source) {
        this.target = target;

        View view;
        target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
        // Clickable views are found and cast in two steps because the untyped View is kept for the
        // listener, while the cast copy goes into the activity field.
        view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
        target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        imageViewBackView = view;
        // DebouncingOnClickListener drops further clicks until the main thread's next turn. All
        // three listeners share one handler, and the activity tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
        target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
        target.textViewFeedback = Utils.findRequiredViewAsType(source, R.id.textViewFeedback, "field 'textViewFeedback'", TextView.class);
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textViewPhone, "field 'textViewPhone'", TextView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewDesc = Utils.findRequiredViewAsType(source, R.id.textViewDesc, "field 'textViewDesc'", TextView.class);
        target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerViewImage, "field 'recyclerViewImage'", RecyclerView.class);
        target.recyclerViewRepairItem = Utils.findRequiredViewAsType(source, R.id.recyclerViewRepairItem, "field 'recyclerViewRepairItem'", RecyclerView.class);
        target.layoutRepairItem = Utils.findRequiredViewAsType(source, R.id.layoutRepairItem, "field 'layoutRepairItem'", LinearLayout.class);
        target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
        // Same pattern as the back image; the pay button's clicks reach onViewClicked with the
        // button as argument.
        view = Utils.findRequiredView(source, R.id.buttonPay, "field 'buttonPay' and method 'onViewClicked'");
        target.buttonPay = Utils.castView(view, R.id.buttonPay, "field 'buttonPay'", Button.class);
        buttonPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layoutPay, "field 'layoutPay'", RelativeLayout.class);
        target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'layoutComment'", RelativeLayout.class);
        // The comment button follows the same pattern; onViewClicked must tell all three views
        // apart by id.
        view = Utils.findRequiredView(source, R.id.buttonComment, "field 'buttonComment' and method 'onViewClicked'");
        target.buttonComment = Utils.castView(view, R.id.buttonComment, "field 'buttonComment'", Button.class);
        buttonCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The cast fails at bind time if the layout declares this id with any class other than
        // SelectableRoundedImageView.
        target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageViewHead, "field 'imageViewHead'", SelectableRoundedImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
        target.layoutRepairer = Utils.findRequiredViewAsType(source, R.id.layoutRepairer, "field 'layoutRepairer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local and clears the field first, so a repeated call reaches the
        // exception below instead of touching a null activity.
        RepairInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutStatusBar = null;
        target.imageViewBack = null;
        target.textViewStatus = null;
        target.textViewTime = null;
        target.textViewFeedback = null;
        target.textViewAddress = null;
        target.textViewName = null;
        target.textViewPhone = null;
        target.textViewTitle = null;
        target.textViewDesc = null;
        target.recyclerViewImage = null;
        target.recyclerViewRepairItem = null;
        target.layoutRepairItem = null;
        target.textViewPrice = null;
        target.buttonPay = null;
        target.layoutPay = null;
        target.layoutComment = null;
        target.buttonComment = null;
        target.imageViewHead = null;
        target.textName = null;
        target.textPhone = null;
        target.textTime = null;
        target.layoutRepairer = null;

        // Listeners are removed through the kept views, and those references are then dropped so
        // the binding no longer holds the views.
        imageViewBackView.setOnClickListener(null);
        imageViewBackView = null;
        buttonPayView.setOnClickListener(null);
        buttonPayView = null;
        buttonCommentView.setOnClickListener(null);
        buttonCommentView = null;
    }
}
