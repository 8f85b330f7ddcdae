/*
 * Builds MaterialDialog error dialogs from a Throwable. errorDialogBuilder sets the shared title,
 * the message (or an unknown-error fallback), the OK button and cancelability. One overload adds a
 * resolve button that calls onResolve.
 */
package com.peldavel.ctmood.presentation.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.peldavel.ctmood.R

fun Context.buildSimpleErrorDialog(
    error: Throwable,
    onResolve: () -> Unit
): MaterialDialog {
    return errorDialogBuilder(error)
        .negativeText(R.string.dialog_btn_resolve)
        .onNegative { _, _ -> onResolve() }
        .build()
}

fun Context.buildSimpleErrorDialog(
    error: Throwable
): MaterialDialog {
    return errorDialogBuilder(error)
        .build()
}

fun Context.errorDialogBuilder(error: Throwable): MaterialDialog.Builder =
    MaterialDialog.Builder(this)
        .title(R.string.error_txt_oops)
        .content(error.message ?: getString(R.string.error_unknown_error))
        .cancelable(true)
        .positiveText(R.string.dialog_btn_ok)
