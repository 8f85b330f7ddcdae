/*
 * Builds AppLifecycleManagerImp for Toothpick by fetching the Application from the scope it is
 * given, which is also its target scope. Both annotation flags return false.
 */
package com.peldavel.infrastructure.app

import android.app.Application
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `AppLifecycleManagerImp$$Factory` : Factory<AppLifecycleManagerImp> {

    override fun createInstance(scope: Scope): AppLifecycleManagerImp {
        val app = getTargetScope(scope).getInstance(Application::class.java)
        return AppLifecycleManagerImp(app)
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

}
