/*
 * Marks a component that exposes an ArchViewModel through model.
 */
package com.peldavel.ctmood.presentation.base.viewmodel

interface HasViewModel {

  val model: ArchViewModel
}
