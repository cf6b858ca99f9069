// Stand-in for DelegationAdapter (com.kevin.delegationadapter): AdapterDelegatesManager, the
// delegates of a DelegationAdapter; a row's view type is its delegate's index.
package com.kevin.delegationadapter

import android.support.v7.widget.RecyclerView

class AdapterDelegatesManager {

  private val delegates = ArrayList<AdapterDelegate<*, *>>()

  fun addDelegate(delegate: AdapterDelegate<*, *>) {
    delegates.add(delegate)
  }

  fun getItemViewType(item: Any, position: Int): Int {
    val index = delegates.indexOfFirst { it.isForViewType(item, position) }
    check(index >= 0) { "no AdapterDelegate for item at $position: ${item.javaClass.name}" }
    return index
  }

  @Suppress("UNCHECKED_CAST")
  fun getDelegate(viewType: Int): AdapterDelegate<Any, RecyclerView.ViewHolder> =
    delegates[viewType] as AdapterDelegate<Any, RecyclerView.ViewHolder>
}
