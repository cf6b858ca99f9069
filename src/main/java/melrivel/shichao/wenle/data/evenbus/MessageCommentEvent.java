/*
 * Immutable carrier for one change in the comment detail page, holding a code plus two payload
 * slots.
 */
package melrivel.shichao.wenle.data.evenbus;

import melrivel.shichao.wenle.data.WenFastSecondCommentData;
import melrivel.shichao.wenle.data.commentdata.FavorData;

/**
 * EventBus 事件: 评论详情页里的变化. what -2 为新回复 (bean), -3 为点赞变化 (data)
 */
public class MessageCommentEvent {

    private int what;
    private WenFastSecondCommentData.ListBean bean;
    private FavorData data;

    /**
     * Both payloads are taken every time; receivers read bean or data according to what, so the
     * other slot holds whatever the poster passed, null included.
     */
    public MessageCommentEvent(int what, WenFastSecondCommentData.ListBean bean, FavorData data) {
        this.what = what;
        this.bean = bean;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public WenFastSecondCommentData.ListBean getBean() {
        return bean;
    }

    public FavorData getData() {
        return data;
    }
}
