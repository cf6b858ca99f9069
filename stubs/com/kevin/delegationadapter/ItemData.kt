// Stand-in for DelegationAdapter (com.kevin.delegationadapter): ItemData, a list item that carries its
// payload and the tag of the AdapterDelegate that draws it.
package com.kevin.delegationadapter

open class ItemData @JvmOverloads constructor(val data: Any?, val tag: String = "")
