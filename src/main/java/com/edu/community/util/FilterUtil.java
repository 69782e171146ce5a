package com.edu.community.util;

import android.content.Context;
import android.text.InputFilter;

import com.edu.community.util.etoast2.EToastUtils;

import java.util.regex.Pattern;

/**
 * Input filters for EditTexts.
 */
public class FilterUtil {

    private FilterUtil() {
    }

    /**
     * An InputFilter that keeps only the characters matching regex (each character is tested on
     * its own) and shows toastText when it drops any.
     */
    public static InputFilter getInputFilter(Context context, final String toastText, String regex) {
        final Pattern pattern = Pattern.compile(regex);
        return (source, start, end, dest, dstart, dend) -> {
            if (start >= end) {
                return null;
            }
            String input = source.subSequence(start, end).toString();
            if (pattern.matcher(input).matches()) {
                return null;
            }
            StringBuilder kept = new StringBuilder();
            int i = 0;
            while (i < input.length()) {
                int codePoint = input.codePointAt(i);
                String character = new String(Character.toChars(codePoint));
                if (pattern.matcher(character).matches()) {
                    kept.append(character);
                }
                i += Character.charCount(codePoint);
            }
            EToastUtils.show(toastText);
            return kept.toString();
        };
    }
}
