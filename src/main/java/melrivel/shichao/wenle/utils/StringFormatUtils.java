/*
 * Static helpers that split comma-separated strings into arrays or lists, wrap a single string
 * into an array, and turn a distance in metres into short text.
 */
package melrivel.shichao.wenle.utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**   普通工具类   String的格式化工具
 */
public class StringFormatUtils {


    /**
     * 获取String 数据类型的数组
     * @param ids
     * @return
     */
    public static String[] getStringList(String ids){
        String[] pic = {"aaaaaaaaaaa"};
        // A null input returns the one-element default array above instead of an empty one.
        if (ids != null) {
            pic = ids.toString().split(",");
        }
        return pic;
    }

    /**
     * 获取String 数据类型的数组
     * @param ids
     * @return
     */
    public static String[] getStringList(List<String> ids){
        return ids.toArray(new String[ids.size()]);
    }

    public static String[] getString(String ids){
        List<String> list = new ArrayList<>();
        list.add(ids);
        return list.toArray(new String[list.size()]);
    }


    /**
     * 获取int类型的距离标准
     */
    public static String getDistance(double distance) {
       //使用一位小数格式化double类型
        DecimalFormat df = new DecimalFormat( "###.0" );
        String unit = "m";
        // Metres become kilometres to pick the unit: 850 gives "850m", 12340 gives 12.34 and then
        // "12.3km", and 50000 or more gives ">50km".
        double num = distance / 1000;
        if (num < 1) {  // 小于1公里
            return Double.valueOf(distance).intValue() + unit;
        } else if (num < 50) {  //不足50公里
            return df.format(num) + "km";
        } else {
            return ">50km";
        }
    }

    /**
     * 按逗号拆分为列表
     * @param tag
     * @return
     */
    public static List<String> getStrList(String tag){
        List<String> strings = new ArrayList<>();
        if (tag != null) {
            // split drops trailing empty fields, so "a,b," gives two entries; a null tag leaves
            // the list empty.
            String[] pic = tag.toString().split(",");
            for (String s : pic) {
                strings.add(s);
            }
            return strings;
        }
        return strings;
    }



    public StringFormatUtils(){}
}
