package com.edu.community.util;

import java.util.Calendar;

/**
 * Today's date parts. Months are 1 to 12, as the date pickers take them.
 */
public class DateUtil {

    private DateUtil() {
    }

    public static int getDateYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getDateMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDateDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
