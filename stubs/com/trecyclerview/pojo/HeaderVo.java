// Stand-in for TRecyclerView (com.trecyclerview): HeaderVo, the item of the pull-to-refresh row that
// TRecyclerView puts first when its adapter binds this class.
package com.trecyclerview.pojo;

public class HeaderVo {
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;

    /** Current height of the row in pixels (0: hidden). */
    public int height;
    public int state = STATE_PULL;
}
