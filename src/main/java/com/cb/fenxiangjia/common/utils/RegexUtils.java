package com.cb.fenxiangjia.common.utils;

/**
 * Input format checks.
 */
public class RegexUtils {

    /** Only Chinese characters, at least 2. */
    public static boolean checkChinese(String str) {
        return str != null && str.matches("[\\u4e00-\\u9fa5]{2,}");
    }

    public static boolean checkEmail(String str) {
        return str != null && str.matches("[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+");
    }

    /** 18-digit ID (last may be X) or the old 15-digit form. */
    public static boolean checkIdCard(String str) {
        return str != null && str.matches("\\d{17}[\\dXx]|\\d{15}");
    }

    /** Chinese name of 2-10 characters; a · may stand between parts. */
    public static boolean checkNameChese(String str) {
        return str != null && str.matches("[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{0,8}[\\u4e00-\\u9fa5]");
    }
}
