/*
 * Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView, 1.1.x API).
 * Only the members the app calls exist (bindTarget and the setters it chains), plus
 * getBadgeNumber(). The setters return QBadgeView rather than the library's Badge interface, and
 * take sizes in dp/sp only. The badge always sits in the top right corner (setBadgeGravity is
 * ignored), the shadow is never drawn, and there is no drag-to-dismiss.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A number badge drawn over a target view. bindTarget puts the target and this view into a small
 * container that takes the target's place (and layout params and id) in its parent RelativeLayout.
 * setBadgeNumber(0) hides it, numbers above 99 show "99+".
 */
public class QBadgeView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();

    private int badgeNumber;
    private String badgeText;
    private float badgePadding;
    private float gravityOffsetX;
    private float gravityOffsetY;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Attaches the badge to targetView (which must already be in a layout).
     */
    public QBadgeView bindTarget(View targetView) {
        ViewGroup targetParent = (ViewGroup) targetView.getParent();
        int index = targetParent.indexOfChild(targetView);
        ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
        targetParent.removeView(targetView);
        FrameLayout container = new FrameLayout(getContext());
        // Sibling rules in a RelativeLayout refer to the target's id.
        container.setId(targetView.getId());
        targetParent.addView(container, index, targetParams);
        container.addView(targetView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /**
     * Space between the number and the badge's edge.
     */
    public QBadgeView setBadgePadding(float padding, boolean isDpValue) {
        badgePadding = dp2px(padding);
        return this;
    }

    /**
     * Ignored: this stand-in draws no shadow.
     */
    public QBadgeView setShowShadow(boolean showShadow) {
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        return this;
    }

    /**
     * Distance of the badge from the target's edges.
     */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        gravityOffsetX = dp2px(offsetX);
        gravityOffsetY = dp2px(offsetY);
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        if (badgeNumber > 99) {
            badgeText = "99+";
        } else if (badgeNumber > 0) {
            badgeText = String.valueOf(badgeNumber);
        } else {
            badgeText = null;
        }
        invalidate();
        return this;
    }

    /**
     * The number last set (0 = hidden).
     */
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float height = fm.descent - fm.ascent + badgePadding;
        float width = badgeText.length() == 1 ? height : Math.max(height, textPaint.measureText(badgeText) + badgePadding * 2);
        float left = getWidth() - width - gravityOffsetX;
        float top = gravityOffsetY;
        badgeRect.set(left, top, left + width, top + height);
        float radius = height / 2f;
        canvas.drawRoundRect(badgeRect, radius, radius, backgroundPaint);
        float baseline = badgeRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(badgeText, badgeRect.centerX(), baseline, textPaint);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
