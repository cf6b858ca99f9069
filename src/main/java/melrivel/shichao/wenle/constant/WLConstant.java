/*
 * String keys and int codes grouped under nested Cricle and CricleTopic interfaces; the two int
 * codes in Cricle are 2 and 3.
 */
package melrivel.shichao.wenle.constant;

public interface WLConstant {

    interface Cricle {

        String Intent_Cricle_User_Uid = "Intent_Cricle_User_Uid";

        int Intent_Cricle_My = 2;

        int Intent_Cricle_His = 3;

        String intent_Cricle_List_Type = "intent_Cricle_Type";

        String Intent_Cricle_List_Name = "Intent_Cricle_List_Name";

    }


    interface CricleTopic {

        String intent_Cricle_Topic_Type = "intent_Cricle_Topic_Type";

    }

}
