/*
 * One exchange-record row parsed from JSON. card_num keeps the JSON key's spelling because Gson
 * maps fields by name.
 */
package com.cb.fenxiangjia.cb.modle;

/**
 * 一条兑换记录：type 1 油卡，2 流量，3 话费；time 为秒。
 */
public class RecordInfo {

    private int type;
    private String money;
    private String card_num;
    private long time;

    public int getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getCard_num() {
        return card_num;
    }

    public long getTime() {
        return time;
    }
}
