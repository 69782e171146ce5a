/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader).
 * Only the members the app calls exist (plus the RefreshHeader callbacks the stand-in layout uses).
 * Unlike the library it shows no "last updated" time.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The classic header: an arrow (a spinner while refreshing) and a line of text telling what the
 * pull will do.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    public static final String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static final String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static final String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static final String REFRESH_HEADER_FINISH = "刷新完成";

    private final ArrowView arrowView;
    private final ProgressBar progressView;
    private final TextView titleText;

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (20 * density);

        arrowView = new ArrowView(context);
        addView(arrowView, new LayoutParams(size, size));

        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(size, size));

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setText(REFRESH_HEADER_PULLING);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (10 * density);
        addView(titleText, textParams);
    }

    /**
     * Background colour of the header.
     */
    public ClassicsHeader setPrimaryColorId(@ColorRes int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    /**
     * Colour of the text, arrow and spinner.
     */
    public ClassicsHeader setAccentColorId(@ColorRes int colorId) {
        setAccentColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    private void setAccentColor(int color) {
        titleText.setTextColor(color);
        arrowView.setColor(color);
        progressView.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText(REFRESH_HEADER_PULLING);
                showArrow(0);
                break;
            case ReleaseToRefresh:
                titleText.setText(REFRESH_HEADER_RELEASE);
                showArrow(180);
                break;
            case Refreshing:
                titleText.setText(REFRESH_HEADER_REFRESHING);
                arrowView.setVisibility(GONE);
                progressView.setVisibility(VISIBLE);
                break;
            case RefreshFinish:
                titleText.setText(REFRESH_HEADER_FINISH);
                arrowView.setVisibility(GONE);
                progressView.setVisibility(GONE);
                break;
        }
    }

    private void showArrow(float rotation) {
        progressView.setVisibility(GONE);
        arrowView.setVisibility(VISIBLE);
        // This stub sets the arrow to its new angle at once, where the library's ClassicsHeader
        // animates the turn.
        arrowView.setRotation(rotation);
    }

    /**
     * A downward arrow drawn with a path.
     */
    private static final class ArrowView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            path.moveTo(w / 2, h * 0.1f);
            path.lineTo(w / 2, h * 0.9f);
            path.moveTo(w * 0.2f, h * 0.6f);
            path.lineTo(w / 2, h * 0.9f);
            path.lineTo(w * 0.8f, h * 0.6f);
            canvas.drawPath(path, paint);
        }
    }
}
