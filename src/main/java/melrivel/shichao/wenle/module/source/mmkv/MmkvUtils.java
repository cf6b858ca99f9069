/*
 * Hands out one shared default MMKV key-value store. It is created on the first request under a
 * class lock, with a second null check so that concurrent first calls create it only once.
 */
package melrivel.shichao.wenle.module.source.mmkv;

import com.tencent.mmkv.MMKV;

/**
 * 腾讯开源mmkv工具类
 * 代替sharePrefer
 */

public class MmkvUtils {

    private static MMKV mmkv;

    /**
     * 获取实例
     */
    public static MMKV getInstance() {
        if (mmkv == null) {
            synchronized (MmkvUtils.class) {
                if (mmkv == null) {
                    mmkv = MMKV.defaultMMKV();
                }
            }
        }
        return mmkv;
    }
}
