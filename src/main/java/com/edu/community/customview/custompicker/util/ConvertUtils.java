package com.edu.community.customview.custompicker.util;

import android.content.Context;

/**
 * Unit conversion for the pickers.
 */
public class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * Converts dp to pixels for the context's screen density, rounded to the nearest pixel.
     */
    public static int toPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
