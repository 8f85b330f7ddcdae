package com.peldavel.ctmood.presentation.base.view

import android.os.Bundle
import androidx.annotation.CallSuper
import com.peldavel.presentation.lifecycle.LifecycleDispatcher
import com.peldavel.presentation.model.HasLifecycle
import com.oliynick.max.toothpickadapter.target.InjectableV4Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import toothpick.Scope
import toothpick.config.Module

/**
 * A fragment that keeps disposables bound to the view and fragment lifecycles.
 */

abstract class BaseV4Fragment2(provider: (InjectableV4Fragment, Bundle?) -> Array<Module> = { _, _ -> emptyArray() }) :
    InjectableV4Fragment(provider), HasLifecycle {

    @Inject lateinit var scope: Scope

    // dispose on view destroy
    private val viewLifecycle = CompositeDisposable()
    // dispose on fragment destroy
    private val fragmentLifecycle = CompositeDisposable(viewLifecycle)

    final override var isFirstTimeCreated: Boolean = false
        private set

    private var lifecycleDispatcher: LifecycleDispatcher? = null

    constructor(vararg modules: Module) : this({ _, _ -> arrayOf(*modules) })

    constructor(module: Module) : this({ _, _ -> arrayOf(module) })

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so code run from it already sees it.
        isFirstTimeCreated = (savedInstanceState == null)
        super.onCreate(savedInstanceState)
        // Attaches to the host activity's lifecycle, not this fragment's, until this fragment is
        // destroyed; a null instance skips it.
        lifecycleDispatcher = scope.getInstance(LifecycleDispatcher::class.java)
            ?.apply { attachTo(requireActivity().lifecycle) }
    }

    // Clear, not dispose, so the next view can still add disposables.
    @CallSuper
    override fun onDestroyView() {
        // View dies, return to a default state.
        viewLifecycle.clear()
        super.onDestroyView()
    }

    @CallSuper
    override fun onStop() {
        if (requireActivity().isFinishing) {
            // fragmentLifecycle contains viewLifecycle, so this already disposes both; the next
            // line is a no-op.
            fragmentLifecycle.dispose()
            viewLifecycle.dispose()
        }
        super.onStop()
    }

    // Disposes viewLifecycle too; any later add is disposed at once.
    @CallSuper
    override fun onDestroy() {
        // fragment died, return to a default state.
        fragmentLifecycle.dispose()
        lifecycleDispatcher?.detachFrom(requireActivity().lifecycle)
        super.onDestroy()
    }

    fun addViewLifecycleDisposable(d: Disposable) {
        viewLifecycle.add(d)
    }

    fun addViewLifecycleDisposable(vararg d: Disposable) {
        viewLifecycle.addAll(*d)
    }

    fun addFragmentLifecycleDisposable(d: Disposable) {
        fragmentLifecycle.add(d)
    }
}
