// Stand-in for DelegationAdapter (com.kevin.delegationadapter): AdapterDelegate, the row kind of a
// DelegationAdapter for items of its type T (and its tag, for items wrapped in ItemData).
package com.kevin.delegationadapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

abstract class AdapterDelegate<T, VH : RecyclerView.ViewHolder> {

  val tag: String

  constructor() {
    tag = ""
  }

  constructor(tag: String) {
    this.tag = tag
  }

  abstract fun onCreateViewHolder(parent: ViewGroup): VH

  open fun onBindViewHolder(holder: VH, position: Int, item: T) {}

  /** Items of T (by its class in the subclass's declaration) with this delegate's tag. */
  open fun isForViewType(item: Any, position: Int): Boolean {
    if (item is ItemData) {
      return item.tag == tag && (item.data == null || itemClass().isInstance(item.data) || itemClass() == ItemData::class.java)
    }
    return tag.isEmpty() && itemClass().isInstance(item)
  }

  private var resolvedItemClass: Class<*>? = null

  /** T as declared down the subclass chain (Object when it cannot be told). */
  private fun itemClass(): Class<*> {
    resolvedItemClass?.let { return it }
    val bound = HashMap<TypeVariable<*>, Type>()
    var type: Type? = javaClass
    var found: Type = Any::class.java
    while (type != null) {
      val raw = (if (type is ParameterizedType) type.rawType else type) as Class<*>
      if (type is ParameterizedType) {
        val args = type.actualTypeArguments
        raw.typeParameters.forEachIndexed { i, v -> bound[v] = bound[args[i]] ?: args[i] }
      }
      if (raw == AdapterDelegate::class.java) {
        found = bound[raw.typeParameters[0]] ?: found
        break
      }
      type = raw.genericSuperclass
    }
    val clazz = when (found) {
      is Class<*> -> found
      is ParameterizedType -> found.rawType as Class<*>
      else -> Any::class.java
    }
    resolvedItemClass = clazz
    return clazz
  }
}
