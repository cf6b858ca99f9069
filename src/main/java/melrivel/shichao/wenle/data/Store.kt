package melrivel.shichao.wenle.data

import com.google.gson.annotations.SerializedName

/**
 * The store of a work (HomeDetailsData.store). Only active == 1 shows the coupon badge on the work
 * page, and the value is passed on to the booking screen.
 */
data class Store(
    @SerializedName("active")
    var active: Int = 0
)
