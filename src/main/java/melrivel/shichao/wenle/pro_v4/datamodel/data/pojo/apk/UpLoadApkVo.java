/*
 * Public-field holder for the version check answer: the latest version string and a list of titled
 * update notes.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.apk;

import java.util.List;

/**
 * GET v1/version/0 的回答: 最新版本号和更新说明
 */
public class UpLoadApkVo {

    public String version;
    public List<UpdateDetailsVo> updateDetails;

    public static class UpdateDetailsVo {

        public String title;
        public String details;
    }
}
