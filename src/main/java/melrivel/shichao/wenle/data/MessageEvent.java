/*
 * Pairs a messageId string with an int i. The constructor sets both values, and each one can be
 * replaced later through its setter. Neither value is checked or transformed.
 */
package melrivel.shichao.wenle.data;

public class MessageEvent {

    private String messageId;
    private int i;

    public MessageEvent(String messageId, int i) {
        this.messageId = messageId;
        this.i = i;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }
}
