/*
 * Holds the header binding for an address screen and supplies a fixed list of city names. The
 * city, lat and lng fields start as null and are not assigned anywhere in this class.
 */
package melrivel.shichao.wenle.viewmodle

import java.util.ArrayList

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.HeadViewAddressBinding

class AddressVM : BaseViewModule {
    private var headViewBinding: HeadViewAddressBinding

    private var city: String? = null
    private var lat: String? = null
    private var lng: String? = null

    constructor(headViewBinding: HeadViewAddressBinding) {
        this.headViewBinding = headViewBinding

    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun initData() {

    }


    /**
     * Returns a new list of six city names on every call, so a caller can change its copy without
     * affecting later results.
     */
    fun getDatas(): ArrayList<String> {
        var array: ArrayList<String> = ArrayList()
        array.clear()
        array.add("北京市")
        array.add("上海市")
        array.add("杭州市")
        array.add("成都市")
        array.add("武汉市")
        array.add("广州市")
        return array
    }





    /**********************************刷新区***************************************/

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }
}
