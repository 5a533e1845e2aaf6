/*
 * Plain holder for an integer width and height, with public fields and no checks.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.myhead.utils;

/**
 * 保存每个图片的宽和高
 */
public class ImageSize {
    public int width;
    public int height;
}
