/*
 * Holds a version string and a list of UpdateDetailsBean entries, each a title with its details
 * text. The version stays a String, and nothing here compares versions.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 新版本信息 (GET v1/version/0)
 */
public class UpLoadApkData {

    private String version;
    private List<UpdateDetailsBean> updateDetails;

    public String getVersion() {
        return version;
    }

    public List<UpdateDetailsBean> getUpdateDetails() {
        return updateDetails;
    }

    public static class UpdateDetailsBean {

        private String title;
        private String details;

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }
    }
}
