package com.peldavel.infrastructure.network.service

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject

/**
 * Connected when the platform reports an active network that is connected.
 */
class NetworkServiceImp @Inject constructor(private val context: Context) : NetworkService {

    override val hasInternetConnection: Boolean
        get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.isConnected == true
}
