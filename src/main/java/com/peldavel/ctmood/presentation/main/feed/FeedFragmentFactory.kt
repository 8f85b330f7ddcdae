/*
 * Creates FeedFragment instances for the Toothpick scope it is given, injecting members right
 * after construction so the model is set before the fragment is used.
 */
package com.peldavel.ctmood.presentation.main.feed

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `FeedFragment$$Factory` : Factory<FeedFragment> {

    private val memberInjector: MemberInjector<FeedFragment> = `FeedFragment$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With no scope annotations, each call builds a new fragment in the caller's scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): FeedFragment {
        val targetScope = getTargetScope(scope)
        val fragment = FeedFragment()
        memberInjector.inject(fragment, targetScope)
        return fragment
    }
}
