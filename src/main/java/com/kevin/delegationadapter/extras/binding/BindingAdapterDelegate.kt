/*
 * Inflates a data-binding layout for each new view holder and, on every bind, passes the binding
 * and item to the subclass's setVariable. Subclasses supply the layout through getLayoutRes and
 * can adjust each new holder once through configureViewHolder. An item that is an ItemData is
 * unwrapped to its data field before setVariable sees it.
 */
package com.kevin.delegationadapter.extras.binding

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.ViewGroup

import com.kevin.delegationadapter.ItemData
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate

abstract class BindingAdapterDelegate<T> : ClickableAdapterDelegate<T, BindingViewHolder> {

  constructor()

  constructor(tag: String) : super(tag)

  @LayoutRes
  abstract fun getLayoutRes(): Int

  abstract fun setVariable(binding: ViewDataBinding, item: T, position: Int)

  override fun onCreateViewHolder(parent: ViewGroup): BindingViewHolder {
    val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutRes(), parent, false)
            as ViewDataBinding
    val holder = BindingViewHolder(binding.root)
    holder.binding = binding
    // Runs once per created holder, not once per bind, so per-item state set here is not refreshed
    // for recycled rows.
    configureViewHolder(holder)
    return holder
  }

  open fun configureViewHolder(holder: BindingViewHolder) {}

  override fun onBindViewHolder(holder: BindingViewHolder, position: Int, item: T) {
    super.onBindViewHolder(holder, position, item)
    if(item is ItemData) {
      @Suppress("UNCHECKED_CAST")
      setVariable(holder.binding, item.data as T, position)
    }else{
      setVariable(holder.binding, item, position)
    }
    // Forces the variables set above to apply now rather than on a later frame, so the row shows
    // this item's values when it is laid out.
    holder.binding.executePendingBindings()
  }
}
