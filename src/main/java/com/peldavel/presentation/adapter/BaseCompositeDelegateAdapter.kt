/*
 * Routes each RecyclerView callback to one of several delegate adapters held in a sparse array
 * keyed by view type. getItemViewType asks delegates in ascending key order and returns the key of
 * the first that accepts the position, so on overlap the lowest key wins. Creation, binding,
 * attach, detach, recycling and item ids then fetch the delegate by that key, and subclasses
 * supply the data list.
 */
package com.peldavel.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
abstract class BaseCompositeDelegateAdapter<T>(
        private val typeToAdapterMap: SparseArrayCompat<DelegateAdapter<RecyclerView.ViewHolder, T>>
    )
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract val data: List<T>

    /**
     * Builds a new list on every access, in ascending key order.
     */
    val adapters: List<DelegateAdapter<RecyclerView.ViewHolder, T>>
        get() {
            val adapters = mutableListOf<DelegateAdapter<RecyclerView.ViewHolder, T>>()
            for (i in 0 until typeToAdapterMap.size()) {
                adapters += typeToAdapterMap.valueAt(i)
            }
            return adapters
        }
    
    /**
     * Returns the first delegate whose class is adapterClass or a subclass of it, or null when
     * there is none.
     */
    fun <V : RecyclerView.ViewHolder, R : DelegateAdapter<V, in T>> adapterOf(adapterClass: Class<R>): R? {
        for (adapter in adapters) {
            if (adapterClass.isAssignableFrom(adapter.javaClass)) {
                return adapter as? R
            }
        }
        return null
    }
    
    /**
     * Runs the same scan as getItemViewType and throws NullPointerException when no delegate
     * accepts the position.
     */
    fun findAdapterForPosition(position: Int): DelegateAdapter<RecyclerView.ViewHolder, T> {
        for (i in 0 until typeToAdapterMap.size()) {
            val adapter = typeToAdapterMap.valueAt(i)
            if (adapter.isForViewType(data, position)) {
                return adapter
            }
        }
        throw NullPointerException("Can not get adapter for position $position")
    }
    
    operator fun <V : RecyclerView.ViewHolder> plusAssign(delegateAdapter: DelegateAdapter<V, in T>) {
        // The key is the current entry count: starting from an empty map, delegates added in turn
        // get keys 0, 1, 2.
        typeToAdapterMap.append(typeToAdapterMap.size(), delegateAdapter as DelegateAdapter<RecyclerView.ViewHolder, T>)
    }
    
    operator fun get(index: Int): T {
        return data[index]
    }
    
    final override fun getItemViewType(position: Int): Int {
        for (i in 0 until typeToAdapterMap.size()) {
            if (typeToAdapterMap.valueAt(i).isForViewType(data, position)) {
                return typeToAdapterMap.keyAt(i)
            }
        }
        throw NullPointerException("Can not get viewType for position $position")
    }
    
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType came from getItemViewType, so a delegate is expected for that key.
        val adapter = typeToAdapterMap.get(viewType)!!
        val recyclerView = parent as RecyclerView
        return adapter.onCreateViewHolder(recyclerView, viewType, LayoutInflater.from(recyclerView.context))
    }
    
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Forwards with an empty payload list so delegates have a single bind path.
        onBindViewHolder(holder, position, mutableListOf())
    }
    
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Recomputes the type from the position rather than reading holder.itemViewType.
        val adapter = typeToAdapterMap[getItemViewType(position)]
        requireNotNull(adapter) { "couldn't find adapter for position $position" }
        adapter.onBindViewHolder(holder, data, position, payloads)
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Looks the delegate up by the type the holder was created with, and fails if that key has
        // no delegate.
        typeToAdapterMap.get(holder.itemViewType)!!.onViewDetachedFromWindow(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        typeToAdapterMap.get(holder.itemViewType)!!.onViewAttachedToWindow(holder)
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        typeToAdapterMap.get(holder.itemViewType)!!.onRecycled(holder)
    }

    final override fun getItemCount(): Int {
        return data.size
    }
    
    final override fun getItemId(position: Int): Long {
        // delegate strategy
        return typeToAdapterMap.get(getItemViewType(position))!!.itemId(position, data)
    }

    private companion object {
        const val FIRST_VIEW_TYPE = 0
    }
}
