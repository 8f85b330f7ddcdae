package com.peldavel.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * An item of [BindingDelegateAdapter] that creates and binds its own view holder.
 */
interface BindingItem<VH : RecyclerView.ViewHolder> {
    
    fun onBindViewHolder(holder: VH)
    
    /**
     * The adapter calls these when the item enters or leaves its list.
     */
    fun onAttached() {
    }
    
    fun onDetached() {
    }
    
    /**
     * NO_ID means the item has no stable id.
     */
    fun itemId(): Long = RecyclerView.NO_ID
    
    fun calculateSpanCount(position: Int, totalSpanCount: Int): Int {
        return 1
    }
    
    val holderFactory: (parent: ViewGroup, layoutInflater: LayoutInflater) -> VH
}
