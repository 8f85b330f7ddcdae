package com.peldavel.infrastructure.network.service

interface NetworkService {
    /**
     * Read anew on each access.
     */
    val hasInternetConnection: Boolean
}
