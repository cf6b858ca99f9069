/*
 * Constants shared across the app: preference keys, intent keys and values used when screens open
 * one another, app credentials for outside services, and request type codes. List screens use
 * these codes to tell a first load, a pull-to-refresh and a load-more apart when a reply arrives.
 */
package yt.shichao.myframework.utils

object Constant {
    //是否是调试模式
    val Is_DeBug=false

    //SP的key值
    val History_Save_List_Key="History_Save_List_Key"
    val KeyWord="HomeSearchHistoryKeyWord"
    val Tatto_Data="Tatto_Data"





    val Intent_SelectAddress_Key="Intent_SelectAddress_Key"
    val Intent_SelectAddress_Select_value="Intent_SelectAddress_Select_value"
    val Intent_SelectAddress_New_value="Intent_SelectAddress_New_value"

    val Intent_NewAddWork_value="Intent_NewAddWork_value"
    val Intent_NewAddNeed_value="Intent_NewAddNeed_value"
    val Intent_NewAddSell_value="Intent_NewAddSell_value"


    //跳转
    val Intent_SelectWork_value="Intent_SelectWork_value"
    val Intent_SendWorkAc_key="Intent_SendWorkAc_key"

    val Intent_SelectNeed_value="Intent_SelectNeed_value"
    val Intent_SendNeedAc_key="Intent_SendNeedAc_key"

    val Intent_SelectSell_value="Intent_SelectSell_value"
    val Intent_Send_SellAc_Key="Intent_Send_SellAc_Key"


    //发布手稿
    val Intent_SendSellAddAc_Key="Intent_SendSellAddAc_Key"
    val Intent_SendSellAdd_Select_value="Intent_SendSellAdd_Select_value"
    val Intent_SendSellAdd_New_value="Intent_SendSellAdd_New_value"


    //App ID  App Secret
    val wx_App_Id="YOUR_WX_APP_ID"
    val wx_App_setrec="YOUR_WX_APP_SECRET"

    //七牛
    var ACCESSKEY="YOUR_QINIU_ACCESS_KEY"
    var SECRETKEY="YOUR_QINIU_SECRET_KEY"
    var SCOPE="wenle"


    /**
     * 下拉刷新
     */
    val request_Refresh = 1
    /**
     * 加载更多
     */
    val request_LoadMore = 2
    /**
     * 首次加载
     */
    val request_Default=0
}
