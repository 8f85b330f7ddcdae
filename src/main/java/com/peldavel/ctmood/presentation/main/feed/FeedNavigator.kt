/*
 * Feed navigation actions on a Navigator typed to AppCompatActivity; FeedModelImp passes it to the
 * submit error state.
 */
package com.peldavel.ctmood.presentation.main.feed

import androidx.appcompat.app.AppCompatActivity

import com.peldavel.presentation.navigation.Navigator

abstract class FeedNavigator : Navigator<AppCompatActivity>() {

  abstract fun navigateToResolution(th: Throwable)

  abstract fun toFeed()

  abstract fun toProfile()
}
