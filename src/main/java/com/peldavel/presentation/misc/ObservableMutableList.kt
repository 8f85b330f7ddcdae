/*
 * Combines the change-publishing list with the mutable list operations.
 */
package com.peldavel.presentation.misc

interface ObservableMutableList<E : Any> : ObservableList<E>, MutableList<E>
