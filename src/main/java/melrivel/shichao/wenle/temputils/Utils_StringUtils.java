/*
 * Builds a short tag line from at most the first three style entries of a data object, writing
 * each as "#" followed by the value and a space. Each overload returns "" when the object, its
 * style list or the list's contents are missing, so two styles "a" and "b" give "#a #b " with a
 * trailing space.
 */
package melrivel.shichao.wenle.temputils;

import melrivel.shichao.wenle.data.CricleUserInfoData;
import melrivel.shichao.wenle.data.HisStoreUserData;
import melrivel.shichao.wenle.data.MyStoreData;

@Deprecated
public class Utils_StringUtils {
    public static String getString(HisStoreUserData data){
        if (data==null)return "";
        if (data.getHotStyles()==null)return "";
        if (data.getHotStyles().size()==0)return "";

        StringBuilder builder = new StringBuilder();
        for (int i=0;i<data.getHotStyles().size();i++){
            // The loop walks the whole list, but only indices 0 to 2 append, so a five-item list
            // still yields three tags.
            if (i<3){
                builder.append("#");
                // The list element is appended as is, through its string form.
                builder.append(data.getHotStyles().get(i) );
                builder.append(" ");
            }
        }
        return builder.toString();
    }

    public static String getString(MyStoreData data){
        if (data==null)return "";
        if (data.getHotStyles()==null)return "";
        if (data.getHotStyles().size()==0)return "";

        StringBuilder builder = new StringBuilder();
        for (int i=0;i<data.getHotStyles().size();i++){
            if (i<3){
                builder.append("#");
                builder.append(data.getHotStyles().get(i) );
                builder.append(" ");
            }
        }
        return builder.toString();
    }

    public static String getString(CricleUserInfoData data){
        if (data==null)return "";
        if (data.getStyleList()==null)return "";
        if (data.getStyleList().size()==0)return "";

        StringBuilder builder = new StringBuilder();
        for (int i=0;i<data.getStyleList().size();i++){
            if (i<3){
                builder.append("#");
                // Unlike the other overloads, each entry here is an object, and its name is what
                // gets appended.
                builder.append(data.getStyleList().get(i).getName());
                builder.append(" ");
            }
        }
        return builder.toString();
    }
}
