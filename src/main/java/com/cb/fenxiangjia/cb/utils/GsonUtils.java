/*
 * Wraps one shared Gson instance to turn a JSON string into an object of the given class,
 * returning null instead of throwing when the JSON cannot be parsed.
 */
package com.cb.fenxiangjia.cb.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * 把 json 转成对象，json 无法解析时返回 null。
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
