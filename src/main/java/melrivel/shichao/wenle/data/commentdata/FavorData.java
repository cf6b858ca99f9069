/*
 * Plain holder whose id and like state can be overwritten locally, while the count stays as
 * received because it has no setter.
 */
package melrivel.shichao.wenle.data.commentdata;

/**
 * 点赞或取消后的回答: 评论 id、点赞状态 (1 已赞) 和点赞数
 */
public class FavorData {

    private int id;
    private int likeStatus;
    private int num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getNum() {
        return num;
    }
}
