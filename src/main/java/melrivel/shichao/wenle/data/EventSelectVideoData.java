/*
 * Immutable event whose single int is set only through the constructor.
 */
package melrivel.shichao.wenle.data;

/**
 * EventBus 事件: 视频菜单里选中的一项 (0 或 1)
 */
public class EventSelectVideoData {

    private int type;

    public EventSelectVideoData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
