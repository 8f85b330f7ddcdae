package com.peldavel.ctmood.presentation.util

import android.view.View
import androidx.databinding.BindingAdapter

object ViewUtil {

    /**
     * Lets layouts bind a Boolean to visibility, where false means GONE.
     */
    @BindingAdapter("visibility")
    @JvmStatic
    fun setVisibility(view: View, isVisible: Boolean) {
        view.setVisibility(isVisible)
    }
}
