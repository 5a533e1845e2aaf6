/*
 * Mutable screen-size and scale values shared process-wide; all stay zero until assigned.
 */
package com.cb.fenxiangjia.common.contants;

public class Settings {

    public static float RATIO_WIDTH;
    public static float RATIO_HEIGHT;
    public static   int DISPLAY_WIDTH,DISPLAY_HEIGHT,STATUS_BAR_HEIGHT;
}
