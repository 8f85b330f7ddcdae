/*
 * Toothpick factory for IntentCommandObservableProvider. It looks up the Observable bound under
 * the IntentResult qualifier name in the given scope and passes it to the constructor.
 */
package com.peldavel.ctmood.presentation.main.feed

import com.peldavel.presentation.transport.UserIntentResult
import io.reactivex.Observable
import toothpick.Factory
import toothpick.Scope

class `IntentCommandObservableProvider$$Factory` : Factory<IntentCommandObservableProvider> {
    /**
     * The lookup returns a raw Observable, so the cast to Observable<UserIntentResult> goes
     * unchecked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope?): IntentCommandObservableProvider {
        return IntentCommandObservableProvider(
            getTargetScope(scope)!!.getInstance(
                Observable::class.java,
                "com.peldavel.presentation.transport.IntentResult"
            ) as Observable<UserIntentResult>
        )
    }

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
