package com.cb.fenxiangjia.common.bean;

import java.util.ArrayList;

/**
 * 消息列表 {status, msg, data:{list:[...]}}。
 */
public class NewsBean {
    private int status;
    private String msg;
    private DataBean data;

    public static class DataBean {
        private ArrayList<ListBean> list;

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
