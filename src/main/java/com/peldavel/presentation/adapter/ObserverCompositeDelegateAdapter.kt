/*
 * Builds a delegate adapter over a list it does not own: the list is kept as given, and this class
 * has no methods that change it or send change notifications. The Builder registers delegates in
 * order, each keyed by the count before it, and will not build with none.
 */
package com.peldavel.presentation.adapter

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

class ObserverCompositeDelegateAdapter<T>(
    typeToAdapterMap: SparseArrayCompat<DelegateAdapter<RecyclerView.ViewHolder, T>>,
    data: List<T>
) : BaseCompositeDelegateAdapter<T>(typeToAdapterMap) {

    /**
     * The same object as the constructor's list, so changes made to it elsewhere are read through
     * data.
     */
    override val data: List<T> = data

    class Builder<T> private constructor() {

        private val typeToAdapterMap = SparseArrayCompat<DelegateAdapter<RecyclerView.ViewHolder, T>>()

        operator fun <V : RecyclerView.ViewHolder> plusAssign(delegateAdapter: DelegateAdapter<V, T>) {
            @Suppress("UNCHECKED_CAST")
            typeToAdapterMap.append(typeToAdapterMap.size(), delegateAdapter as DelegateAdapter<RecyclerView.ViewHolder, T>)
        }

        fun <V : RecyclerView.ViewHolder> add(delegateAdapter: DelegateAdapter<V, T>): Builder<T> {
            @Suppress("UNCHECKED_CAST")
            typeToAdapterMap.append(typeToAdapterMap.size(), delegateAdapter as DelegateAdapter<RecyclerView.ViewHolder, T>)
            return this
        }

        private fun build(data: List<T>): ObserverCompositeDelegateAdapter<T> {
            // An empty map means no delegate was registered, so building fails with
            // IllegalArgumentException.
            if (typeToAdapterMap.size() == 0) throw IllegalArgumentException("Register at least one adapter")
            return ObserverCompositeDelegateAdapter(typeToAdapterMap, data)
        }

        companion object {
            fun <T> build(
                data: List<T>,
                init: Builder<T>.() -> Unit
            ): ObserverCompositeDelegateAdapter<T> = Builder<T>().apply(init).build(data)
        }
    }

}
