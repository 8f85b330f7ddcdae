package com.peldavel.presentation.misc

/**
 * Visitor over list changes. Each subclass calls its own Renderer overload, so a renderer
 * overrides only the kinds it needs, and the rest do nothing.
 */
sealed class ListChangeEvent<out T : Any> {
    /**
     * Отображение события ([Renderer]) привязываем с телом события
     *
     * @see [Renderer]
     */
    abstract fun visit(renderer: Renderer<@UnsafeVariance T>)

    /**
     * Визужалайзер
     */
    interface Renderer<T : Any> {
        /**
         * рендер для обработки вставки данных
         * such as [MutableList.add] & [MutableList.addAll]
         */
        fun render(event: Inserted<T>) = Unit

        /**
         * рендер для обработки удаления данных из [MutableList]
         * such as [MutableList.removeAt] & [MutableList.clear]
         */
        fun render(event: Removed<T>) = Unit

        /**
         * Рендер для обработки изменения данных из [MutableList]
         * such as [MutableList.set]
         */
        fun render(event: Changed<T>) = Unit

        /**
         * рендер для обработки перемещений данных внутри [MutableList]
         */
        fun render(event: Moved<T>) = Unit
    }

    /**
     * The list after the change, not before it.
     */
    abstract val data: List<T>

    /**
     * Constructors are internal, so only this module creates events.
     */
    data class Inserted<T : Any> internal constructor(
        val position: Int, val inserted: Collection<T>, override val data: List<T>
    ) : ListChangeEvent<T>() {
        // The static type of this selects render(Inserted), so this override must stay in each
        // subclass.
        override fun visit(renderer: Renderer<T>) = renderer.render(this)
    }

    /**
     * когда удалили ...
     *
     * @param data актульное значение после изменений
     */
    data class Removed<T : Any> internal constructor(
        val position: Int, val count: Int, override val data: List<T>
    ) : ListChangeEvent<T>() {
        override fun visit(renderer: Renderer<T>) = renderer.render(this)
    }

    /**
     * когда передвинули ...
     *
     * @param fromPosition индекс, с которого передвигаем
     * @param toPosition индекс, куда передвигаем
     * @param data актуальное значение после изменения внутри списка
     */
    data class Moved<T : Any> internal constructor(
        val fromPosition: Int, val toPosition: Int, override val data: List<T>
    ) : ListChangeEvent<T>() {
        /**
         * It carries a single index pair with no count, so it describes the move of one element.
         */
        override fun visit(renderer: Renderer<T>) = renderer.render(this)
    }

    /**
     * когда обновили данные в списке ...
     *
     * @param data актуальное значение после изменения внутри списка
     */
    data class Changed<T : Any> internal constructor(
        val position: Int, val changed: Collection<T>, override val data: List<T>
    ) : ListChangeEvent<T>() {
        /**
         * changed holds the new elements starting at position.
         */
        override fun visit(renderer: Renderer<T>) = renderer.render(this)
    }
}
