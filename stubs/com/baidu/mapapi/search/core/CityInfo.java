// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.core.CityInfo): a city offered for an ambiguous search.
package com.baidu.mapapi.search.core;

public class CityInfo {

    public String city;
    public int num;
}
