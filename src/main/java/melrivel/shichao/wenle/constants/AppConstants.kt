package melrivel.shichao.wenle.constants

import melrivel.shichao.wenle.http.Urls

/**
 * Constants of the older screens: the request URLs they tell responses apart by.
 */
object AppConstants {

    object UrlKeys {
        /** 手机号密码登录 */
        fun loginUrl(): String = Urls.POST_Tel_Login

        /** 第三方登录 */
        fun socialLoginUrl(): String = Urls.POST_SociaLogin

        /** v1/users/, followed by the user id */
        fun userBaseUrl(): String = Urls.v1_Users

        /** 修改密码: userBaseUrl() + uid + changePasswordPath() */
        fun changePasswordPath(): String = Urls.POST_Select_Pas_End
    }
}
