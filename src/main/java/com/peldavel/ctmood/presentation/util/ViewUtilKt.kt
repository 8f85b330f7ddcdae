@file:JvmName("ViewUtilKt")

package com.peldavel.ctmood.presentation.util

import android.view.View

/**
 * False gives GONE, not INVISIBLE, so the view also takes no layout space.
 */
fun View.setVisibility(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}
