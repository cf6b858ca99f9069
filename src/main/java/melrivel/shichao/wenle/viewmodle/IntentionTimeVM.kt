/*
 * Supplies the fixed answers for how soon the user wants a tattoo, in display order; all lifecycle
 * hooks do nothing.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule

class IntentionTimeVM : BaseViewModule() {
     fun getDatas():ArrayList<String>{
         // Each call returns a new list of five strings, so a caller can change it without
         // affecting other callers.
         val list =ArrayList<String>()
         list .clear()
         list.add("现在就想纹，希望一周内纹好")
         list.add("随时可以，找到合适的图就纹")
         list.add("仍在考虑中，希望先了解一下")
         list.add("想在1-2个月内纹好")
         list.add("想在本年内纹好")
         return list
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onLoadMore(offset: Int) {

    }

    override fun onRefresh() {

    }


}
