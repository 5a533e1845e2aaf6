/*
 * Holds the base address used for app server requests.
 */
package com.cb.fenxiangjia.cb.base;

public class BaseInfo {
public static final String URL = "http://app-server.example/app/";
}
