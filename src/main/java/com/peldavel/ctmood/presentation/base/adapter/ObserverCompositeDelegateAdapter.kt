/*
 * Does the same delegate dispatch as CompositeDelegateAdapter, but over a list given at
 * construction that it only reads and never changes. Whoever changes that list must call the
 * adapter's notify methods. Views are built through Builder.build in the same way.
 */
package com.peldavel.ctmood.presentation.base.adapter

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

class ObserverCompositeDelegateAdapter<T>(
    typeToAdapterMap: SparseArrayCompat<DelegateAdapter<RecyclerView.ViewHolder, T>>,
    data: List<T>,
) : BaseCompositeDelegateAdapter<T>(typeToAdapterMap) {

    /**
     * The list object is stored as given and returned by getData, so changes made by its owner
     * show up on the next callback.
     */
    private val data = data

    override fun getData(): List<T> = data

    class Builder<T> private constructor() {

        private val typeToAdapterMap = SparseArrayCompat<DelegateAdapter<RecyclerView.ViewHolder, T>>()

        fun <V : RecyclerView.ViewHolder> add(
            delegateAdapter: DelegateAdapter<in V, in T>,
        ): Builder<T> = apply {
            // Keys follow registration order starting at 0, as in
            // CompositeDelegateAdapter.Builder.
            typeToAdapterMap.append(
                typeToAdapterMap.size(),
                delegateAdapter as DelegateAdapter<RecyclerView.ViewHolder, T>
            )
        }

        /**
         * Создает объект [ObserverCompositeDelegateAdapter].
         * @param data Внешний список объектов [T] который будет использоваться для работы адаптера.
         * @throws IllegalArgumentException Если не зарегистрирован ни один адаптер.
         */
        @Throws(IllegalArgumentException::class)
        private fun build(data: List<T>): ObserverCompositeDelegateAdapter<T> {
            require(typeToAdapterMap.size() != 0) {
                "Register at least one adapter"
            }
            return ObserverCompositeDelegateAdapter(typeToAdapterMap, data)
        }

        companion object {

            /**
             * The only way to get a Builder: runs init on a fresh builder and then the private
             * build, which throws IllegalArgumentException if nothing was added.
             */
            fun <T> build(
                data: List<T>,
                init: Builder<T>.() -> Unit,
            ) = Builder<T>().apply(init).build(data)
        }
    }
}
