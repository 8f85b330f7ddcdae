/*
 * Wraps one non-null Intent in a data class.
 */
package com.peldavel.presentation.transport

import android.content.Intent

data class UserIntentResult(
    val intent: Intent
)
