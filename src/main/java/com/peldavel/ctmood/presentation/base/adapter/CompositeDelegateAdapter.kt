/*
 * Keeps the item list inside the adapter and offers mutators that change it and then send the
 * matching RecyclerView notification. Builder assigns view types 0, 1, 2 and so on in registration
 * order, and construction goes through Builder.build.
 */
package com.peldavel.ctmood.presentation.base.adapter

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class CompositeDelegateAdapter<T>(
    typeToAdapterMap: SparseArrayCompat<DelegateAdapter<RecyclerView.ViewHolder, T>>,
    data: MutableList<T> = mutableListOf(),
) : BaseCompositeDelegateAdapter<T>(typeToAdapterMap) {

    /**
     * The same MutableList object the caller passed, so edits made to it from outside reach the
     * adapter without any notification.
     */
    private val _data = data

    override fun getData(): List<T> = _data

    /**
     * Replaces everything and redraws without item animations.
     */
    fun swapData(data: Collection<T>) {
        _data.clear()
        _data.addAll(data)
        notifyDataSetChanged()
    }

    fun setItems(items: List<T>, callback: DiffUtil.Callback) {
        // The diff is computed before _data is replaced, so a callback that reads the adapter's
        // list still sees the old items.
        val result = DiffUtil.calculateDiff(callback)
        _data.clear()
        _data.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    fun addItems(items: Collection<T>) {
        // posStart is the old size: with 5 items, adding 3 notifies an insert of 3 at position 5.
        val posStart = _data.size
        _data.addAll(items)
        notifyItemRangeInserted(posStart, items.size)
    }

    fun clear() {
        _data.clear()
        notifyDataSetChanged()
    }

    fun clearAnimating() {
        // The count is taken before clearing so that every old row is reported as removed and
        // animated out.
        val itemCount = _data.size
        _data.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    class Builder<T> private constructor() {

        /**
         * Keys are registration indexes, so one delegate can be registered twice under two
         * different types.
         */
        private val typeToAdapterMap = SparseArrayCompat<DelegateAdapter<RecyclerView.ViewHolder, T>>()

        fun <V : RecyclerView.ViewHolder> add(
            delegateAdapter: DelegateAdapter<in V, in T>,
        ): Builder<T> = apply {
            // Using the current size as the key gives 0 to the first delegate and 1 to the second;
            // keys always grow, which suits append.
            typeToAdapterMap.append(
                typeToAdapterMap.size(),
                delegateAdapter as DelegateAdapter<RecyclerView.ViewHolder, T>
            )
        }

        /**
         * Создает объект [CompositeDelegateAdapter].
         * @param data Внешний список объектов [T] который будет использоваться для работы адаптера.
         * @throws IllegalArgumentException Если не зарегистрирован ни один адаптер.
         */
        @Throws(IllegalArgumentException::class)
        private fun build(data: MutableList<T> = mutableListOf()): CompositeDelegateAdapter<T> {
            require(typeToAdapterMap.size() != 0) {
                "Register at least one adapter"
            }
            return CompositeDelegateAdapter(typeToAdapterMap, data)
        }

        companion object {

            /**
             * The only way to get a Builder: runs init on a fresh builder, then the private build,
             * which needs at least one add.
             */
            fun <T> build(
                data: MutableList<T> = mutableListOf(),
                init: Builder<T>.() -> Unit,
            ) = Builder<T>().apply(init).build(data)
        }
    }
}
