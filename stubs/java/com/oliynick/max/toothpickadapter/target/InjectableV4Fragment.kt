// Stands in for toothpick-adapter's InjectableV4Fragment: an AndroidX fragment with its own
// Toothpick scope under its activity's.
package com.oliynick.max.toothpickadapter.target

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.oliynick.max.toothpickadapter.misc.generateKey
import toothpick.Toothpick
import toothpick.config.Module

abstract class InjectableV4Fragment(
    private val provider: (InjectableV4Fragment, Bundle?) -> Array<Module>
) : Fragment() {

    /**
     * Name of this fragment's scope, kept in the saved state like the activity's.
     */
    private lateinit var scopeKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        scopeKey = savedInstanceState?.getString(SCOPE_KEY) ?: generateKey(this)
        // A child of the activity's scope, so bindings that only the activity installs resolve
        // here too. The host must be an InjectableCompatActivity.
        val host = requireActivity() as InjectableCompatActivity
        val scope = Toothpick.openScopes(host.application, host.scopeKey, scopeKey)
        scope.installModules(*provider(this, savedInstanceState))
        Toothpick.inject(this, scope)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SCOPE_KEY, scopeKey)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Kept across a configuration change; closed once the fragment is removed or its activity
        // finishes.
        if (isRemoving || requireActivity().isFinishing) {
            Toothpick.closeScope(scopeKey)
        }
    }

    private companion object {
        const val SCOPE_KEY = "com.oliynick.max.toothpickadapter.SCOPE_KEY"
    }
}
