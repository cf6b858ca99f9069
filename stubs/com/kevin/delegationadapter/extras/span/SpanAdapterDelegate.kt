// Stand-in for DelegationAdapter (com.kevin.delegationadapter): extras.span.SpanAdapterDelegate, a
// clickable delegate whose rows take spanSize columns in a SpanDelegationAdapter's grid.
package com.kevin.delegationadapter.extras.span

import android.support.v7.widget.RecyclerView
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate

abstract class SpanAdapterDelegate<T, VH : RecyclerView.ViewHolder> : ClickableAdapterDelegate<T, VH> {

  constructor()

  constructor(tag: String) : super(tag)

  abstract val spanSize: Int
}
