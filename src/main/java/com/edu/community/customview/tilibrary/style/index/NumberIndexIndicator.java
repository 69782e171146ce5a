package com.edu.community.customview.tilibrary.style.index;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Page indicator of the picture viewer ({@code Transferee}): an "n/N" label at the top centre.
 */
public class NumberIndexIndicator {

    public static final String TAG = "transferee_index";

    private TextView textView;

    /**
     * Adds the label to the viewer's root view.
     */
    public void attach(FrameLayout parent) {
        textView = new TextView(parent.getContext());
        textView.setTag(TAG);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setShadowLayer(4, 0, 0, Color.BLACK);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (40 * parent.getResources().getDisplayMetrics().density + 0.5f);
        parent.addView(textView, lp);
    }

    /**
     * Shows position (from 0) of count as "position+1/count".
     */
    public void onPageSelected(int position, int count) {
        textView.setText((position + 1) + "/" + count);
    }
}
