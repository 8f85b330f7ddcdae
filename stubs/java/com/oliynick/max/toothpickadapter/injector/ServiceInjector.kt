// Stands in for toothpick-adapter's ServiceInjector: a service's own scope under the
// application's.
package com.oliynick.max.toothpickadapter.injector

import android.app.Service
import com.oliynick.max.toothpickadapter.misc.generateKey
import com.oliynick.max.toothpickadapter.misc.inject
import toothpick.Toothpick

class ServiceInjector private constructor(private val key: String) : Injector<Service> {

    /**
     * Opens [application, key] and injects the service's members from it.
     */
    override fun inject(target: Service) = target.inject(emptyArray(), target, key)

    override fun onDestroy(target: Service) = Toothpick.closeScope(key)

    companion object {
        fun newInstance(service: Service): Injector<Service> = ServiceInjector(generateKey(service))
    }
}
