/*
 * Holds one user record as Gson maps it from JSON, each property bound to the key named in its
 * @SerializedName annotation.
 */
package melrivel.shichao.wenle.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these defaults. Properties typed Any take whatever JSON value arrives, such
 * as a String, a Double for numbers, or a map.
 */
data class User(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("phone")
    var phone: Any = Any(),
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("gender")
    var gender: Int = 0,
    @SerializedName("code")
    var code: String = "",
    @SerializedName("intro")
    var intro: String = "",
    @SerializedName("cover")
    var cover: Any = Any(),
    @SerializedName("job")
    var job: Any = Any(),
    @SerializedName("role")
    var role: Int = 0,
    @SerializedName("province")
    var province: Any = Any(),
    @SerializedName("city")
    var city: Any = Any(),
    @SerializedName("created")
    var created: Long = 0,
    @SerializedName("token")
    var token: Any = Any(),
    @SerializedName("imUsername")
    var imUsername: String = "",
    @SerializedName("imPassword")
    var imPassword: String = ""
)
