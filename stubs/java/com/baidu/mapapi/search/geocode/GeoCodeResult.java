// Stand-in for com.baidu.mapapi.search.geocode.GeoCodeResult (Baidu search SDK): only named as a listener parameter.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
