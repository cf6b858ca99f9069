/*
 * Gson-mapped image descriptor holding a url, width and height, defaulting to empty and zero.
 */
package melrivel.shichao.wenle.data

import com.google.gson.annotations.SerializedName

data class FullImg(
        @SerializedName("url")
        var url: String = "",
        @SerializedName("width")
        var width: Int = 0,//宽度
        @SerializedName("height")
        var height: Int = 0)//高度
