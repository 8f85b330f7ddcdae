/*
 * Keeps a mutable list of BindingItem, each of which creates and binds its own holder. Every
 * mutator calls onAttached on items entering the list and onDetached on items leaving it, then
 * sends the matching RecyclerView change notice. The operators are shorthands for add, set and
 * remove.
 */
package com.peldavel.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

class BindingDelegateAdapter(initialCapacity: Int = 10) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Capacity is at least 1, even when the requested capacity is zero or negative.
     */
    private val internalData: MutableList<BindingItem<out RecyclerView.ViewHolder>> = ArrayList(max(initialCapacity, 1))
    
    val data: List<BindingItem<out RecyclerView.ViewHolder>>
        get() = internalData
    
    /**
     * index defaults to the end, and items at or after it shift up by one.
     */
    fun add(item: BindingItem<out RecyclerView.ViewHolder>, index: Int = internalData.size) {
        internalData.add(index, item)
        item.onAttached()
        notifyItemInserted(index)
    }
    
    fun set(item: BindingItem<out RecyclerView.ViewHolder>, index: Int) {
        val oldItem = internalData[index]
        internalData[index] = item
        // Reusing the same instance skips detach and attach but still triggers a rebind.
        if (oldItem !== item) {
            oldItem.onDetached()
            item.onAttached()
        }
        notifyItemChanged(index)
    }
    
    fun add(items: Collection<BindingItem<out RecyclerView.ViewHolder>>, index: Int = internalData.size) {
        // Empty input returns before any notice, so no zero-length range is sent.
        if (items.isEmpty()) return
        internalData.addAll(index, items)
        for (item in items)
            item.onAttached()
        notifyItemRangeInserted(index, items.size)
    }
    
    fun remove(index: Int) {
        // removeAt hands back the removed item so it can be detached.
        internalData.removeAt(index).onDetached()
        notifyItemRemoved(index)
    }
    
    operator fun get(index: Int): BindingItem<out RecyclerView.ViewHolder> {
        return data[index]
    }
    
    operator fun set(index: Int, item: BindingItem<out RecyclerView.ViewHolder>) {
        return set(item, index)
    }
    
    operator fun plusAssign(item: BindingItem<out RecyclerView.ViewHolder>) {
        add(item)
    }
    
    operator fun plusAssign(items: Collection<BindingItem<out RecyclerView.ViewHolder>>) {
        add(items)
    }
    
    operator fun minusAssign(index: Int) {
        remove(index)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType equals the position, so the item at that position supplies the factory.
        return internalData[viewType].holderFactory(parent, inflater)
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (internalData[position] as BindingItem<RecyclerView.ViewHolder>).onBindViewHolder(holder)
    }
    
    override fun getItemCount(): Int = internalData.size
    
    override fun getItemId(position: Int): Long {
        // Defaults to RecyclerView.NO_ID unless the item overrides itemId.
        return internalData[position].itemId()
    }
    
    // Each position gets its own view type so the item at that position creates its holder
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
