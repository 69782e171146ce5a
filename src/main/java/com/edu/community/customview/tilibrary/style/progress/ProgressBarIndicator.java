package com.edu.community.customview.tilibrary.style.progress;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading indicator of the picture viewer ({@code Transferee}): a spinning ProgressBar in the
 * middle of a page while its picture loads.
 */
public class ProgressBarIndicator {

    /**
     * Puts a spinner in the middle of the page and returns it.
     */
    public View attach(FrameLayout page) {
        ProgressBar progressBar = new ProgressBar(page.getContext());
        progressBar.setIndeterminate(true);
        int size = (int) (40 * page.getResources().getDisplayMetrics().density + 0.5f);
        page.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return progressBar;
    }

    /**
     * Hides the spinner once the picture has loaded (or failed).
     */
    public void onFinish(View progressView) {
        progressView.setVisibility(View.GONE);
    }
}
