// Stands in for toothpick-adapter's Injector: injects a component and closes its scope when the
// component is destroyed.
package com.oliynick.max.toothpickadapter.injector

interface Injector<in T> {

    fun inject(target: T)

    fun onDestroy(target: T)
}
