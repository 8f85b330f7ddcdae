// Stands in for toothpick-adapter's InjectableCompatActivity: an AppCompatActivity with its own
// Toothpick scope under the application's.
package com.oliynick.max.toothpickadapter.target

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.oliynick.max.toothpickadapter.misc.generateKey
import com.oliynick.max.toothpickadapter.misc.inject
import toothpick.Toothpick
import toothpick.config.Module

abstract class InjectableCompatActivity(
    private val provider: (InjectableCompatActivity, Bundle?) -> Array<Module>
) : AppCompatActivity() {

    /**
     * Name of this activity's scope. It is kept in the saved state, so the scope outlives a
     * configuration change and is closed only when the activity finishes.
     */
    internal lateinit var scopeKey: String
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        scopeKey = savedInstanceState?.getString(SCOPE_KEY) ?: generateKey(this)
        // Injected before super.onCreate, so subclasses read their members in onCreate and
        // restored fragments find this scope open. On a reopened scope, bindings already there
        // are kept.
        inject(provider(this, savedInstanceState), this, scopeKey)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SCOPE_KEY, scopeKey)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing it also closes the scopes of this activity's fragments.
        if (isFinishing) {
            Toothpick.closeScope(scopeKey)
        }
    }

    private companion object {
        const val SCOPE_KEY = "com.oliynick.max.toothpickadapter.SCOPE_KEY"
    }
}
