/*
 * Wraps a data binding whose root becomes the holder's item view.
 */
package com.peldavel.presentation.adapter

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<Binding : ViewDataBinding>(
    val binding: Binding
) : RecyclerView.ViewHolder(binding.root) {
    
    /**
     * Binds an already inflated view and fails with IllegalArgumentException when binding yields
     * null.
     */
    constructor(view: View) : this(
        requireNotNull(DataBindingUtil.bind<Binding>(view)) { "Binding returned null for view $view" }
    )
}
