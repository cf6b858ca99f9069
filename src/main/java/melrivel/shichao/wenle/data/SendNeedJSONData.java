/*
 * An immutable sheet entry whose constructor takes subContent, subImg and subTitle, in that order.
 * All three are Strings, so a mixed-up call still compiles and stores values under the wrong keys.
 */
package melrivel.shichao.wenle.data;

/**
 * 上传手稿或需求时 list 里的一张稿子 (以 JSON 发出, 键名同 OriginalBazzarData.ListBean)
 */
public class SendNeedJSONData {

    private String subContent;
    private String subImg;
    private String subTitle;

    public SendNeedJSONData(String subContent, String subImg, String subTitle) {
        this.subContent = subContent;
        this.subImg = subImg;
        this.subTitle = subTitle;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getSubImg() {
        return subImg;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
