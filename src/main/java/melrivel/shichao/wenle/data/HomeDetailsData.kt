/*
 * Holds one detail record that Gson builds from JSON. Each property is bound to the key named in
 * its @SerializedName annotation, and the record nests image and comment lists plus User and Store
 * objects.
 */
package melrivel.shichao.wenle.data

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * can call. Keys missing from the JSON then keep these defaults: 0, false, an empty string or
 * list, or a fresh User or Store. The tagIds property is typed Any, so it takes whatever object
 * Gson produces for that key.
 */
data class HomeDetailsData(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("storeName")
    var storeName: String = "",
    @SerializedName("imgs")
    var imgs: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("price")
    var price: Double = 0.0,
    @SerializedName("tags")
    var tags: String = "",
    @SerializedName("storeId")
    var storeId: Int = 0,
    @SerializedName("created")
    var created: Long = 0L,
    @SerializedName("updated")
    var updated: String = "",
    @SerializedName("deleted")
    var deleted: Int = 0,
    @SerializedName("tagIds")
    var tagIds: Any = Any(),
    @SerializedName("distance")
    var distance: Double = 0.0,
    @SerializedName("fullImgs")
    var fullImgs: List<FullImg> = listOf(),
    @SerializedName("topComments")
    var topComments: List<TopComment> = listOf(),
    @SerializedName("uid")
    var uid: Int = 0,
    @SerializedName("user")
    var user: User = User(),
    @SerializedName("store")
    var store: Store = Store(),
    @SerializedName("favor")
    var favor: Int = 0,
    @SerializedName("video")
    var video: String = "",
    @SerializedName("grade")
    var grade: String = "",
    @SerializedName("remainingDays")
    var remainingDays: String = "",
    @SerializedName("videoTime")
    var videoTime: Int = 0,
    @SerializedName("cjjz")
    var cjjz: Boolean = false
)
