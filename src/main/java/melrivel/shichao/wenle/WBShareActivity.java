package melrivel.shichao.wenle;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博分享回调，处理全部由父类完成。
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
