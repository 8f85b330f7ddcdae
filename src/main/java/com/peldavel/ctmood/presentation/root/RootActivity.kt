/*
 * Hosts the root navigation graph and forwards system callbacks into relays. The constructor
 * lambda gives BaseCompatActivity the RootModule and AuthModule for this activity's scope, and
 * model is injected from it. New intents and activity results are wrapped and pushed into relays
 * found in that scope by qualifier name, so other components can subscribe to them.
 */
package com.peldavel.ctmood.presentation.root

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.peldavel.ctmood.R
import com.peldavel.ctmood.auth.di.AuthModule
import com.peldavel.ctmood.databinding.ActivityRootBinding
import com.peldavel.ctmood.presentation.base.view.BaseCompatActivity
import com.peldavel.presentation.transport.IntentResult
import com.peldavel.presentation.transport.PendingRequestResult
import com.peldavel.presentation.transport.PendingResult
import com.peldavel.presentation.transport.UserIntentResult
import com.jakewharton.rxrelay2.Relay
import javax.inject.Inject

class RootActivity : BaseCompatActivity({ activity, _ ->

    arrayOf(
            RootModule(activity),
            AuthModule
    )

}) {

    @Inject
    internal lateinit var model: RootModel

    // Resolved from the scope on each access, with the PendingResult class name as qualifier; the
    // cast to the element type is unchecked.
    @Suppress("UNCHECKED_CAST")
    private val pendingResultTransport: Relay<PendingRequestResult>
        get() = scope.getInstance(Relay::class.java, PendingResult::class.java.name) as Relay<PendingRequestResult>

    @Suppress("UNCHECKED_CAST")
    private val intentResultTransport: Relay<UserIntentResult>
        get() = scope.getInstance(Relay::class.java, IntentResult::class.java.name) as Relay<UserIntentResult>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so that the views pick it up.
        setTheme(R.style.App_Theme_Main)
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityRootBinding>(this, R.layout.activity_root)
        // The layout must already be set, because the navController lookup searches it for
        // navigation_fragment.
        navController.addOnDestinationChangedListener(DestinationLogger(this))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent returns early, so nothing is pushed to the relay.
        intentResultTransport.accept(UserIntentResult(intent ?: return))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(item, Navigation.findNavController(this, R.id.navigation_fragment)) || super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.navigation_fragment)
        return navController.navigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded, whatever its request code, before the base class handles it.
        pendingResultTransport.accept(PendingRequestResult(
                requestCode = requestCode,
                resultCode = resultCode,
                data = data
        ))
        super.onActivityResult(requestCode, resultCode, data)
    }

}
