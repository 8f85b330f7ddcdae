package com.peldavel.presentation.navigation

/**
 * Holds the component between onAttach and onDetach. Actions asked for while none is attached are
 * kept and run, in order, when the next one attaches.
 *
 * Component is contravariant so that ArchNavigator can declare it so too.
 */
abstract class Navigator<in Component : Any>(private var component: Component? = null) {

    private val pending = mutableListOf<(Component) -> Unit>()

    fun onAttach(component: Component) {
        this.component = component
        onAttached(component)
        while (pending.isNotEmpty()) {
            pending.removeAt(0)(component)
        }
    }

    fun onDetach() {
        component = null
    }

    /**
     * Called on every attach, before the kept actions run.
     */
    protected open fun onAttached(component: Component) {}

    /**
     * Runs action now while a component is attached, otherwise on the next attach. Only
     * subclasses call it, with their own component type, so the unsafe variance never shows.
     */
    protected fun runOrEnqueue(action: (@UnsafeVariance Component) -> Unit) {
        val attached = component
        if (attached != null) {
            action(attached)
        } else {
            pending += action
        }
    }
}
