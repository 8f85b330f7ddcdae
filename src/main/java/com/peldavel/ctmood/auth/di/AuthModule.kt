/*
 * Toothpick module that binds TokenProviderFactory to TokenProviderFactoryImpl, sharing one
 * instance per scope it is installed in.
 */
package com.peldavel.ctmood.auth.di

import com.peldavel.ctmood.auth.TokenProviderFactory
import com.peldavel.ctmood.auth.TokenProviderFactoryImpl
import toothpick.config.Module

object AuthModule : Module() {

    init {
        bind(TokenProviderFactory::class.java)
                .to(TokenProviderFactoryImpl::class.java)
                .singletonInScope()
    }
}
