/*
 * Keeps an owned mutable list of items for a RecyclerView adapter made of registered delegate
 * adapters, and sends the matching RecyclerView change notification after each edit to that list.
 * Every edit method changes the list first and notifies second, so the list already matches when
 * the notification is handled. The nested Builder collects delegates into a map keyed by the order
 * they were added, then passes that map and the list to the constructor.
 */
package com.peldavel.presentation.adapter

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

open class CompositeDelegateAdapter<T>(
    typeToAdapterMap: SparseArrayCompat<DelegateAdapter<RecyclerView.ViewHolder, T>>,
    private val _data: MutableList<T> = mutableListOf()
) : BaseCompositeDelegateAdapter<T>(typeToAdapterMap) {

    /**
     * The same list object as _data, exposed read-only, so every edit below is seen through data
     * without copying.
     */
    override val data: List<T> = _data

    fun swapData(data: Collection<T>) {
        _data.clear()
        _data += data
        notifyDataSetChanged()
    }

    fun setItem(item: T, index: Int, payload: Any? = null) {
        _data[index] = item
        notifyItemChanged(index, payload)
    }

    fun addItem(item: T, index: Int = _data.size) {
        _data.add(index, item)
        notifyItemInserted(index)
    }

    fun removeItem(index: Int, itemCount: Int = 1) {
        // Removes at the same index each time because the later items shift down: index 2 with
        // itemCount 3 drops the items that first sat at 2, 3 and 4.
        repeat(itemCount) { _data.removeAt(index) }
        notifyItemRangeRemoved(index, itemCount)
    }

    // Swaps the items at the two positions
    fun moveItem(from: Int, to: Int) {
        // For from 1 and to 4, this sends a move from 1 to 4 and then a move from 3 to 1.
        _data[to] = _data[from].also { _data[from] = _data[to] }
        notifyItemMoved(from, to)
        // Items further apart take a second move: the one from to, now beside to, goes to from.
        if (abs(to - from) > 1) notifyItemMoved(if (from < to) to - 1 else to + 1, from)
    }

    fun setItems(items: List<T>, callback: DiffCallback<T, T>, detectMoves: Boolean = true) {
        // DiffCallbackAdapter holds a reference to _data, not a copy, so the diff must be
        // calculated before the list is cleared. Dispatch then runs only after the list holds the
        // new items.
        val diffResult = DiffUtil.calculateDiff(DiffCallbackAdapter(callback, _data, items), detectMoves)
        with(_data) {
            clear()
            addAll(items)
        }
        diffResult.dispatchUpdatesTo(this)
    }

    fun addItems(items: Collection<T>, index: Int = _data.size) {
        _data.addAll(index, items)
        notifyItemRangeInserted(index, items.size)
    }

    fun setItems(items: Collection<T>, offset: Int) {
        // Overwrites positions offset through offset + items.size - 1 in place, so the list must
        // already reach that far, because set does not grow it.
        items.forEachIndexed { index, item -> _data[index + offset] = item }
        notifyItemRangeChanged(offset, items.size)
    }

    fun clear() {
        _data.clear()
        notifyDataSetChanged()
    }

    fun clearAnimating() {
        // The size is read before clearing, since the removal notice needs the old count.
        val itemCount = _data.size
        _data.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    operator fun set(index: Int, item: T) {
        setItem(item, index)
    }

    operator fun plusAssign(item: T) {
        addItem(item)
    }

    operator fun plusAssign(items: Collection<T>) {
        addItems(items)
    }

    operator fun minusAssign(index: Int) {
        removeItem(index)
    }

    class Builder<T> private constructor(
        private val typeToAdapterMap: SparseArrayCompat<DelegateAdapter<RecyclerView.ViewHolder, T>> = SparseArrayCompat()
    ) {

        operator fun <V : RecyclerView.ViewHolder> plusAssign(delegateAdapter: DelegateAdapter<V, T>) {
            // Each delegate's key is the map size before appending, so delegates get keys 0, 1, 2
            // in the order they were added.
            @Suppress("UNCHECKED_CAST")
            typeToAdapterMap.append(typeToAdapterMap.size(), delegateAdapter as DelegateAdapter<RecyclerView.ViewHolder, T>)
        }

        fun <V : RecyclerView.ViewHolder> add(delegateAdapter: DelegateAdapter<V, T>): Builder<T> {
            @Suppress("UNCHECKED_CAST")
            typeToAdapterMap.append(typeToAdapterMap.size(), delegateAdapter as DelegateAdapter<RecyclerView.ViewHolder, T>)
            return this
        }

        private fun build(data: MutableList<T> = mutableListOf()): CompositeDelegateAdapter<T> = CompositeDelegateAdapter(typeToAdapterMap, data)

        companion object {
            // Runs init on a fresh Builder to register delegates, then builds an adapter that
            // edits data as its own list.
            fun <T> build(
                data: MutableList<T> = mutableListOf(),
                init: Builder<T>.() -> Unit = {}
            ): CompositeDelegateAdapter<T> = Builder<T>().apply(init).build(data)

            // The keys already in the given map are used as they are, not renumbered.
            fun <T> build(
                data: MutableList<T> = mutableListOf(),
                adapters: SparseArrayCompat<DelegateAdapter<RecyclerView.ViewHolder, T>>
            ): CompositeDelegateAdapter<T> = Builder<T>(adapters).build(data)
        }
    }

}
