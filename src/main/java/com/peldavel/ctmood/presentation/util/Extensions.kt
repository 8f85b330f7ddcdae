/*
 * Returns every element but the first. max stops an empty list from producing a negative count.
 */
package com.peldavel.ctmood.presentation.util

import kotlin.math.max

fun <E> List<E>.tail(): List<E> = takeLast(max(size - 1, 0))
