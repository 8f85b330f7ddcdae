/*
 * Subscribes to each collection's change stream, turns every event into a short string, then
 * checks the sequence after a series of edits, along with the final contents. Subscription always
 * happens after the initial contents are in place, so setup never shows up in the events. A
 * position in an event counts against the list as it was just before that event, so later events
 * see the shifts made by earlier ones.
 */
package com.peldavel.presentation.misc

import com.peldavel.presentation.misc.ListChangeEvent.Changed
import com.peldavel.presentation.misc.ListChangeEvent.Inserted
import com.peldavel.presentation.misc.ListChangeEvent.Moved
import com.peldavel.presentation.misc.ListChangeEvent.Removed
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * RxMutableList, RxMap and SortedListAdapter publish one event per change, with the positions the
 * change had. Events are compared as (kind, position, count or items).
 */
class ObservableCollectionsTest {

    /**
     * Removing two items at index 1 reads R1x2, and a move from 0 to 2 reads M0>2. Inserted and
     * changed items print as list text.
     */
    private fun describe(e: ListChangeEvent<*>): String = when (e) {
        is Inserted -> "I${e.position}${e.inserted}"
        is Removed -> "R${e.position}x${e.count}"
        is Changed -> "C${e.position}${e.changed}"
        is Moved -> "M${e.fromPosition}>${e.toPosition}"
    }

    /**
     * Subscribes synchronously, so each event is appended before the edit call returns.
     */
    private fun <T : Any> record(list: ObservableList<T>): MutableList<String> =
        mutableListOf<String>().also { out -> list.changesObservable.subscribe { out += describe(it) } }

    // RxMutableList

    @Test
    fun rxListReportsInsertsAtTheirIndexAndAppendsAtTheEnd() {
        val list = RxMutableList(mutableListOf("a", "c"))
        val events = record(list)
        // b goes in at its index 1. addAll then appends at the size at that moment, 3, as one
        // event holding both items.
        list.add(1, "b")
        list.addAll(listOf("d", "e"))
        assertEquals(listOf("I1[b]", "I3[d, e]"), events)
        assertEquals(listOf("a", "b", "c", "d", "e"), list.toList())
    }

    @Test
    fun rxListRemoveAllReportsEachContiguousRunOnce() {
        val list = RxMutableList(mutableListOf("a", "b", "c", "d", "e"))
        val events = record(list)
        assertEquals(true, list.removeAll(setOf("b", "c", "e")))
        // The runs are b c at 1 and e. Once b c are gone the list reads a d e, so e is reported at
        // 2, not at its original 4.
        assertEquals(listOf("R1x2", "R2x1"), events)
        assertEquals(listOf("a", "d"), list.toList())
    }

    @Test
    fun rxListRetainAllRemovesTheOthers() {
        val list = RxMutableList(mutableListOf("a", "b", "c", "d"))
        val events = record(list)
        list.retainAll(setOf("b"))
        // a at 0 goes first. The list is then b c d, so the run c d starts at 1.
        assertEquals(listOf("R0x1", "R1x2"), events)
        assertEquals(listOf("b"), list.toList())
    }

    @Test
    fun rxListSetReportsTheNewElementAndReturnsTheOld() {
        val list = RxMutableList(mutableListOf("a", "b"))
        val events = record(list)
        // set returns the replaced b. remove("a") and clear each report R0x1, because by the clear
        // only x is left.
        assertEquals("b", list.set(1, "x"))
        list.remove("a")
        list.clear()
        assertEquals(listOf("C1[x]", "R0x1", "R0x1"), events)
    }

    @Test
    fun rxListIteratorEditsReportThePositionOfTheElementTouched() {
        val list = RxMutableList(mutableListOf("a", "b", "c"))
        val events = record(list)
        val it = list.listIterator()
        it.next()
        it.set("A")          // replaces index 0, just returned by next()
        it.next()
        it.remove()          // removes "b" at index 1
        it.add("z")          // inserted at index 1
        it.previous()
        it.set("Z")          // replaces index 1, just returned by previous()
        assertEquals(listOf("C0[A]", "R1x1", "I1[z]", "C1[Z]"), events)
        assertEquals(listOf("A", "Z", "c"), list.toList())
    }

    // RxMap

    private fun <K : Any, V : Any> record(map: RxMap<K, V>): MutableList<String> = mutableListOf<String>().also { out ->
        map.dataChangesObservable.subscribe {
            // Each map event carries both key and value, and there are only two kinds, so the when
            // has no else.
            out += when (it) {
                is MapChangeEvent.Inserted -> "+${it.k}=${it.v}"
                is MapChangeEvent.Removed -> "-${it.k}=${it.v}"
            }
        }
    }

    @Test
    fun rxMapPublishesInsertsAndOnlyRealRemovals() {
        val map = RxMap(linkedMapOf<String, Int>())
        val events = record(map)
        map["a"] = 1
        map.remove("missing")
        map.remove("a", 2)
        map.remove("a")
        // Removing a missing key, or a key paired with the wrong value, changes nothing and
        // publishes nothing. Only the real removal appears.
        assertEquals(listOf("+a=1", "-a=1"), events)
    }

    @Test
    fun rxMapReplaceIsRemovalOfTheOldThenInsertOfTheNew() {
        val map = RxMap(linkedMapOf("a" to 1))
        val events = record(map)
        map.replace("a", 2)
        map.replace("b", 3)
        map.replace("a", 9, 4)
        // replace on a missing key, and the three-argument replace with a wrong old value, both do
        // nothing. The one real replace publishes the old pair's removal, then the new pair's
        // insertion.
        assertEquals(listOf("-a=1", "+a=2"), events)
    }

    @Test
    fun rxMapEntryIteratorAndClearReportEachRemovedEntry() {
        val map = RxMap(linkedMapOf("a" to 1, "b" to 2, "c" to 3))
        val events = record(map)
        val it = map.entries.iterator()
        it.next()
        it.remove()
        map.clear()
        // The iterator's remove publishes the entry it just returned. clear then publishes one
        // removal per remaining entry, in the linked map's insertion order.
        assertEquals(listOf("-a=1", "-b=2", "-c=3"), events)
        assertEquals(0, map.size)
    }

    // SortedListAdapter: items are the same by id, ordered by rank

    private data class Item(val id: Int, val rank: Int, val label: String = "")

    /**
     * Items match by id and sort by rank, while contents compare the whole data class, label
     * included. The trampoline scheduler delivers events on the calling thread, so they are
     * recorded before the next assertion.
     */
    private fun sorted(vararg items: Item) = SortedListAdapter(Item::class.java, object : SortedListAdapter.Callback<Item> {
        override fun areItemsTheSame(item1: Item, item2: Item) = item1.id == item2.id
        override fun areContentsTheSame(item1: Item, item2: Item) = item1 == item2
        override fun compare(item1: Item, item2: Item) = item1.rank.compareTo(item2.rank)
    }, observeOn = Schedulers.trampoline()).apply { addAll(items.toList()) }

    @Test
    fun sortedAddInsertsAtTheSortedPosition() {
        val list = sorted(Item(1, 10), Item(2, 30))
        val events = record(list)
        // Rank 20 falls between 10 and 30, so the new item lands at index 1.
        list.add(Item(3, 20))
        assertEquals(listOf("I1[${Item(3, 20)}]"), events)
        assertEquals(listOf(1, 3, 2), list.map { it.id })
    }

    @Test
    fun sortedAddOfTheSameItemWithNewContentsIsAChange() {
        val list = sorted(Item(1, 10, "old"), Item(2, 20))
        val events = record(list)
        // Same id as an existing item but a different label: add returns false and reports a
        // change at 0 instead of an insert, so the size stays 2.
        assertFalse(list.add(Item(1, 10, "new")))
        assertEquals(listOf("C0[${Item(1, 10, "new")}]"), events)
        assertEquals(2, list.size)
    }

    @Test
    fun sortedSetThatChangesTheOrderReportsAMove() {
        val list = sorted(Item(1, 10), Item(2, 20), Item(3, 30))
        val events = record(list)
        list[0] = Item(1, 40)
        // Rank 40 now sorts after 30, so the item moves from 0 to 2. Only the last event is
        // pinned, not any change event around it.
        assertEquals("M0>2", events.last())
        assertEquals(listOf(2, 3, 1), list.map { it.id })
    }

    @Test
    fun sortedIteratorRemoveVisitsEveryElement() {
        val list = sorted(Item(1, 10), Item(2, 20), Item(3, 30))
        val events = record(list)
        val it = list.iterator()
        while (it.hasNext()) {
            // Each remove drops the element just returned, and the loop must still reach item 3.
            // Both removals report index 0, because the first one shifts item 2 to the front.
            if (it.next().id != 3) it.remove()
        }
        assertEquals(listOf(3), list.map { it.id })
        assertEquals(listOf("R0x1", "R0x1"), events)
    }

    @Test
    fun sortedRetainAllDropsTheOthers() {
        val keep = Item(2, 20)
        val list = sorted(Item(1, 10), keep, Item(3, 30))
        val events = record(list)
        list.retainAll(listOf(keep))
        assertEquals(listOf(keep), list.toList())
        // Only the number of removals is pinned, not their positions or grouping.
        assertEquals(2, events.count { it.startsWith("R") })
    }
}
