/*
 * Declares only nested types, for a message entry with an id, a title and a creation time; the
 * outer classes have no fields, so only ListBean holds data.
 */
package com.cb.fenxiangjia.common.bean;

/**
 * 消息列表。
 */
public class NewsBean {
    public static class DataBean {
        public static class ListBean {
            private int noticeId;
            private String title;
            private String createTime;

            public int getNoticeId() {
                return noticeId;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
