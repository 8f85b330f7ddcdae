/*
 * Abstract profile view model that publishes screen State values as an observable and takes
 * sign-out, refresh and back-navigation requests from the view.
 */
package com.peldavel.ctmood.presentation.main.profile

import androidx.lifecycle.LifecycleObserver

import com.peldavel.ctmood.presentation.base.viewmodel.ArchViewModel

import io.reactivex.Observable

abstract class ProfileModel(lifecycleObserver: LifecycleObserver) : ArchViewModel(lifecycleObserver) {
    abstract val state: Observable<out State>

    abstract fun onSignOut()
    abstract fun onRefresh()
    abstract fun navigateUp() //+++++навигация назад
}
