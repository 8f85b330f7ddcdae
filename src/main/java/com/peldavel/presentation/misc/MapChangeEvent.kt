/*
 * Describes one map change as Inserted or Removed, each carrying the key, value and map; visit
 * dispatches to the matching Renderer overload, whose empty defaults let implementers handle only
 * one kind.
 */
package com.peldavel.presentation.misc

sealed class MapChangeEvent<K, V> {
    data class Inserted<K, V>(val k: K, val v: V, val map: Map<K, V>) : MapChangeEvent<K, V>() {
        override fun visit(renderer: Renderer<K, V>) {
            renderer.render(this)
        }
    }

    data class Removed<K, V>(val k: K, val v: V, val map: Map<K, V>) : MapChangeEvent<K, V>() {
        override fun visit(renderer: Renderer<K, V>) {
            renderer.render(this)
        }
    }

    abstract fun visit(renderer: Renderer<K, V>)

    interface Renderer<K, V> {
        fun render(event: Removed<K, V>) {}

        fun render(event: Inserted<K, V>) {}
    }
}
