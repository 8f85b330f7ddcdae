/*
 * Wraps a data-binding object in a RecyclerView holder whose item view is the binding's root.
 */
package com.peldavel.ctmood.presentation.base.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<out Binding : ViewDataBinding>(val binding: Binding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds an already inflated view and throws IllegalArgumentException when no binding is
     * returned.
     */
    constructor(view: View) : this(
        binding = DataBindingUtil.bind(view) ?: throw IllegalArgumentException("Binding returned null for view $view")
    )
}
