// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.poi.PoiIndoorResult): an indoor search's places
// (the stand-in has no indoor searches).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
