/*
 * Defines what one delegate supplies: a test for whether it handles a position, plus view holder
 * creation and binding. Span (1), item id (RecyclerView.NO_ID) and the attach, detach and recycle
 * hooks have defaults.
 */
package com.peldavel.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

interface DelegateAdapter<VH : RecyclerView.ViewHolder, in T> {

    fun isForViewType(items: List<T>, position: Int): Boolean

    fun calculateSpanCount(position: Int, totalSpanCount: Int): Int = 1

    fun itemId(position: Int, items: List<T>): Long = RecyclerView.NO_ID

    fun onViewDetachedFromWindow(holder: VH) = Unit

    fun onViewAttachedToWindow(holder: VH) = Unit

    fun onCreateViewHolder(parent: RecyclerView, viewType: Int, layoutInflater: LayoutInflater): VH

    fun onBindViewHolder(holder: VH, items: List<T>, position: Int, payloads: List<Any>)

    fun onRecycled(holder: VH) = Unit

}
