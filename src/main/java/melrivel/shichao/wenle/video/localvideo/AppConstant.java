/*
 * Success and failure codes, 0 and 1, grouped under the nested WHAT interface.
 */
package melrivel.shichao.wenle.video.localvideo;

public class AppConstant {
    public interface WHAT {
        int SUCCESS = 0;
        int FAILURE = 1;
    }
}
