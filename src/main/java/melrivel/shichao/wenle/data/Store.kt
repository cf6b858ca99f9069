package melrivel.shichao.wenle.data

import com.google.gson.annotations.SerializedName

/**
 * The store of a work (HomeDetailsData.store). active == 1 shows the coupon badge on the work page
 * and is passed on to the booking screen; the work page's layout reads store to pick its texts.
 */
data class Store(
    @SerializedName("active")
    var active: Int = 0,
    @SerializedName("store")
    var store: Int = 0
)
