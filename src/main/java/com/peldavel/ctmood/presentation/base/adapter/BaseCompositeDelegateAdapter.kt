/*
 * Routes each RecyclerView callback to one of several registered delegates, keyed by view type in
 * a SparseArrayCompat. getItemViewType asks the delegates, in ascending key order, whether they
 * handle a position and returns the key of the first one that does. Creation, binding, recycling
 * and item ids then look that key up and forward to the same delegate. Subclasses supply the item
 * list through getData, which every callback reads again, so list changes must be matched by
 * adapter notifications.
 */
package com.peldavel.ctmood.presentation.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

abstract class BaseCompositeDelegateAdapter<T>(
    private val typeToAdapterMap: SparseArrayCompat<DelegateAdapter<RecyclerView.ViewHolder, T>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getData(): List<T>

    /**
     * Built once at construction in ascending key order, so delegates added to the map afterwards
     * do not appear here.
     */
    val adapters = (0 until typeToAdapterMap.size()).map { typeToAdapterMap.valueAt(it) }

    @Suppress("UNCHECKED_CAST")
    fun <V : RecyclerView.ViewHolder, R : DelegateAdapter<in V, in T>> adapterOf(cl: Class<R>): R? {
        // Matches a registered delegate whose class is cl or a subtype of cl; returns null when
        // none matches.
        return adapters.firstOrNull { cl.isAssignableFrom(it.javaClass) } as? R
    }

    /**
     * If two delegates both claim a position, the lower key wins: with keys 0 and 1 both accepting
     * position 3, the result is 0.
     */
    final override fun getItemViewType(position: Int): Int {
        for (i in 0 until typeToAdapterMap.size()) {
            val adapter = typeToAdapterMap.valueAt(i)
            if (adapter.isForViewType(getData(), position)) {
                return typeToAdapterMap.keyAt(i)
            }
        }
        // Reached only when no delegate accepts the position, for example an item kind with no
        // registered delegate.
        throw NullPointerException("Can not get viewType for position $position")
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so it is a key already present in the map.
        val adapter = typeToAdapterMap[viewType]!!
        val inflater = LayoutInflater.from(parent.context)
        return adapter.onCreateViewHolder(parent, viewType, inflater)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the current data rather than read from
        // holder.itemViewType.
        val adapter = typeToAdapterMap[getItemViewType(position)]
            ?: throw IllegalArgumentException("couldn't find adapter for position $position")
        adapter.onBindViewHolder(holder, getData(), position)
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // itemViewType is the type the holder was created for, so it always maps back to the
        // delegate that built it.
        val adapter = typeToAdapterMap[holder.itemViewType]!!
        adapter.onRecycled(holder)
    }

    final override fun getItemCount(): Int = getData().size

    final override fun getItemId(position: Int): Long {
        val delegate = typeToAdapterMap[getItemViewType(position)]
        return delegate!!.itemId(position, getData())
    }

    private companion object {

        private const val FIRST_VIEW_TYPE = 0
    }
}
