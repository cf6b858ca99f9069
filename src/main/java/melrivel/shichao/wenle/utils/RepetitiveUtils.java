/*
 * Tracks integer keys in a static list behind a lazily created singleton, toggling each key on
 * query. An absent key is recorded and yields false, and a present one is removed and yields true,
 * so querying the same key twice gives false, then true. releaseObject drops both the instance and
 * the list, and getInstance recreates them.
 */
package melrivel.shichao.wenle.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个是用于查询 连续性的节点 有无重复添加
 */

public class RepetitiveUtils {


    private static volatile RepetitiveUtils repetitiveUtils;
    /**
     * 存放节点的信息 去重
     */
    private static List<Integer> list;


    private RepetitiveUtils(){
        new Throwable("this class is not creator, the class is Receive protection");
    }

    public static RepetitiveUtils getInstance(){
       if (repetitiveUtils == null) {
           synchronized (RepetitiveUtils.class){
               if (repetitiveUtils == null){
                   // The list is created only here, together with the instance, so it stays null
                   // after releaseObject until the next getInstance.
                   list = new ArrayList<Integer>();
                   repetitiveUtils = new RepetitiveUtils();
               }
           }
       }
        return repetitiveUtils;
    }

    /**
     * 向list中添加key值
     */
    private boolean onAddKey(int key){
        if (list != null) {
            list.add(key);
            return true;
        }
        return false;
    }

    /**
     * 删除指定的
     * @param key
     * @return
     */
    private boolean onRemoveKey(int key){
    if (list != null) {
        int j = -1;
        for (int i = 0;i < list.size();i++){
            if (list.get(i) == key) {
                j = i;
            }
        }
        // remove(int) removes by index, here the last match; this runs only after
        // queryIsExistInkey has found the key, so j is never -1 on that path.
        list.remove(j);
        return true;
    }
        return false;
    }

    /**
     * 查询指定的key值是否存在
     * @param key
     * @return true 或者 false
     */
    public boolean queryIsExistInkey(int key){
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == key) {
                    if (onRemoveKey(key))
                        return true;
                }
            }
        }
        // With a null list, onAddKey adds nothing and the result is still false.
        if (onAddKey(key))
            return false;
        return false;
    }



    /**
     * 结束生命周期的时候调用
     */
    public void releaseObject(){
        if (repetitiveUtils != null)
            repetitiveUtils = null;
        if (list != null)
            list = null;
    }
}
