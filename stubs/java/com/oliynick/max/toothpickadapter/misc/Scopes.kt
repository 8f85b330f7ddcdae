// Stands in for toothpick-adapter's misc helpers (scope keys and one-call injection), which no
// registry serves; written from how this app calls them.
package com.oliynick.max.toothpickadapter.misc

import android.content.Context
import java.util.UUID
import toothpick.Toothpick
import toothpick.config.Module

/**
 * A scope name unique to this target instance, e.g. "com.peldavel.X:1b4e28ba-...". It is a String,
 * so an owner can keep it in its saved state and reopen the same scope after a configuration
 * change.
 */
fun generateKey(target: Any): String = "${target.javaClass.name}:${UUID.randomUUID()}"

/**
 * Opens the scope named key under the application's scope, installs modules in it and injects this
 * object's members from it. The caller closes it with Toothpick.closeScope(key).
 */
fun Any.inject(modules: Array<Module>, context: Context, key: Any) {
    val scope = Toothpick.openScopes(context.applicationContext, key)
    scope.installModules(*modules)
    Toothpick.inject(this, scope)
}
