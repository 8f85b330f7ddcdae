/*
 * Fills FeedFragment's injected members from a Toothpick scope: base-class members first, then the
 * FeedItemModel that the fragment's renders and subscription rely on.
 */
package com.peldavel.ctmood.presentation.main.feed

import com.peldavel.ctmood.presentation.base.view.`BaseV4Fragment2$$MemberInjector`
import toothpick.MemberInjector
import toothpick.Scope

class `FeedFragment$$MemberInjector` : MemberInjector<FeedFragment> {

    private val superMemberInjector = `BaseV4Fragment2$$MemberInjector`()

    override fun inject(fragment: FeedFragment, scope: Scope) {
        superMemberInjector.inject(fragment, scope)

        fragment.model = scope.getInstance(FeedItemModel::class.java)
    }
}
