/*
 * Updates a mutable list in place to match a target list, walking both lists with two cursors. The
 * DiffCallback decides which items to keep, which to overwrite because their contents differ,
 * which receiver items to remove and which target items to insert at the cursor. One overload
 * converts target elements through supply and the other stores them directly. Both return the
 * receiver and fail on size changes made by anyone else.
 */
package com.peldavel.presentation.misc

import com.peldavel.presentation.adapter.DiffCallback

/**
 * заменить каждый object из [MutableList] на ещё один из [List] коллекции
 */
inline fun <reified L : MutableList<T1>, reified T1, reified T2> L.replaceAll(
    replaceWith: List<T2>, diffCallback: DiffCallback<T1, T2>, supply: (T2) -> T1
): L {
    // receiverSize follows this function's own removes and adds, so the require checks catch only
    // outside changes, such as one made from a callback or from supply.
    var receiverSize = size
    val replaceSize = replaceWith.size

    var i = 0
    var j = 0
    while (i < size || j < replaceWith.size) {
        require(receiverSize == size) {
            "Receiver collection shouldn't be modified during modification"
        }

        require(replaceSize == replaceWith.size) {
            "Replace collection shouldn't be modified during modification"
        }

        // Example: receiver [A,B,C] and target [A,C,D]. A matches. B differs from C and is
        // removed. C then matches, and D is inserted at the end, giving [A,C,D].
        while (i < size && j < replaceWith.size && diffCallback.areItemsTheSame(get(i), replaceWith[j])) {
            if (!diffCallback.areContentsTheSame(get(i), replaceWith[j])) {
                set(i, supply(replaceWith[j]))
            }
            i++
            j++
        }

        while (i < size && (j == replaceWith.size || !diffCallback.areItemsTheSame(
                get(i), replaceWith[j]
            ))
        ) {
            removeAt(i)
            receiverSize--
        }

        while (j < replaceWith.size && (i >= size || !diffCallback.areItemsTheSame(
                get(i), replaceWith[j]
            ))
        ) {
            add(i, supply(replaceWith[j]))
            receiverSize++
            i++
            j++
        }
    }

    return this
}

/**
 * заменить каждый object из [MutableList] на ещё один из [List] коллекции
 */
// is optimized to make no extra references and to touch only required positions
inline fun <reified L : MutableList<T>, reified T> L.replaceAll(
    replaceWith: List<T>, diffCallback: DiffCallback<T, T>
): L {
    var receiverSize = size
    val replaceSize = replaceWith.size

    var i = 0
    var j = 0
    while (i < size || j < replaceWith.size) {
        require(receiverSize == size) {
            "Receiver collection shouldn't be modified during modification"
        }

        require(replaceSize == replaceWith.size) {
            "Replace collection shouldn't be modified during modification"
        }

        // Same walk as the converting overload, but unchanged positions keep their existing
        // element references.
        while (i < size && j < replaceWith.size && diffCallback.areItemsTheSame(get(i), replaceWith[j])) {
            if (!diffCallback.areContentsTheSame(get(i), replaceWith[j])) {
                set(i, replaceWith[j])
            }
            i++
            j++
        }

        while (i < size && (j == replaceWith.size || !diffCallback.areItemsTheSame(
                get(i), replaceWith[j]
            ))
        ) {
            removeAt(i)
            receiverSize--
        }

        while (j < replaceWith.size && (i >= size || !diffCallback.areItemsTheSame(
                get(i), replaceWith[j]
            ))
        ) {
            add(i, replaceWith[j])
            receiverSize++
            i++
            j++
        }
    }

    return this
}
