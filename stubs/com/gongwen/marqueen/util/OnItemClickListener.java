// Stand-in for MarqueeView (com.gongwen.marqueen): util.OnItemClickListener, told which marquee item
// was tapped: its view, its data and its index.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
