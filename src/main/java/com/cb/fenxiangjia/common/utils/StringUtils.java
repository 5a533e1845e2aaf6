package com.cb.fenxiangjia.common.utils;

/**
 * Emptiness checks. Any non-null object whose text is not blank counts as not empty (false, 0,
 * lists and beans included), so a JSON "data" of any kind passes.
 */
public class StringUtils {

    public static boolean isNotEmpty(String str) {
        return str != null && str.trim().length() > 0;
    }

    public static boolean isNotEmpty(Object obj) {
        return obj != null && isNotEmpty(obj.toString());
    }

    public static boolean isBlank(String str) {
        return !isNotEmpty(str);
    }
}
