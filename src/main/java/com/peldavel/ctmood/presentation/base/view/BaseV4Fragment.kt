/*
 * Deprecated base fragment that builds Toothpick modules from a provider and keeps two groups of
 * Rx disposables. View disposables are cleared in onDestroyView, so the group stays usable when a
 * new view is created. Fragment disposables are disposed in onDestroy. On create it records
 * whether state was restored and registers the view model as a lifecycle observer.
 */
package com.peldavel.ctmood.presentation.base.view

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleObserver
import com.peldavel.ctmood.presentation.base.viewmodel.HasViewModel
import com.peldavel.presentation.model.HasLifecycle
import com.oliynick.max.toothpickadapter.target.InjectableV4Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import toothpick.config.Module

@Deprecated(message = "Will be removed", replaceWith = ReplaceWith("BaseV4Fragment2"))
abstract class BaseV4Fragment(provider: (InjectableV4Fragment, Bundle?) -> Array<Module> = { _, _ -> emptyArray() }) :
    InjectableV4Fragment(provider), HasViewModel, HasLifecycle {

    private val viewLifecycleDisposable = CompositeDisposable()
    private val fragmentLifecycleDisposable = CompositeDisposable()

    final override var isFirstTimeCreated: Boolean = false
        private set

    // The spread copies the vararg into a new Array<Module>, so no cast is needed.
    constructor(vararg modules: Module) : this({ _, _ -> arrayOf(*modules) })

    constructor(module: Module) : this({ _, _ -> arrayOf(module) })

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so during the superclass call it still reads false.
        isFirstTimeCreated = (savedInstanceState == null)
        // model must implement LifecycleObserver, or this cast throws ClassCastException.
        lifecycle.addObserver(model as LifecycleObserver)
    }

    @CallSuper
    override fun onDestroyView() {
        // clear disposes the current entries but keeps the composite open; after dispose, every
        // later add would be disposed at once.
        viewLifecycleDisposable.clear()
        super.onDestroyView()
    }

    @CallSuper
    override fun onDestroy() {
        fragmentLifecycleDisposable.dispose()
        super.onDestroy()
    }

    fun addViewLifecycleDisposable(d: Disposable) {
        viewLifecycleDisposable.add(d)
    }

    fun addViewLifecycleDisposable(vararg d: Disposable) {
        viewLifecycleDisposable.addAll(*d)
    }

    fun addFragmentLifecycleDisposable(d: Disposable) {
        fragmentLifecycleDisposable.add(d)
    }
}
