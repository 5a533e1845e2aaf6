package com.cb.fenxiangjia.common.bean;

import java.util.ArrayList;

/**
 * 公告 {status, msg, data:[...]}。
 */
public class NoticeBean {
    private int status;
    private String msg;
    private ArrayList<DataBean> data;

    public static class DataBean {
        private int noticeId;
        private String title;
    }
}
