/*
 * Declares a one-method contract that runs a query and returns a T.
 */
package com.peldavel.infrastructure.repository

interface Query<T> {
    fun query(): T
}
