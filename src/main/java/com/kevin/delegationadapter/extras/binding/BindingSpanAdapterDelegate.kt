/*
 * Inflates a data-binding layout and binds items the same way as BindingAdapterDelegate, but
 * extends SpanAdapterDelegate so each row can declare a span size in a grid. It has no
 * configureViewHolder hook. After setVariable runs, pending bindings are executed at once.
 */
package com.kevin.delegationadapter.extras.binding

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.ViewGroup

import com.kevin.delegationadapter.ItemData
import com.kevin.delegationadapter.extras.span.SpanAdapterDelegate

abstract class BindingSpanAdapterDelegate<T> : SpanAdapterDelegate<T, BindingViewHolder> {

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
    return holder
  }

  override fun onBindViewHolder(holder: BindingViewHolder, position: Int, item: T) {
    super.onBindViewHolder(holder, position, item)
    // Wrapped items are unwrapped so setVariable gets the inner value. The cast to T is unchecked
    // at run time, so a mismatched type fails only where the value is used.
    if(item is ItemData) {
      @Suppress("UNCHECKED_CAST")
      setVariable(holder.binding, item.data as T, position)
    }else{
      setVariable(holder.binding, item, position)
    }
    holder.binding.executePendingBindings()
  }
}
