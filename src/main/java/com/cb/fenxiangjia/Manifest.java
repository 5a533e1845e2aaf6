/*
 * Declares the app's custom permission names as string constants grouped in a nested permission
 * class.
 */
package com.cb.fenxiangjia;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cb.fenxiangjia.permission.JPUSH_MESSAGE";
        public static final String fenxiangjia = "getui.permission.GetuiService.com.cb.fenxiangjia";
    }
}
