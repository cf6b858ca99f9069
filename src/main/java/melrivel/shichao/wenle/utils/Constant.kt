/*
 * Holds app-wide constants in one object: debug switches, storage keys, HTTP request flags, intent
 * extra keys with their paired values, third-party account settings and integer tags for event and
 * message types. Callers read the fields directly; only the var fields can change, and a
 * reassignment is seen by every reader.
 */
package melrivel.shichao.wenle.utils

object Constant {

    /**
     * A const val is inlined at compile time, so changing it needs a rebuild.
     */
    const val Is_DeBug = false

    const val Um_DeBug = false

    const val Select_Defualt_Add = "wenle_defualtAdd"

    /**
     *      HTTP   请求标记
     */
    val request_Default = 0

    val request_Refresh = 1

    val request_LoadMore = 2

    /**
     * Declared var, so any code can reassign it at runtime.
     */
    var goto_Choose_Address = 564

    val history_Save_List_Key = "history_Save_List_Key"

    val Tatto_Data = "Tatto_Data"


    val BlackList1 = "BlackList1"


    val BlackList2 = "BlackList2"


    val KeyWord = "HomeSearchHistoryKeyWord"



    /**
     *      EventBos    跳转回去方式
     */
    val Intent_SendNeedAc_key = "Intent_SendNeedAc_key"

    val Intent_NewAddNeed_value = "Intent_NewAddNeed_value"

    val Intent_SelectNeed_value = "Intent_SelectNeed_value"


    val intent_SendWorkAc_key = "intent_SendWorkAc_key"

    val intent_NewAddWork_value = "intent_NewAddWork_value"

    val Intent_SelectWork_value = "Intent_SelectWork_value"


    val Intent_Send_SellAc_Key = "Intent_Send_SellAc_Key"

    val Intent_NewAddSell_value = "Intent_NewAddSell_value"

    val Intent_SelectSell_value = "Intent_SelectSell_value"


    val Intent_SendSellAddAc_Key = "Intent_SendSellAddAc_Key"

    val Intent_SendSellAdd_New_value = "Intent_SendSellAdd_New_value"

    val Intent_SendSellAdd_Select_value = "Intent_SendSellAdd_Select_value"


    val Intent_SelectAddress_Key = "Intent_SelectAddress_Key"

    val Intent_SelectAddress_New_value = "Intent_SelectAddress_New_value"

    val Intent_SelectAddress_Select_value = "Intent_SelectAddress_Select_value"





    //*************************************************************华丽丽的分割线
    /**
     *      第三方平台    账号
     */
    var ACCESSKEY = "YOUR_ACCESS_KEY"


    var SECRETKEY = "YOUR_SECRET_KEY"


    var SCOPE = "wenle"


    val wx_App_Id = "YOUR_WX_APP_ID"


    val wx_App_setrec = "YOUR_WX_APP_SECRET"





    /**
     *      EventBus    标记
     */
    val cons_Intent_Me_Need = 17

    val Cons_Intent_Square_Need = 34

    val hand_Script_Num = 69


    /**
     * Message types run from 1 to 4.
     */
    val msg_Type_Comment = 1

    val msg_Type_My_Praise = 2

    val msg_Type_Ait_Me = 3

    val msg_Type_Collect = 4

    val result_Ait_Tattooist = "result_ait_tattooist"


    val Cons_Intent_My_Approve = 5

    val result_Code_Authentication = "result_code_authentication"


    /**
     *      朋友圈，发布说说，发布类型
     */

    val cricle_Request = "Send_type"

    /**
     * Post types 1001 to 1003 are passed under the cricle_Request key.
     */
    val Cricle_Type_Word = 1001

    val cricle_Type_Pic = 1002

    val cricle_Type_Video = 1003

    val cricle_Info_Type = "Cricle_Type"

    /**
     * These two values must differ so receivers can tell one's own info from another user's.
     */
    val cricle_My_Info = 136

    val cricle_Other_Info = 137
}
