// Stand-in for DelegationAdapter (com.kevin.delegationadapter): extras.binding.BindingViewHolder, the
// row holder of the binding delegates, holding the row's data binding.
package com.kevin.delegationadapter.extras.binding

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.View

class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  lateinit var binding: ViewDataBinding
}
