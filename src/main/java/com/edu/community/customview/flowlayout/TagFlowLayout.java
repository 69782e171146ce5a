package com.edu.community.customview.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * A {@link FlowLayout} of selectable tags built from a {@link TagAdapter}. Each tag view is
 * wrapped in a checkable frame; the tag view takes over the frame's checked/selected state
 * (duplicateParentState), so a background or text-colour selector on state_checked or
 * state_selected shows the selection.
 * <p>
 * Tapping a tag updates the selection and then calls the {@link OnTagClickListener}. By default
 * one tag is selected at a time and tapping the selected tag keeps it selected (radio style);
 * {@link #setMaxSelectCount(int)} with a larger number (or -1 for no limit) lets tags toggle.
 * Child i of this layout is the frame of tag i: {@code getChildAt(i).performClick()} taps it.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private int maxSelectCount = 1;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        if (tagAdapter != null) {
            tagAdapter.setOnDataChangedListener(null);
        }
        tagAdapter = adapter;
        selected.clear();
        if (tagAdapter != null) {
            tagAdapter.setOnDataChangedListener(this);
        }
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * 1 (default): single choice; n > 1: up to n tags; -1: no limit.
     */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
        if (count > 0 && selected.size() > count) {
            selected.clear();
            refreshChecked();
        }
    }

    /**
     * The selected positions, in ascending order.
     */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    @Override
    public void onChanged() {
        selected.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            TagView frame = new TagView(getContext());
            ViewGroup.LayoutParams childLp = tagView.getLayoutParams();
            MarginLayoutParams frameLp;
            if (childLp instanceof MarginLayoutParams) {
                frameLp = new MarginLayoutParams((MarginLayoutParams) childLp);
                frameLp.width = LayoutParams.WRAP_CONTENT;
                frameLp.height = LayoutParams.WRAP_CONTENT;
            } else {
                int m = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
                frameLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                frameLp.setMargins(m, m, m, m);
            }
            tagView.setDuplicateParentStateEnabled(true);
            // Taps go to the frame, which selects the tag.
            tagView.setClickable(false);
            if (tagView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tagView.getParent()).removeView(tagView);
            }
            FrameLayout.LayoutParams innerLp = new FrameLayout.LayoutParams(
                    childLp != null ? childLp.width : LayoutParams.WRAP_CONTENT,
                    childLp != null ? childLp.height : LayoutParams.WRAP_CONTENT);
            frame.addView(tagView, innerLp);
            addView(frame, frameLp);

            if (preChecked.contains(i) && (maxSelectCount < 0 || selected.size() < maxSelectCount)) {
                selected.add(i);
            }
            final int position = i;
            frame.setOnClickListener(v -> {
                doSelect(position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
        refreshChecked();
    }

    private void doSelect(int position) {
        if (selected.contains(position)) {
            if (maxSelectCount != 1) {
                selected.remove(position);
            }
        } else if (maxSelectCount == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
        }
        refreshChecked();
    }

    private void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean checked = selected.contains(i);
            if (child instanceof TagView) {
                ((TagView) child).setChecked(checked);
            }
            child.setSelected(checked);
        }
    }

    /**
     * A frame that carries the checked state for its tag view.
     */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }
    }
}
