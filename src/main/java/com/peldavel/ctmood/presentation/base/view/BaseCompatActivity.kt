/*
 * Base activity that builds its Toothpick modules from a provider and receives an injected Scope.
 * On create it attaches a LifecycleDispatcher taken from that scope to the activity lifecycle.
 * Subclasses register Rx disposables, which are disposed at onStop once the activity is finishing,
 * or else in onDestroy.
 */
package com.peldavel.ctmood.presentation.base.view

import android.os.Bundle
import androidx.annotation.CallSuper
import com.peldavel.presentation.lifecycle.LifecycleDispatcher
import com.peldavel.presentation.model.HasLifecycle
import com.oliynick.max.toothpickadapter.target.InjectableCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import toothpick.Scope
import toothpick.config.Module

abstract class BaseCompatActivity(provider: (InjectableCompatActivity, Bundle?) -> Array<Module>) : InjectableCompatActivity(provider), HasLifecycle {

    @Inject lateinit var scope: Scope

    private val activityLifecycleDisposable = CompositeDisposable()

    final override var isFirstTimeCreated: Boolean = false
        private set

    @Suppress("UNCHECKED_CAST")
    constructor(vararg modules: Module) : this({ _, _ -> modules as Array<Module> })

    constructor(module: Module) : this({ _, _ -> arrayOf(module) })

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already correct while the superclass runs.
        isFirstTimeCreated = (savedInstanceState == null)
        super.onCreate(savedInstanceState)
        // scope is lateinit; if nothing set it during super.onCreate, this throws
        // UninitializedPropertyAccessException.
        scope.getInstance(LifecycleDispatcher::class.java).attachTo(lifecycle)
    }

    @CallSuper
    override fun onStop() {
        if (isFinishing) {
            activityLifecycleDisposable.dispose()
        }
        super.onStop()
    }

    @CallSuper
    override fun onDestroy() {
        // Repeating dispose after a finishing onStop is a no-op, and later adds are disposed
        // immediately.
        activityLifecycleDisposable.dispose()
        super.onDestroy()
    }

    protected fun addActivityLifecycleDisposable(d: Disposable) {
        activityLifecycleDisposable.add(d)
    }

    protected fun addActivityLifecycleDisposable(vararg d: Disposable) {
        activityLifecycleDisposable.addAll(*d)
    }
}
