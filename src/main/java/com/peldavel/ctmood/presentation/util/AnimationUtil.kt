/*
 * Extension helpers for view animations: swapping ConstraintSets under a ChangeBounds transition,
 * fading a view's background between colors, and driving a Lottie view's progress across a range.
 */
package com.peldavel.ctmood.presentation.util

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieAnimationView

fun Context.startTransition(
    res: Int,
    sceneRoot: ViewGroup,
    constraint: ConstraintLayout
) {
    val constraintSet = ConstraintSet()
    // Constraints are cloned from the layout resource res. beginDelayedTransition must come before
    // applyTo so the transition records the old bounds and animates to the new ones over 1200 ms.
    constraintSet.clone(this, res)
    val transition = ChangeBounds().apply {
        interpolator = AnticipateOvershootInterpolator(1.0f)
        duration = 1200
    }

    TransitionManager.beginDelayedTransition(sceneRoot, transition)
    constraintSet.applyTo(constraint)
}

fun View.setViewColorWithAnimation(colorFrom: Int, colorTo: Int) {
    setColorAnimation(
        ContextCompat.getColor(context, colorFrom),
        ContextCompat.getColor(context, colorTo)
    )
}

fun View.setViewColorWithAnimation(colorTo: Int) {
    // Requires the view's background to be a ColorDrawable, because its current color is the
    // starting value of the fade.
    setColorAnimation((background as ColorDrawable).color, ContextCompat.getColor(context, colorTo))
}

private fun View.setColorAnimation(from: Int, to: Int) {
    // ArgbEvaluator interpolates each color channel separately, and every frame sets the result as
    // a solid background.
    ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
        duration = 500 // milliseconds
        addUpdateListener { setBackgroundColor(it.animatedValue as Int) }
        start()
    }
}

fun LottieAnimationView.play(from: Float, to: Float) {
    // Uses ValueAnimator's default duration and interpolator. Every frame writes the value to
    // progress, so from and to should lie between 0 and 1.
    ValueAnimator.ofFloat(from, to).apply {
        addUpdateListener { progress = it.animatedValue as Float }
        start()
    }
}
