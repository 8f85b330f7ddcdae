package com.peldavel.presentation.model

/**
 * Implemented by android components that can tell whether they are created for the first time
 */

interface HasLifecycle {

    /**
     * ArchViewModel requires lifecycle owners to implement this, or it throws.
     */
    val isFirstTimeCreated: Boolean
}
