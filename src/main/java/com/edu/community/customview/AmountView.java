package com.edu.community.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "-  n  +" quantity control. The amount stays within 1..storage (storage set by
 * {@link #setGoods_storage(int)} before {@link #setAmount(int)}). Tapping "-" or "+" changes the
 * amount by one and tells the {@link OnAmountChangeListener}; {@link #setAmount(int)} only shows a
 * value and does not call the listener (rows of a list rebind it).
 * <p>
 * Tests: "+" carries the tag {@link #TAG_INCREASE} (findViewWithTag).
 */
public class AmountView extends LinearLayout {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public static final String TAG_INCREASE = "amount_increase";

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFCCCCCC;
    private static final int COLOR_BORDER = 0xFFDDDDDD;

    private int amount = 1;
    private int goodsStorage;
    private OnAmountChangeListener onAmountChangeListener;

    private final TextView buttonDecrease;
    private final TextView textAmount;
    private final TextView buttonIncrease;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(Math.max(1, dp(1)), COLOR_BORDER);
        border.setCornerRadius(dp(3));
        setBackground(border);

        buttonDecrease = part("-", null);
        textAmount = part(String.valueOf(amount), null);
        buttonIncrease = part("+", TAG_INCREASE);
        textAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textAmount.setMinWidth(dp(36));

        // The parts wrap their height (the dividers follow it), so the control stays as tall as
        // its text even inside a wrap_content row.
        addView(buttonDecrease, new LayoutParams(dp(28), LayoutParams.WRAP_CONTENT));
        addView(divider(), new LayoutParams(Math.max(1, dp(1)), LayoutParams.MATCH_PARENT));
        addView(textAmount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(divider(), new LayoutParams(Math.max(1, dp(1)), LayoutParams.MATCH_PARENT));
        addView(buttonIncrease, new LayoutParams(dp(28), LayoutParams.WRAP_CONTENT));

        buttonDecrease.setOnClickListener(v -> {
            if (amount > 1) {
                amount--;
                refresh();
                notifyChange();
            }
        });
        buttonIncrease.setOnClickListener(v -> {
            if (amount < goodsStorage) {
                amount++;
                refresh();
                notifyChange();
            }
        });
    }

    /**
     * Upper bound of the amount.
     */
    public void setGoods_storage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
    }

    /**
     * Shows this amount (kept within 1..storage) without calling the listener.
     */
    public void setAmount(int amount) {
        this.amount = Math.max(1, Math.min(goodsStorage, amount));
        refresh();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    private void notifyChange() {
        onAmountChangeListener.onAmountChange(this, amount);
    }

    private void refresh() {
        textAmount.setText(String.valueOf(amount));
        buttonDecrease.setTextColor(amount > 1 ? COLOR_TEXT : COLOR_DISABLED);
        buttonIncrease.setTextColor(amount < goodsStorage ? COLOR_TEXT : COLOR_DISABLED);
    }

    private TextView part(String text, String tag) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTag(tag);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(COLOR_TEXT);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(dp(4), dp(2), dp(4), dp(2));
        tv.setMinHeight(dp(26));
        return tv;
    }

    private View divider() {
        View v = new View(getContext());
        v.setBackgroundColor(COLOR_BORDER);
        return v;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
