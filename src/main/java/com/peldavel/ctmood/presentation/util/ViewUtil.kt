/*
 * Maps a Boolean to VISIBLE or GONE, both for direct calls and for data binding's "visibility"
 * attribute through the static adapter.
 */
package com.peldavel.ctmood.presentation.util

import android.view.View
import androidx.databinding.BindingAdapter

object ViewUtil {

    @BindingAdapter("visibility")
    @JvmStatic
    fun setVisibility(view: View, isVisible: Boolean) {
        view.setVisibility(isVisible)
    }
}

fun View.setVisibility(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}
