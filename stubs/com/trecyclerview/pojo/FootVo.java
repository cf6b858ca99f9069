// Stand-in for TRecyclerView (com.trecyclerview): FootVo, the item of the load-more row that
// TRecyclerView puts last when its adapter binds this class.
package com.trecyclerview.pojo;

public class FootVo {
    /** No further page: the row says so instead of "loading". */
    public boolean noMore;
    /** Number of data rows above the footer. */
    public int dataCount;
}
