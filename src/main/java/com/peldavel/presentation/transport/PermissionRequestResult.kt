/*
 * Sorts the outcome of one permission request into granted, denied and rationale sets. Instances
 * come only from newInstance, which splits the permissions by their matching grant results and
 * asks the activity which ones should show a rationale.
 */
package com.peldavel.presentation.transport

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

class PermissionRequestResult private constructor(
    val requestCode: Int,
    val granted: Set<String>,
    val denied: Set<String>,
    val showRationale: Set<String>
) {

    /**
     * True only when all three sets are empty; for example, an empty permissions array gives empty
     * sets and so true.
     */
    val isCancelled = granted.isEmpty() && denied.isEmpty() && showRationale.isEmpty()

    fun isGranted(permission: String) = granted.contains(permission)
    fun isDenied(permission: String) = denied.contains(permission)
    fun shouldShowRationale(permission: String) = showRationale.contains(permission)

    companion object {
        fun newInstance(
            activity: Activity,
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ): PermissionRequestResult {
            // Grant results are paired with permissions by index, so both arrays must be the same
            // length; otherwise an IllegalArgumentException is thrown.
            require(permissions.size == grantResults.size) {
                """permissions.size != grantResults.size,
                |was permissions=$permissions,
                |grantResults=${grantResults.toList()}""".trimMargin()
            }
            return PermissionRequestResult(
                requestCode,
                granted = permissions.asSequence()
                    .filterIndexed { index, _ -> grantResults[index] == PackageManager.PERMISSION_GRANTED }
                    .toSet(),
                denied = permissions.asSequence()
                    .filterIndexed { index, _ -> grantResults[index] == PackageManager.PERMISSION_DENIED }
                    .toSet(),
                showRationale = permissions.asSequence()
                    .filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                    .toSet()
            )
        }
    }

}
