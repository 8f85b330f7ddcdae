/*
 * Drives the composite RecyclerView adapters by hand, calling getItemViewType, createViewHolder
 * and bindViewHolder the way RecyclerView would. Test delegates write one log line per bind. Each
 * line names the binding delegate, the delegate that created the holder, the item with its
 * position and, for the main interface, the payloads. The notifications helper turns observer
 * callbacks into short strings, so data changes can be compared as lists. JUnit makes a new test
 * instance per test, so log and parent start fresh each time.
 */
package com.peldavel.presentation.adapter

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.peldavel.ctmood.presentation.base.adapter.CompositeDelegateAdapter as CtCompositeAdapter
import com.peldavel.ctmood.presentation.base.adapter.DelegateAdapter as CtDelegateAdapter
import com.peldavel.ctmood.presentation.base.adapter.ObserverCompositeDelegateAdapter as CtObserverAdapter

/**
 * The composite adapters (com.peldavel.presentation.adapter and the ctmood copies) give each item
 * the view type of the first registered delegate accepting it, and create and bind through that
 * delegate. A plain Application hosts them: the app's own start-up is not needed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelegateAdaptersTest {

    /**
     * A real RecyclerView, backed by Robolectric's application, serves as parent for holder views
     * and for Adapter.createViewHolder.
     */
    private val parent = RecyclerView(RuntimeEnvironment.getApplication())
    /**
     * Filled by every delegate and item of one test, in call order.
     */
    private val log = mutableListOf<String>()

    /**
     * createdBy records which delegate built the holder, so a mismatch between the creating and
     * the binding delegate shows in log.
     */
    private class Holder(parent: ViewGroup, val createdBy: String) : RecyclerView.ViewHolder(View(parent.context))

    /**
     * It is inner so it can append to log, and open so that IntDelegate can subclass it for the
     * adapterOf check. accepts sees only the item at the position, not the whole list.
     */
    private open inner class Delegate(val name: String, val accepts: (Any) -> Boolean) :
        DelegateAdapter<RecyclerView.ViewHolder, Any> {
        override fun isForViewType(items: List<Any>, position: Int) = accepts(items[position])
        override fun onCreateViewHolder(parent: RecyclerView, viewType: Int, layoutInflater: LayoutInflater) =
            Holder(parent, name)
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, items: List<Any>, position: Int, payloads: List<Any>) {
            // Produces lines like "ints ints 1@0 []": binding name, creating name, item@position,
            // then the payloads.
            log += "$name ${(holder as Holder).createdBy} ${items[position]}@$position $payloads"
        }
    }

    /**
     * A subclass with its own runtime class, registered first, so adapterOf can be checked against
     * a supertype.
     */
    private inner class IntDelegate : Delegate("ints", { it is Int })

    /**
     * Mirrors Delegate for the ctmood interface. Its onCreateViewHolder takes a ViewGroup and its
     * bind has no payloads, so its log lines lack the payload part.
     */
    private open inner class CtDelegate(val name: String, val accepts: (Any) -> Boolean) :
        CtDelegateAdapter<RecyclerView.ViewHolder, Any> {
        override fun isForViewType(items: List<Any>, position: Int) = accepts(items[position])
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, inflater: LayoutInflater) = Holder(parent, name)
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, items: List<Any>, position: Int) {
            log += "$name ${(holder as Holder).createdBy} ${items[position]}@$position"
        }
    }

    private inner class CtIntDelegate : CtDelegate("ints", { it is Int })

    /**
     * A self-binding item that supplies its own holder factory and attach and detach hooks, each
     * logged, for BindingDelegateAdapter.
     */
    private inner class Item(val name: String) : BindingItem<RecyclerView.ViewHolder> {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder) { log += "bind $name ${(holder as Holder).createdBy}" }
        override fun onAttached() { log += "attach $name" }
        override fun onDetached() { log += "detach $name" }
        override val holderFactory: (ViewGroup, LayoutInflater) -> RecyclerView.ViewHolder = { parent, _ -> Holder(parent, name) }
    }

    /**
     * Registers before the action under test, so only later changes are recorded: +start,count for
     * inserts, -start,count for removals, from>to for moves and ~start,count for changes.
     */
    private fun notifications(adapter: RecyclerView.Adapter<*>) = mutableListOf<String>().also { out ->
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { out += "+$positionStart,$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { out += "-$positionStart,$itemCount" }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { out += "$fromPosition>$toPosition" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { out += "~$positionStart,$itemCount" }
        })
    }

    /**
     * Registration order matters. An Int hits ints first, a String hits strings, and anything else
     * falls through to any. The three delegates take view types 0, 1 and 2 in the order they are
     * added.
     */
    private fun composite(vararg items: Any) = CompositeDelegateAdapter.Builder.build(items.toMutableList()) {
        add(Delegate("ints") { it is Int })
        add(Delegate("strings") { it is String })
        add(Delegate("any") { true })
    }

    /**
     * The view type picks the delegate that creates the holder, and bindViewHolder then routes the
     * bind for that position.
     */
    private fun RecyclerView.Adapter<RecyclerView.ViewHolder>.createAndBind(position: Int) =
        bindViewHolder(createViewHolder(parent, getItemViewType(position)), position)

    @Test
    fun viewTypeIsTheKeyOfTheFirstDelegateAcceptingTheItem() {
        // 1 and 3 both map to ints (0), a to strings (1), and 2.5 only to any (2). Repeated
        // matches reuse the same type.
        val adapter = composite(1, "a", 2.5, 3)
        assertEquals(listOf(0, 1, 2, 0), (0 until adapter.itemCount).map(adapter::getItemViewType))
    }

    @Test
    fun createAndBindGoThroughTheDelegateOfEachItem() {
        val adapter = composite(1, "a", 2.5)
        (0 until adapter.itemCount).forEach { adapter.createAndBind(it) }
        // Calls the payload overload directly with a holder marked strings, so the last log entry
        // shows payload p passed through.
        adapter.onBindViewHolder(Holder(parent, "strings"), 1, mutableListOf<Any>("p"))
        assertEquals(listOf("ints ints 1@0 []", "strings strings a@1 []", "any any 2.5@2 []", "strings strings a@1 [p]"), log)
    }

    @Test
    fun removeItemDropsARangeAtTheIndex() {
        val adapter = composite(1, 2, 3, 4, 5)
        val events = notifications(adapter)
        // Removes three items starting at index 1, so 2, 3 and 4 leave and one range notification
        // -1,3 is sent.
        adapter.removeItem(1, 3)
        assertEquals(listOf<Any>(1, 5), adapter.data)
        assertEquals(listOf("-1,3"), events)
    }

    @Test
    fun moveItemSwapsTheTwoItemsAndReportsTheSwap() {
        val adapter = composite("a", "b", "c", "d")
        val events = notifications(adapter)
        // a and d swap through two moves. Moving 0 to 3 gives b c d a. d is then at 2, and moving
        // it to 0 gives d b c a.
        adapter.moveItem(0, 3)
        assertEquals(listOf<Any>("d", "b", "c", "a"), adapter.data)
        assertEquals(listOf("0>3", "2>0"), events)
    }

    @Test
    fun adapterOfFindsTheFirstDelegateOfTheGivenType() {
        val ints = IntDelegate()
        val adapter = CompositeDelegateAdapter.Builder.build(mutableListOf<Any>(1)) {
            add(ints)
            add(Delegate("any") { true })
        }
        // The any delegate is also a Delegate, so assertSame proves the first registered match is
        // returned.
        assertSame(ints, adapter.adapterOf(Delegate::class.java))
        val ctInts = CtIntDelegate()
        // The ctmood builder needs explicit type arguments on build and on each add.
        val ctAdapter = CtCompositeAdapter.Builder.build<Any>(mutableListOf(1)) {
            add<RecyclerView.ViewHolder>(ctInts)
            add<RecyclerView.ViewHolder>(CtDelegate("any") { true })
        }
        assertSame(ctInts, ctAdapter.adapterOf(CtDelegate::class.java))
    }

    @Test
    fun bindingAdapterAttachesDetachesAndBindsItsOwnItems() {
        // Its items bind themselves, so no delegates are registered.
        val adapter = BindingDelegateAdapter()
        val events = notifications(adapter)
        adapter += listOf(Item("a"), Item("b"))
        adapter[1] = Item("c")
        adapter -= 0
        adapter.createAndBind(0)
        assertEquals(listOf("+0,2", "~1,1", "-0,1"), events)
        // Adding attaches a and b. Replacing index 1 detaches b and attaches c, reported as change
        // ~1,1. Removing index 0 detaches a. Only c is left, so position 0 is created and bound by
        // c.
        assertEquals(listOf("attach a", "attach b", "detach b", "attach c", "detach a", "bind c c"), log)
    }

    @Test
    fun setItemsNotifiesTheDifferenceFromTheOldItems() {
        val adapter = composite(1, 2, 3)
        val events = notifications(adapter)
        // Items match only when equal, and contents always match. So 2 must be removed and 4
        // inserted, with no change events.
        adapter.setItems(listOf(1, 3, 4), object : DiffCallback<Any, Any> {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = true
        })
        assertEquals(listOf<Any>(1, 3, 4), adapter.data)
        // The insert comes first at 3, a position in the old three-item list, and the removal
        // follows at 1. Applied in that order, 1 2 3 becomes 1 2 3 4 and then 1 3 4.
        assertEquals(listOf("+3,1", "-1,1"), events)
    }

    @Test
    fun observerAdapterReadsTheCallersListAsItChanges() {
        val items = mutableListOf<Any>(1)
        // Built over the caller's list itself, so appending to items afterwards raises itemCount
        // with no adapter call.
        val adapter = ObserverCompositeDelegateAdapter.Builder.build<Any>(items) { add(Delegate("any") { true }) }
        items += "a"
        assertEquals(2, adapter.itemCount)
        adapter.createAndBind(1)
        assertEquals(listOf("any any a@1 []"), log)
    }

    @Test
    fun buildersWithoutDelegatesFail() {
        // Each builder gets no delegates and must throw IllegalArgumentException.
        val builds = listOf<() -> Any>(
            { ObserverCompositeDelegateAdapter.Builder.build<Any>(emptyList()) {} },
            { CtCompositeAdapter.Builder.build<Any>(mutableListOf()) {} },
            { CtObserverAdapter.Builder.build<Any>(emptyList()) {} }
        )
        builds.forEach { build ->
            try {
                build()
                // Raised inside the try but not caught by it, since AssertionError is not an
                // IllegalArgumentException, so a successful build fails the test.
                throw AssertionError("built without delegates")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }

    @Test
    fun ctmoodAdapterChoosesCreatesAndBindsThroughTheAcceptingDelegate() {
        val adapter = CtCompositeAdapter.Builder.build<Any>(mutableListOf(1, "a")) {
            add<RecyclerView.ViewHolder>(CtDelegate("ints") { it is Int })
            add<RecyclerView.ViewHolder>(CtDelegate("any") { true })
        }
        // ints gets type 0 and any gets type 1, the registration index of each delegate.
        assertEquals(listOf(0, 1), (0 until adapter.itemCount).map(adapter::getItemViewType))
        (0 until adapter.itemCount).forEach { adapter.createAndBind(it) }
        assertEquals(listOf("ints ints 1@0", "any any a@1"), log)
    }

    @Test
    fun ctmoodAddItemsNotifiesTheAppendedRange() {
        val adapter = CtCompositeAdapter.Builder.build<Any>(mutableListOf(1, 2)) {
            add<RecyclerView.ViewHolder>(CtDelegate("any") { true })
        }
        val events = notifications(adapter)
        // Appends after the two existing items: one insert notification starting at 2 with count
        // 3.
        adapter.addItems(listOf(3, 4, 5))
        assertEquals(listOf<Any>(1, 2, 3, 4, 5), adapter.getData())
        assertEquals(listOf("+2,3"), events)
    }
}
