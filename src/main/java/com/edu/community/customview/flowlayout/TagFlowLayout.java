package com.edu.community.customview.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link FlowLayout} of selectable tags built from a {@link TagAdapter}. Each tag view is
 * wrapped in a frame; the tag view takes over the frame's selected state (duplicateParentState),
 * so a background selector on state_selected shows the selection.
 * <p>
 * Tapping a tag updates the selection and then calls the {@link OnTagClickListener}. One tag is
 * selected at a time and tapping the selected tag keeps it selected (radio style).
 * Child i of this layout is the frame of tag i: {@code getChildAt(i).performClick()} taps it.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        selected.clear();
        tagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    public void onChanged() {
        selected.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            FrameLayout frame = new FrameLayout(getContext());
            MarginLayoutParams childLp = (MarginLayoutParams) tagView.getLayoutParams();
            MarginLayoutParams frameLp = new MarginLayoutParams(childLp);
            frameLp.width = LayoutParams.WRAP_CONTENT;
            frameLp.height = LayoutParams.WRAP_CONTENT;
            tagView.setDuplicateParentStateEnabled(true);
            // Taps go to the frame, which selects the tag.
            tagView.setClickable(false);
            frame.addView(tagView, new FrameLayout.LayoutParams(childLp.width, childLp.height));
            addView(frame, frameLp);

            if (preChecked.contains(i) && selected.isEmpty()) {
                selected.add(i);
            }
            final int position = i;
            frame.setOnClickListener(v -> {
                doSelect(position);
                onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
            });
        }
        refreshChecked();
    }

    private void doSelect(int position) {
        selected.clear();
        selected.add(position);
        refreshChecked();
    }

    private void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
    }
}
