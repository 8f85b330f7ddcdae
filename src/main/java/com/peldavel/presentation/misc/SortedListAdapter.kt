/*
 * Keeps items in an androidx SortedList ordered by a caller-supplied Callback and exposes them as
 * an ObservableMutableList. SortedList reports each insert, remove, move and change through its
 * callback, which is turned into a ListChangeEvent on a relay. Subscribers receive these events on
 * the observeOn scheduler, which defaults to the Android main thread. Insert positions come from
 * compare, not from the caller, so indexed adds ignore their index. Bulk removals wrap their work
 * in batched updates, and the iterator keeps its cursor valid against these sorted positions.
 */
package com.peldavel.presentation.misc

import androidx.recyclerview.widget.SortedList
import com.peldavel.presentation.misc.ListChangeEvent.Changed
import com.peldavel.presentation.misc.ListChangeEvent.Inserted
import com.peldavel.presentation.misc.ListChangeEvent.Moved
import com.peldavel.presentation.misc.ListChangeEvent.Removed
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class SortedListAdapter<T : Any>(
        itemClass: Class<T>,
        callback: Callback<T>,
        capacity: Int = 10,
        observeOn: Scheduler = AndroidSchedulers.mainThread()
) : ObservableMutableList<T> {

    /**
     * The callback is only invoked by mutations, which happen after construction, so
     * dataChangesRelay, declared below, is set by the time it is used.
     */
    private val sortedList = SortedList(itemClass, object : SortedList.Callback<T>() {
        override fun areItemsTheSame(item1: T, item2: T) = callback.areItemsTheSame(item1, item2)

        override fun areContentsTheSame(item1: T, item2: T) = callback.areContentsTheSame(item1, item2)

        override fun compare(item1: T, item2: T) = callback.compare(item1, item2)

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            dataChangesRelay.accept(Moved(fromPosition, toPosition, this@SortedListAdapter))
        }

        override fun onChanged(position: Int, count: Int) {
            // The count items from position onward are copied out of the list as it stands after
            // the change.
            val list = ArrayList<T>(count)
            for (i in 0 until count) {
                list.add(this@SortedListAdapter[i + position])
            }
            dataChangesRelay.accept(Changed(position, list, this@SortedListAdapter))
        }

        override fun onInserted(position: Int, count: Int) {
            // Inserted items are copied at callback time, because subscribers read the event later
            // on another scheduler, when the list may have moved on.
            val list = ArrayList<T>(count)
            for (i in 0 until count) {
                list.add(this@SortedListAdapter[i + position])
            }
            dataChangesRelay.accept(Inserted(position, list, this@SortedListAdapter))
        }

        override fun onRemoved(position: Int, count: Int) {
            dataChangesRelay.accept(Removed(position, count, this@SortedListAdapter))
        }
    }, capacity)

    /**
     * compare sets the order, and SortedList uses the two equality checks to treat an added item
     * as a replacement of an existing one and to decide whether that replacement fires onChanged.
     */
    interface Callback<T> {
        fun areItemsTheSame(item1: T, item2: T): Boolean
        fun areContentsTheSame(item1: T, item2: T): Boolean
        fun compare(item1: T, item2: T): Int
    }

    private val dataChangesRelay: Relay<ListChangeEvent<T>> = PublishRelay.create<ListChangeEvent<T>>()

    override val size
        get() = sortedList.size()

    override val changesObservable: Observable<ListChangeEvent<T>>
            = dataChangesRelay.observeOn(observeOn)

    override fun add(element: T): Boolean {
        val prevSize = size
        sortedList.add(element)
        // Returns false when the size did not grow, as when SortedList replaces an existing item
        // it treats as the same.
        return prevSize != size
    }

    // The position is chosen by the sort order, so the index is ignored
    override fun add(index: Int, element: T) {
        sortedList.add(element)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        return addAll(elements)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val prevSize = size
        sortedList.addAll(elements)
        return prevSize != size
    }

    override fun clear() {
        sortedList.clear()
    }

    override fun remove(element: T) = sortedList.remove(element)

    override fun removeAll(elements: Collection<T>): Boolean {
        val prevSize = size
        // Between begin and end, SortedList can merge consecutive removals into fewer onRemoved
        // callbacks.
        sortedList.beginBatchedUpdates()
        for (element in elements) {
            sortedList.remove(element)
        }
        sortedList.endBatchedUpdates()
        return prevSize != size
    }

    /**
     * SortedList returns the removed item.
     */
    override fun removeAt(index: Int) = sortedList.removeItemAt(index)

    override fun retainAll(elements: Collection<T>): Boolean {
        val prevSize = size
        sortedList.beginBatchedUpdates()
        // Walking from the end means a removal shifts only indices already visited: with size 3,
        // removing index 2 leaves indices 0 and 1 unchanged.
        for (index in size - 1 downTo 0) {
            if (!elements.contains(this[index]))
                removeAt(index)
        }
        sortedList.endBatchedUpdates()
        return prevSize != size
    }

    override fun set(index: Int, element: T): T {
        // The replaced item is read before updateItemAt, which may move the new one to another
        // sorted position.
        return this[index].also { sortedList.updateItemAt(index, element) }
    }

    /**
     * SortedList finds the item by its sorted search, so a match depends on compare as well as on
     * areItemsTheSame.
     */
    override fun contains(element: T) = sortedList.indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>)
            = if (elements.isEmpty()) true else elements.all { contains(it) }

    override fun get(index: Int): T = sortedList.get(index)

    override fun indexOf(element: T) = sortedList.indexOf(element)

    override fun isEmpty() = size == 0

    override fun iterator() = listIterator()

    /**
     * Gives the same position as indexOf.
     */
    override fun lastIndexOf(element: T) = indexOf(element)

    override fun listIterator() = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<T> {
        return ListIterator(index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        TODO("not implemented")
    }

    /**
     * Compares a snapshot of the items with any List.
     */
    override fun equals(other: Any?) = other === this || other is List<*> && toList() == other

    override fun hashCode() = toList().hashCode()

    override fun toString(): String {
        // Items [a, b] render as "SortedListAdapter (a,b,)".
        val items = StringBuilder(javaClass.simpleName + " (").apply {
            for (i in 0 until sortedList.size()) {
                this.append(sortedList.get(i)).append(',')
            }
        }
        return items.append(')').toString()
    }

    private inner class ListIterator(index: Int = 0) : MutableListIterator<T> {

        /**
         * last is the position returned by the latest next() or previous(), -1 before either and after
         * remove; remove and set act on it.
         */
        private var last = -1
        private var index = index

        init {
            // The index may equal size, which places the cursor after the last item.
            require(this.index <= size)
        }

        override fun add(element: T) {
            val pos = sortedList.add(element)
            // SortedList chose the position. An insert before the cursor shifts both the cursor
            // and last forward, so that next() returns the same item: with the cursor at 2, an
            // insert at 0 moves it to 3.
            if (pos < index) {
                index++
                last++
            }
        }

        override fun remove() {
            require(last != -1) { "Call next() or previous() before removing element from the iterator." }
            // After next() the cursor sits past the removed element and moves back with it.
            removeAt(last)
            if (last < index) index--
            last = -1
        }

        override fun set(element: T) {
            set(last, element)
        }

        override fun hasNext() = index < size

        override fun hasPrevious() = index > 0

        override fun next(): T {
            if (!hasNext())
                throw NoSuchElementException()
            // last records the item returned, and the cursor then steps past it.
            return get(index++.also { last = it })
        }

        override fun nextIndex() = index

        override fun previous(): T {
            if (!hasPrevious())
                throw NoSuchElementException()
            // The cursor steps back first, and that same position is returned and recorded.
            return get((--index).also { last = it })
        }

        override fun previousIndex() = index - 1
    }
}
