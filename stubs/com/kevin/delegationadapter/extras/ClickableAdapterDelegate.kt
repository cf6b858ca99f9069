// Stand-in for DelegationAdapter (com.kevin.delegationadapter): extras.ClickableAdapterDelegate, an
// AdapterDelegate whose rows report clicks and long clicks to onItemClick / onItemLongClick.
package com.kevin.delegationadapter.extras

import android.support.v7.widget.RecyclerView
import android.view.View
import com.kevin.delegationadapter.AdapterDelegate

abstract class ClickableAdapterDelegate<T, VH : RecyclerView.ViewHolder> : AdapterDelegate<T, VH> {

  constructor()

  constructor(tag: String) : super(tag)

  override fun onBindViewHolder(holder: VH, position: Int, item: T) {
    holder.itemView.setOnClickListener { onItemClick(it, item, holder.adapterPosition) }
    holder.itemView.setOnLongClickListener { onItemLongClick(it, item, holder.adapterPosition) }
  }

  open fun onItemClick(view: View, item: T, position: Int) {}

  open fun onItemLongClick(view: View, item: T, position: Int): Boolean = false
}
