/*
 * One circle post for a multi-type list. The content fields are read-only, while itemType,
 * favorNum and likeStatus have setters, so the list code can pick a layout after parsing and
 * update a like in place. getItemType serves MultiItemEntity, whose adapter picks each row's
 * layout by it.
 */
package melrivel.shichao.wenle.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * 文趣圈的一条动态. itemType 由列表代码按内容定: 1 纯文字, 2 单图, 3 多图, 4 视频 (11 保持不变)
 */
public class CricleData implements MultiItemEntity, Serializable {

    private String id;
    private String uid;
    private String sid;
    private String nickname;
    private String avatar;
    /**
     * 角色 1 认证用户, 2 普通用户, 3 热门用户
     */
    private String root;
    private String time;
    private String content;
    private String city;
    private String authName;
    private String tname;
    /**
     * Counts and flags are strings, so a like toggle must parse favorNum, change it and write a
     * string back.
     */
    private String commentNum;
    private String favorNum;
    private String likeStatus;
    /**
     * The images come both as the imgs string and as imgList.
     */
    private String imgs;
    private List<String> imgList;
    private String video;
    private String videoTime;
    /**
     * itemType stays 0 until it is set, and 0 is not one of the types listed in the class comment.
     */
    private int itemType;

    public CricleData() {
    }

    /**
     * Builds a bare entry of a chosen type, with every other field left null.
     */
    public CricleData(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getSid() {
        return sid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRoot() {
        return root;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getCity() {
        return city;
    }

    public String getAuthName() {
        return authName;
    }

    public String getTname() {
        return tname;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getFavorNum() {
        return favorNum;
    }

    public void setFavorNum(String favorNum) {
        this.favorNum = favorNum;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getImgs() {
        return imgs;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
