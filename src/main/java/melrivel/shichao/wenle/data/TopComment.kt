/*
 * Holds one comment record and its optional reply as Gson reads it from JSON, with each property
 * bound to a JSON key through @SerializedName.
 */
package melrivel.shichao.wenle.data

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so keys
 * missing from the JSON keep these defaults. The Any-typed fields receive whatever Gson builds for
 * an untyped value, such as a map, list, string or double.
 */
data class TopComment(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("targetId")
    var targetId: Int = 0,
    @SerializedName("targetType")
    var targetType: Int = 0,
    @SerializedName("extraId")
    var extraId: Int = 0,
    @SerializedName("uid")
    var uid: Int = 0,
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("comment")
    var comment: String = "",
    @SerializedName("imgs")
    var imgs: Any = Any(),
    @SerializedName("replyUid")
    var replyUid: Int = 0,
    @SerializedName("replyNickname")
    var replyNickname: String = "",
    @SerializedName("replyAvatar")
    var replyAvatar: String = "",
    @SerializedName("replyComment")
    var replyComment: String = "",
    @SerializedName("replyImgs")
    var replyImgs: Any = Any(),
    @SerializedName("rate")
    var rate: Any = Any(),
    @SerializedName("tags")
    var tags: Any = Any(),
    @SerializedName("created")
    var created: Long = 0,
    @SerializedName("updated")
    var updated: Long = 0,
    @SerializedName("deleted")
    var deleted: Int = 0
)
