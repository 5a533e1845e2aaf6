/*
 * Contains nothing except an empty nested DataBean with no fields.
 */
package com.cb.fenxiangjia.common.bean;

/**
 * 公告。
 */
public class NoticeBean {
    public static class DataBean {
    }
}
