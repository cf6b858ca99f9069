// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.core.SearchResult): the outcome of a search.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, SEARCH_OPTION_ERROR
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
