/*
 * Decides whether an old and a new item match, and whether their contents do.
 */
package com.peldavel.presentation.adapter

interface DiffCallback<in T1, in T2> {

    fun areItemsTheSame(oldItem: T1, newItem: T2): Boolean

    fun areContentsTheSame(oldItem: T1, newItem: T2): Boolean

}
