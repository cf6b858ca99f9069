/*
 * Mirrors a push payload as two nested read-only objects: BodyBean with a title, and ExtraBean
 * with a link type and a target.
 */
package melrivel.shichao.wenle.data;

/**
 * 友盟推送消息体: body 为通知内容, extra 为跳转参数 (linkType 见 PushEventData, extra 为目标 id 或网址)
 */
public class PushIntentData {

    private BodyBean body;
    private ExtraBean extra;

    public BodyBean getBody() {
        return body;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public static class BodyBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class ExtraBean {

        /**
         * linkType is a String while PushEventData's codes are ints, so it must be parsed before
         * comparing; for example, "3" matches WORK.
         */
        private String linkType;
        private String extra;

        public String getLinkType() {
            return linkType;
        }

        public String getExtra() {
            return extra;
        }
    }
}
