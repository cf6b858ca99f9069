/*
 * Decides whether a message must be blocked by checking it against two keyword lists kept in
 * preferences.
 */
package melrivel.shichao.wenle.module.utils;

import java.util.List;

import melrivel.shichao.wenle.utils.Constant;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * 屏蔽的评论
 */

public class ShieldedUtils {
    public static boolean isRestricted(String msg) {
        List<String> blackList1 = PreferenceUtil.getDataList(Constant.INSTANCE.getBlackList1(), String.class);
        List<String> blackList2 = PreferenceUtil.getDataList(Constant.INSTANCE.getBlackList2(), String.class);
        // Plain case-sensitive substring match; the first hit in either list returns true, and
        // only a message matching no entry in both lists returns false.
        for (String bl : blackList1) {
            if (msg.contains(bl)) {
                return true;
            }
        }
        for (String bl : blackList2) {
            if (msg.contains(bl)) {
                return true;
            }
        }
        return false;
    }
}
