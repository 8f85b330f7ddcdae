/*
 * Answers DiffUtil's position-based questions by taking the items at those positions from the old
 * and new lists and asking the DiffCallback.
 */
package com.peldavel.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Both lists are held by reference and must not change while DiffUtil runs.
 */
class DiffCallbackAdapter<T1, T2>(
    private val delegate: DiffCallback<T1, T2>,
    private val old: List<T1>,
    private val new: List<T2>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = delegate.areItemsTheSame(old[oldItemPosition], new[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = delegate.areContentsTheSame(old[oldItemPosition], new[newItemPosition])

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

}
