/*
 * Wraps a caller-supplied mutable map so that changes made through put, putAll, remove, replace,
 * clear and the entries view go to the delegate and are then published as MapChangeEvent values on
 * dataChangesObservable. Reads go straight to the delegate. Each event is emitted after the
 * delegate has changed. A replacement is reported as a Removed followed by an Inserted for the
 * same key.
 */
package com.peldavel.presentation.misc

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import java.util.function.BiFunction

class RxMap<K : Any, V : Any>(private val delegate: MutableMap<K, V>) : MutableMap<K, V> {

    /**
     * PublishRelay keeps no history and never terminates, so a subscriber only receives events
     * accepted after it subscribes.
     */
    private val publisher: Relay<MapChangeEvent<K, V>> = PublishRelay.create()
    val dataChangesObservable: Observable<MapChangeEvent<K, V>> = publisher

    override fun clear() {
        // Removes entry by entry through the iterator so one Removed can be emitted per entry,
        // each after that entry is gone; three entries yield three events, an empty map none.
        val iterator = delegate.entries.iterator()
        while (iterator.hasNext()) {
            val (k, v) = iterator.next()
            iterator.remove()
            notifyRemoved(k, v)
        }
    }

    override fun put(key: K, value: V): V? {
        val oldValue = delegate.put(key, value)
        // Inserted is emitted on every put, whether the key was new or overwritten; the previous
        // value is returned but not reported.
        notifyInserted(key, value)
        return oldValue
    }

    // Entry set view that publishes the changes made through it
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            return object : MutableSet<MutableMap.MutableEntry<K, V>> {
                private val delegateSet = delegate.entries
                override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
                    return if (delegate.entries.add(element)) {
                        notifyInserted(element.key, element.value)
                        true
                    } else false
                }

                /**
                 * add(new) is evaluated before old, so every element is attempted; the result is
                 * true if any add succeeded, e.g. one new and one already present entry gives
                 * true.
                 */
                override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
                    return elements.fold(false) { old, new ->
                        add(new) or old
                    }
                }

                override fun clear() {
                    val ite = delegate.entries.iterator()
                    while (ite.hasNext()) {
                        val entry = ite.next()
                        ite.remove()
                        notifyRemoved(entry.key, entry.value)
                    }
                }

                override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
                    val ite = delegate.entries.iterator()
                    return object : MutableIterator<MutableMap.MutableEntry<K, V>>{
                        // Remembers the entry from the last next() so remove() can report which
                        // key and value left the map.
                        private var lastReturned: MutableMap.MutableEntry<K, V>? = null
                        override fun next(): MutableMap.MutableEntry<K, V> {
                            val entry = ite.next()
                            lastReturned = entry
                            return entry
                        }

                        override fun remove() {
                            ite.remove()
                            lastReturned?.let { notifyRemoved(it.key, it.value) }
                            // Cleared so that a repeated remove() without a new next() publishes
                            // nothing further.
                            lastReturned = null
                        }

                        override fun hasNext(): Boolean = ite.hasNext()

                    }
                }

                override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
                    return if(delegate.entries.remove(element)) {
                        notifyRemoved(element.key, element.value)
                        true
                    } else false
                }

                override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
                    return elements.fold(false ){ old, next -> remove(next) or old }
                }

                override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
                    val size = delegate.entries.size
                    // Uses this view's own iterator so that each dropped entry is published as
                    // Removed.
                    val ite = iterator()
                    while (ite.hasNext()) {
                        if(!elements.contains(ite.next()))
                            ite.remove()
                    }
                    // Reports a change when the size differs, e.g. 4 entries reduced to 2 returns
                    // true.
                    return size != delegate.entries.size
                }

                override val size: Int
                    get() = delegateSet.size

                override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>) = delegateSet.containsAll(elements)
                override fun contains(element: MutableMap.MutableEntry<K, V>) = delegateSet.contains(element)
                override fun isEmpty() = delegateSet.isEmpty()
            }
        }
    override val keys: MutableSet<K>
        get() = delegate.keys
    override val size: Int
        get() = delegate.size
    override val values: MutableCollection<V>
        get() = delegate.values

    override fun containsKey(key: K): Boolean {
        return delegate.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return delegate.containsValue(value)
    }

    override fun get(key: K): V? {
        return delegate[key]
    }

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    override fun putAll(from: Map<out K, V>) {
        // All entries are written first, then one Inserted is published per entry of from,
        // including keys that already held the same value.
        delegate.putAll(from)
        from.entries.forEach { (k, v) ->
            notifyInserted(k, v)
        }
    }

    override fun remove(key: K): V? {
        val oldValue = delegate.remove(key)
        // V is non-null, so a null result means the key was absent and no event is sent.
        if (oldValue != null) {
            notifyRemoved(key, oldValue)
        }
        return oldValue
    }

    override fun remove(key: K, value: V): Boolean {
        val removed = delegate.remove(key, value)
        if (removed) {
            notifyRemoved(key, value)
        }
        return removed
    }

    override fun replace(key: K, oldValue: V, newValue: V): Boolean {
        // On success the Removed for the old value precedes the Inserted for the new one, so a
        // subscriber tracking the map drops the old pair before adding the new.
        val replaced = delegate.replace(key, oldValue, newValue)
        if (replaced) {
            notifyRemoved(key, oldValue)
            notifyInserted(key, newValue)
        }
        return replaced
    }

    override fun replace(key: K, value: V): V? {
        val old = delegate.replace(key, value)
        // A non-null result means the key existed and was overwritten; an absent key is not added
        // and emits nothing.
        if (old != null) {
            notifyRemoved(key, old)
            notifyInserted(key, value)
        }
        return old
    }

    override fun replaceAll(function: BiFunction<in K, in V, out V>) {
        TODO()
    }

    private fun notifyInserted(k: K, v: V) {
        // The event holds the delegate itself, so its map field reflects later changes as well.
        publisher.accept(MapChangeEvent.Inserted(k, v, delegate))
    }

    private fun notifyRemoved(k: K, v: V) {
        publisher.accept(MapChangeEvent.Removed(k, v, delegate))
    }

}
