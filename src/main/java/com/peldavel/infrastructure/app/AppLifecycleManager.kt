/*
 * Describes the app's foreground state as both a stream and a current value.
 */
package com.peldavel.infrastructure.app

import io.reactivex.Observable

interface AppLifecycleManager {

    val appForegroundObservable: Observable<Boolean>

    val isAppForeground: Boolean

}
