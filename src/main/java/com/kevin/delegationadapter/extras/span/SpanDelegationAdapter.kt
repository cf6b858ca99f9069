/*
 * Lets a grid-backed RecyclerView ask each row's delegate how many spans it takes, by installing a
 * span size lookup when the adapter is attached.
 */
package com.kevin.delegationadapter.extras.span

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.kevin.delegationadapter.DelegationAdapter

class SpanDelegationAdapter : DelegationAdapter() {

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView?) {
    super.onAttachedToRecyclerView(recyclerView)

    // The layout manager is read only at attach, so a GridLayoutManager set afterwards gets no
    // lookup.
    val layoutManager = recyclerView?.layoutManager
    if (layoutManager is GridLayoutManager) {
      layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          return delegatesManager.getDelegate(getItemViewType(position))
            .let {
              if (it is SpanAdapterDelegate<*, *>) {
                it.spanSize
              } else {
                // Delegates that are not span-aware fill a whole row; with spanCount 3 they return
                // 3.
                layoutManager.spanCount
              }
            }
        }
      }
    }
  }
}
