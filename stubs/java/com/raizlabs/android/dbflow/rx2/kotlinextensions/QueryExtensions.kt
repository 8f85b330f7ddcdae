// Stand-in for DBFlow 4's rx2 Kotlin extensions: rx() gives a query's RxJava 2 form.
package com.raizlabs.android.dbflow.rx2.kotlinextensions

import com.raizlabs.android.dbflow.rx2.language.RXModelQueriable
import com.raizlabs.android.dbflow.sql.language.BaseQueriable

fun <T> BaseQueriable<T>.rx(): RXModelQueriable<T> = RXModelQueriable(this)
