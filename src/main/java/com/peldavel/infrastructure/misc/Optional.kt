/*
 * A value that is either present (Some) or absent (None); map transforms a present value and
 * carries absence through.
 */
package com.peldavel.infrastructure.misc

sealed class Optional<out T> {
    data class Some<T>(val value: T) : Optional<T>()

    class None<T> private constructor() : Optional<T>() {
        companion object {
            /**
             * One shared instance serves every type argument, since None holds no value; the
             * private constructor leaves none() as the only way to get it.
             */
            private val INSTANCE = None<Any>()

            @Suppress("UNCHECKED_CAST")
            fun <T> none() = INSTANCE as None<T>
        }
    }

    /**
     * For None the function is never called; a null result from ifPresent still becomes
     * Some(null).
     */
    fun <R> map(ifPresent: (T) -> R): Optional<R> =
        when (this) {
            is Some<*> -> Some(ifPresent(value as T))
            is None<*> -> None.none()
        }
}
