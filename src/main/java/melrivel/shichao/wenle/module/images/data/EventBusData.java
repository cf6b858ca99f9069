/*
 * Holds a page index with a refresh or load-more flag, and optionally a price range. The
 * two-argument constructor leaves both prices at 0.0.
 */
package melrivel.shichao.wenle.module.images.data;

/**
 * EventBus 粘性事件: 图库某一页要刷新 (REFRESH) 或加载更多 (LOADMORE), 可带价格区间
 */
public class EventBusData {

    /**
     * flag is meant to hold one of these two values, but nothing in the class checks it.
     */
    public static final int REFRESH = 0;
    public static final int LOADMORE = 1;

    private int flag;
    private int position;
    private double maxPrice;
    private double minPrice;

    public EventBusData(int flag, int position) {
        this.flag = flag;
        this.position = position;
    }

    /**
     * The max price comes before the min price. Both are double, so swapping them at a call site
     * still compiles.
     */
    public EventBusData(int flag, int position, double maxPrice, double minPrice) {
        this.flag = flag;
        this.position = position;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
    }

    public int getFlag() {
        return flag;
    }

    public int getPosition() {
        return position;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }
}
