// Stand-in for MarqueeView (com.gongwen.marqueen): MarqueeFactory, which makes one view per data item
// for a MarqueeView; new data rebuilds the views of the MarqueeView it feeds.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private List<E> datas = new ArrayList<>();
    private final List<T> views = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    public List<E> getData() {
        return datas;
    }

    public void setData(List<E> datas) {
        this.datas = datas == null ? new ArrayList<E>() : datas;
        views.clear();
        for (E data : this.datas) {
            views.add(generateMarqueeItemView(data));
        }
        if (marqueeView != null) {
            marqueeView.showViews();
        }
    }

    List<T> getMarqueeViews() {
        return views;
    }

    void attach(MarqueeView<T, E> marqueeView) {
        this.marqueeView = marqueeView;
    }
}
