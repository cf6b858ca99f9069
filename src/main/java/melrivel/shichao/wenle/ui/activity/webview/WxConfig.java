package melrivel.shichao.wenle.ui.activity.webview;

/**
 * Request codes are grouped by leading digit; keep every value distinct so results can be told
 * apart.
 */
public interface WxConfig {
    /**
     * 跳转requestCode
     */
    interface Code {

        int Management_Center = 1000;//管理中心

        int Details_Page = 1002;//详情页

        int Applet_Create_Tool = 1001;//小程序创建工具

        int Create_Page = 2001;//创建页面
        int Create_Information = 2002;//创建信息
        int Discount_Mood = 2003;//优惠・心情
        int Base_Information = 2004;//基础信息
        int Choose_Time = 2005;//选择时间

        int Choose_Style = 3001;//添加风格

        int Preview = 4000;//预览

    }


}
