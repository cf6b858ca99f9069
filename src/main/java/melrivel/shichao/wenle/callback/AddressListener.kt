/*
 * Callback interface that hands a resolved location back as one string.
 */
package melrivel.shichao.wenle.callback

/**
 * 将获取的地理位置 返回
 */
interface AddressListener {
    fun onAddress(ad:String)
}
