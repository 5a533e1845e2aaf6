/*
 * Read-only holder for one banner's image address and tap link, filled from a parsed reply.
 */
package com.cb.fenxiangjia.modle;

/**
 * 一张 banner：图片地址和点击打开的链接。
 */
public class BannerInfoData {

    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
