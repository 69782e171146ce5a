package com.edu.community.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A five-star rating bar drawn with Canvas: filled stars in orange, empty stars as grey
 * outlines. The marks set are whole stars. Touching or dragging (while enabled, which the app
 * only allows with {@link #setIntegerMark(boolean) integer marks}) sets the mark from the touch
 * position: a touch anywhere on star n gives n.
 * <p>
 * Plain layout use: wrap_content gives five 22dp stars 6dp apart; with fixed sizes the stars
 * shrink to fit. No custom attributes.
 */
public class StarBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFCCCCCC;

    private float starMark = 0f;
    private boolean integerMark = false;
    private OnStarChangeListener onStarChangeListener;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float defaultStarSize;
    private final float spacing;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        defaultStarSize = 22 * density;
        spacing = 6 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(COLOR_FILLED);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(Math.max(1f, 1.5f * density));
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setColor(COLOR_EMPTY);
        setClickable(true);
    }

    /**
     * true: marks are whole stars (a mark is rounded up to the next whole number).
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * Sets the mark (kept within 0..5; rounded up to a whole star with integer marks), redraws,
     * and tells the listener.
     */
    public void setStarMark(float mark) {
        float m = Math.max(0f, Math.min(STAR_COUNT, mark));
        if (integerMark) {
            m = (float) Math.ceil(m);
        }
        starMark = m;
        invalidate();
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) (STAR_COUNT * defaultStarSize + (STAR_COUNT - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) defaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    /**
     * Star size that fits the view.
     */
    private float starSize() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (w - (STAR_COUNT - 1) * spacing) / STAR_COUNT;
        return Math.max(1f, Math.min(defaultStarSize, Math.min(byWidth, h)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + spacing);
            buildStar(left, top, size);
            canvas.drawPath(starPath, starMark - i >= 1f ? fillPaint : outlinePaint);
        }
    }

    /**
     * A five-pointed star in the square (left, top, size).
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = (k % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setStarMark(markAt(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                setStarMark(markAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setStarMark(markAt(event.getX()));
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Mark for a touch at x: whole stars to the left of it, plus the touched part of the star
     * under it (at least a tenth, so touching the first star gives more than 0).
     */
    private float markAt(float x) {
        float size = starSize();
        float pos = x - getPaddingLeft();
        if (pos <= 0) {
            return 1f;
        }
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (size + spacing);
            if (pos < left + size) {
                float part = Math.max(0.1f, (pos - left) / size);
                return i + part;
            }
            if (pos < left + size + spacing) {
                return i + 1;
            }
        }
        return STAR_COUNT;
    }
}
