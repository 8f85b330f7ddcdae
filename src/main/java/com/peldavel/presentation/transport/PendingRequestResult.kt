/*
 * Holds the request code, result code and optional Intent of one result.
 */
package com.peldavel.presentation.transport

import android.content.Intent

data class PendingRequestResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
