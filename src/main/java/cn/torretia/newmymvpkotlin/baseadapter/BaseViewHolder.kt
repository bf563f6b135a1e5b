package cn.torretia.newmymvpkotlin.baseadapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holds the row's binding; the item view is the binding's root.
 */
class BaseViewHolder<V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
