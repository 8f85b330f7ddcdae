/*
 * Describes one view type's share of a composite adapter: claiming positions, creating holders,
 * and binding from the whole list plus a position. Recycling does nothing by default, and item ids
 * default to NO_ID.
 */
package com.peldavel.ctmood.presentation.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface DelegateAdapter<VH : RecyclerView.ViewHolder, T> {

    fun isForViewType(items: List<T>, position: Int): Boolean

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: VH, items: List<T>, position: Int)

    fun onRecycled(holder: VH) = Unit

    fun itemId(position: Int, items: List<T>): Long = RecyclerView.NO_ID
}
