/*
 * Empty singleton object, declared with no members or state.
 */
package com.peldavel.infrastructure.db

object Database
