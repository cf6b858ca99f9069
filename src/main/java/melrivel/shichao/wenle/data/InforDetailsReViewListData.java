/*
 * Holds one comment on an article: its own id, the article id in artid, the author, a time string,
 * the text and a reply string.
 */
package melrivel.shichao.wenle.data;

/**
 * 纹讯文章的评论
 */
public class InforDetailsReViewListData {

    private int id;
    private int artid;
    private String nickname;
    private String avatar;
    private String date;
    private String comContent;
    private String grade;
    /**
     * reply is a single String, unlike the reply list in CricleSecondCommentData, so it carries
     * one reply text.
     */
    private String reply;

    public int getId() {
        return id;
    }

    public int getArtid() {
        return artid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDate() {
        return date;
    }

    public String getComContent() {
        return comContent;
    }

    public String getGrade() {
        return grade;
    }

    public String getReply() {
        return reply;
    }
}
