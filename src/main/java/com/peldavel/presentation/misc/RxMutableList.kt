/*
 * Wraps a MutableList and publishes a ListChangeEvent on a relay after each change made through
 * this object or its iterators, while reads go straight to the delegate. Events are pushed
 * synchronously on the mutating thread, after the delegate has already changed, so a subscriber
 * that reads the list sees the new state. Single-item operations funnel into add(index, element)
 * and removeAt, which emit the event. Bulk removals walk the list and group adjacent removed items
 * into one event per run.
 */
package com.peldavel.presentation.misc

import com.peldavel.presentation.misc.ListChangeEvent.Changed
import com.peldavel.presentation.misc.ListChangeEvent.Inserted
import com.peldavel.presentation.misc.ListChangeEvent.Removed
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import java.util.Spliterator
import java.util.function.UnaryOperator
import java.util.stream.Stream

class RxMutableList<T : Any>(private val delegate: MutableList<T>) : ObservableMutableList<T> {

    /**
     * Backs the list with a new ArrayList of the given capacity.
     */
    constructor(initialCapacity: Int = 10) : this(ArrayList<T>(initialCapacity))

    /**
     * A PublishRelay hands each event only to the subscribers present when it is accepted.
     */
    override val changesObservable: Relay<ListChangeEvent<T>> = PublishRelay.create()

    override val size: Int
        get() = delegate.size

    override fun add(element: T): Boolean {
        // Appending is done as an insert at the old size, so it yields one Inserted event at that
        // position.
        val oldSize = delegate.size
        add(oldSize, element)
        return oldSize != delegate.size
    }

    override fun add(index: Int, element: T) {
        delegate.add(index, element)
        changesObservable.accept(Inserted(index, listOf(element), this))
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val result = delegate.addAll(index, elements)
        // The event carries the caller's collection itself as the inserted items, starting at
        // index.
        changesObservable.accept(Inserted(index, elements, this))
        return result
    }

    override fun addAll(elements: Collection<T>) = addAll(delegate.size, elements)

    override fun clear() {
        val oldSize = delegate.size
        delegate.clear()
        // The single event covers positions 0 until the old size.
        changesObservable.accept(Removed(0, oldSize, this))
    }

    override fun listIterator() = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<T> {
        return Iterator(delegate.listIterator(index))
    }

    override fun iterator() = listIterator()

    override fun spliterator(): Spliterator<T> {
        throw NotImplementedError()
    }

    override fun parallelStream(): Stream<T> {
        throw NotImplementedError()
    }

    override fun stream(): Stream<T> {
        throw NotImplementedError()
    }

    override fun replaceAll(operator: UnaryOperator<T>) {
        throw NotImplementedError()
    }

    override fun sort(c: Comparator<in T>?) {
        throw NotImplementedError()
    }

    override fun remove(element: T): Boolean {
        // Only the first equal element is removed, and removeAt raises the event.
        val index = delegate.indexOf(element)
        if (index < 0) return false
        removeAt(index)
        return true
    }

    override fun removeAt(index: Int): T {
        val element = delegate.removeAt(index)
        changesObservable.accept(Removed(index, 1, this))
        return element
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var count = 0
        val prevSize = size
        var fromIndex = -1
        // fromIndex is -1 while no run is open; otherwise it is where the current run of removals
        // began.
        var index = 0

        // Each contiguous run of removed elements is reported as one Removed event
        while (index < size) {
            if (elements.contains(this[index])) {
                // The index is not advanced here because the removal shifts the next element into
                // this slot. Example: removing b and c from [a, b, c, d] removes both at index 1,
                // then d closes the run with Removed(1, 2).
                delegate.removeAt(index)
                if (fromIndex == -1)
                    fromIndex = index
                count++
            } else {
                if (count != 0) {
                    // Positions refer to the list after earlier runs were removed, so events can
                    // be applied in the order sent.
                    changesObservable.accept(Removed(fromIndex, count, this))
                    count = 0
                    fromIndex = -1
                }
                index++
            }
        }
        if (count != 0)
            changesObservable.accept(Removed(fromIndex, count, this))

        return prevSize != size
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        var count = 0
        val prevSize = size
        var fromIndex = -1
        var index = 0

        // Each contiguous run of removed elements is reported as one Removed event
        while (index < size) {
            // Same grouping as removeAll, with the test inverted so that items absent from
            // elements are dropped.
            if (!elements.contains(this[index])) {
                delegate.removeAt(index)
                if (fromIndex == -1)
                    fromIndex = index
                count++
            } else {
                if (count != 0) {
                    changesObservable.accept(Removed(fromIndex, count, this))
                    count = 0
                    fromIndex = -1
                }
                index++
            }
        }
        if (count != 0)
            changesObservable.accept(Removed(fromIndex, count, this))

        return prevSize != size
    }

    override fun set(index: Int, element: T): T {
        return delegate.set(index, element)
                .also { changesObservable.accept(Changed(index, listOf(element), this)) }
    }

    /**
     * Equality and hash are those of the delegate, so this compares like the wrapped list's
     * contents.
     */
    override fun equals(other: Any?) = delegate == other

    override fun hashCode() = delegate.hashCode()

    override fun toString() = delegate.toString()

    override fun contains(element: T) = delegate.contains(element)

    override fun containsAll(elements: Collection<T>) = delegate.containsAll(elements)

    override fun get(index: Int) = delegate[index]

    override fun indexOf(element: T) = delegate.indexOf(element)

    override fun isEmpty() = delegate.isEmpty()

    override fun lastIndexOf(element: T) = delegate.lastIndexOf(element)

    override fun subList(fromIndex: Int, toIndex: Int) = delegate.subList(fromIndex, toIndex)

    /**
     * Forwards to the delegate's iterator and reports edits made through it, taking add and remove
     * positions from the cursor after the call.
     */
    private inner class Iterator(private val source: MutableListIterator<T>) : MutableListIterator<T> {
        // Position of the element the latest next() or previous() returned, which set replaces
        private var last = -1

        override fun add(element: T) {
            source.add(element)
            // After the add, the cursor sits just past the new element, so previousIndex is its
            // position: with the cursor at 2, the element lands at 2.
            changesObservable.accept(Inserted(source.previousIndex(), listOf(element), delegate))
        }

        override fun remove() {
            source.remove()
            // After the removal, nextIndex equals the removed element's former position, whether
            // it came from next() or previous(). Example: next() returns index 3 and leaves the
            // cursor at 4; remove() then leaves it at 3.
            changesObservable.accept(Removed(source.nextIndex(), 1, delegate))
        }

        override fun set(element: T) {
            source.set(element)
            changesObservable.accept(Changed(last, listOf(element), delegate))
        }

        override fun hasNext() = source.hasNext()

        override fun hasPrevious() = source.hasPrevious()

        // After next() the returned element sits at previousIndex, and after previous() it sits at
        // nextIndex.
        override fun next() = source.next().also { last = source.previousIndex() }

        override fun nextIndex() = source.nextIndex()

        override fun previous() = source.previous().also { last = source.nextIndex() }

        override fun previousIndex() = source.previousIndex()
    }
}
