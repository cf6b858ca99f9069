/*
 * Holds one tag group: a list of tags that starts empty, for callers to fill through getTags(),
 * and the group's position on the picture as percentX and percentY.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.tag;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上的一组标签 (在图上的百分比位置和其中的标签)
 */
public class TagGroupModel {

    private List<Tag> tags = new ArrayList<>();
    private float percentX;
    private float percentY;

    /**
     * Returns the live list, not a copy, so adding to it changes this group.
     */
    public List<Tag> getTags() {
        return tags;
    }

    public float getPercentX() {
        return percentX;
    }

    public void setPercentX(float percentX) {
        this.percentX = percentX;
    }

    public float getPercentY() {
        return percentY;
    }

    public void setPercentY(float percentY) {
        this.percentY = percentY;
    }

    /**
     * 一个标签; t "2" 为店铺, 其余为话题, id 为其 id
     */
    public static class Tag {

        public String t;
        public String name;
        public String headUrl;
        public String id;
        public int direction;

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }
    }
}
