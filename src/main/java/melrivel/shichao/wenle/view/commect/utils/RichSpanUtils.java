/*
 * Turns comment text plus mention and image data into display segments, and parses comma-joined
 * store ids and names into mention objects. getRichStr walks the mentions in list order, cutting
 * the text at each "@name" so plain text and mention tokens become separate entries, and appends
 * an image label when a non-empty first image path exists. getAitTattooistData pairs ids with
 * names by position.
 */
package melrivel.shichao.wenle.view.commect.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import melrivel.shichao.wenle.data.commentdata.AitTattooistData;

public class RichSpanUtils {

    /**
     * Shapes: no mentions with an empty first image path gives just the content; no mentions with
     * a non-empty first path adds the label; mentions with no images or an empty first path give
     * only segments; mentions with a real first path add a three-space spacer and the label; no
     * mentions and no images gives the content alone.
     */
    public static ArrayList<String> getRichStr(List<AitTattooistData> aitTattooistData,List<String> images,String content){
        ArrayList<String> DataList=new ArrayList<>();

        if (aitTattooistData == null || (aitTattooistData.size() == 0 && images.size() > 0 && images.get(0).isEmpty())) {
            DataList.add(content);
        }else if (aitTattooistData == null || (aitTattooistData.size() == 0 && images.size() > 0 )) {
            DataList.add(content);
            DataList.add("查看图片");
        } else if (aitTattooistData.size() > 0 && (images==null || images.size() == 0)) {
            //@标记情况
            String astr = "@";
            ArrayList<String> data = new ArrayList<>();
            String strV=content;
            // Example: "hi @A and @B ok" with [A, B] yields ["hi ", "@A", " and ", "@B", " ok"].
            // Names are expected in text order: "@B x @A" with [A, B] yields ["@B x ", "@A", ""],
            // leaving @B inside plain text.
            for (int i = 0; i < aitTattooistData.size(); i++) {
                astr = "@" + aitTattooistData.get(i).getStoreName();
                // split treats the name as literal text.
                String[] strArr = strV.split(Pattern.quote(astr));
                // Token found with text after it; only strArr[0] and strArr[1] are used, and the
                // text after the token becomes the input for the next mention.
                if (strArr != null && strArr.length >= 2) {
                    if(i==aitTattooistData.size()-1){
                        data.add(strArr[0]);
                        data.add(astr);
                        data.add(strArr[1]);

                    }else {
                        data.add(strArr[0]);
                        data.add(astr);
                        strV = strArr[1];
                    }
                } else if (strArr != null && strArr.length == 1) {
                    // Absent token: nothing is emitted and the remaining text carries over
                    // unchanged, or is emitted whole for the last mention.
                    if(!strV.contains(astr)){

                        //最后一组数据 则添加，不是最后一组数据裁切
                        if(i==aitTattooistData.size()-1){
                            data.add(strArr[0]);
                        }else {
                            strV = strArr[0];
                        }

                    }else {
                        // Token at the very end: prefix and token are emitted, and later mentions
                        // see an empty string.
                        if(i==aitTattooistData.size()-1){
                            data.add(strArr[0]);
                            data.add(astr);
                        }else {
                            data.add(strArr[0]);
                            data.add(astr);
                            strV = "";
                        }
                    }
                } else {
                    // No pieces occur when the remaining text is just the token, such as "@A"
                    // split on "@A".
                    data.add(astr);
                    strV = "";
                }


            }
                DataList.addAll(data);

        } else if (aitTattooistData.size() > 0 && images.size()>0&&images.get(0).equals("")) {
            //@标记情况
            String astr = "@";
            ArrayList<String> data = new ArrayList<>();
            String strV=content;
            for (int i = 0; i < aitTattooistData.size(); i++) {
                astr = "@" + aitTattooistData.get(i).getStoreName();
                String[] strArr = strV.split(Pattern.quote(astr));
                if (strArr != null && strArr.length >= 2) {
                    if(i==aitTattooistData.size()-1){
                        data.add(strArr[0]);
                        data.add(astr);
                        data.add(strArr[1]);

                    }else {
                        data.add(strArr[0]);
                        data.add(astr);
                        strV = strArr[1];
                    }
                } else if (strArr != null && strArr.length == 1) {
                    if(!strV.contains(astr)){

                        //最后一组数据 则添加，不是最后一组数据裁切
                        if(i==aitTattooistData.size()-1){
                            data.add(strArr[0]);
                        }else {
                            strV = strArr[0];
                        }

                    }else {
                        if(i==aitTattooistData.size()-1){
                            data.add(strArr[0]);
                            data.add(astr);
                        }else {
                            data.add(strArr[0]);
                            data.add(astr);
                            strV = "";
                        }
                    }
                } else {
                    data.add(astr);
                    strV = "";
                }


            }
            DataList.addAll(data);

        } else if (aitTattooistData.size() > 0 && images.size()>0&&!images.get(0).equals("")) {
            //@标记情况
            String astr = "@";
            ArrayList<String> data = new ArrayList<>();
            String strV=content;
            for (int i = 0; i < aitTattooistData.size(); i++) {
                astr = "@" + aitTattooistData.get(i).getStoreName();
                String[] strArr = strV.split(Pattern.quote(astr));
                if (strArr != null && strArr.length >= 2) {
                    if(i==aitTattooistData.size()-1){
                        data.add(strArr[0]);
                        data.add(astr);
                        data.add(strArr[1]);

                    }else {
                        data.add(strArr[0]);
                        data.add(astr);
                        strV = strArr[1];
                    }
                } else if (strArr != null && strArr.length == 1) {
                    if(!strV.contains(astr)){

                        //最后一组数据 则添加，不是最后一组数据裁切
                        if(i==aitTattooistData.size()-1){
                            data.add(strArr[0]);
                        }else {
                            strV = strArr[0];
                        }

                    }else {
                        if(i==aitTattooistData.size()-1){
                            data.add(strArr[0]);
                            data.add(astr);
                        }else {
                            data.add(strArr[0]);
                            data.add(astr);
                            strV = "";
                        }
                    }
                } else {
                    data.add(astr);
                    strV = "";
                }


            }

            // The spacer separates the last text segment from the image label.
            data.add("   ");
            data.add("查看图片");
            DataList.addAll(data);
        } else {
            DataList.add(content);
        }
        return DataList;
    }

    /**
     * 得到艾特好友信息
     * @param atStoreIds
     * @param atStoreNames
     * @return
     */
    public static ArrayList<AitTattooistData> getAitTattooistData(String atStoreIds,String atStoreNames)throws Exception {
        ArrayList<AitTattooistData> list=new ArrayList<>();
        if(atStoreNames!=null&&atStoreIds!=null&&!"".equals(atStoreIds)&&!"".equals(atStoreNames)) {
            String bId;
            String bName;
            // Both strings must contain commas to be split; the ids array drives the loop, so the
            // names need at least as many entries or indexing fails. "3,7" with "A,B" gives [(3,
            // A), (7, B)].
            if (atStoreIds.contains(",") && atStoreNames.contains(",")) {
                String array[] = atStoreIds.split(",");//以,分割为数组
                String array2[] = atStoreNames.split(",");
                for (int i = 0; i < array.length; i++) {

                    /*保存信息*/
                    bId = array[i];
                    bName = array2[i];
                    AitTattooistData data = new AitTattooistData();
                    // parseInt throws NumberFormatException on a non-numeric id, which leaves the
                    // method through its throws clause.
                    data.setStoreId(Integer.parseInt(bId));
                    data.setStoreName(bName);
                    list.add(data);
                }
            } else {
                // Both strings are taken whole, so an id string such as "3,7" paired with a single
                // name makes parseInt throw.
                bId = atStoreIds;
                bName = atStoreNames;
                AitTattooistData data = new AitTattooistData();
                data.setStoreId(Integer.parseInt(bId));
                data.setStoreName(bName);
                list.add(data);
            }
        }
        return list;
    }
}
