/*
 * Drives the feed screen from a stream of model states: each state emitted by the injected model
 * renders itself back into the matching render overload, which fills a fresh config object and
 * applies it either to the questions view or to the no-polls view. A switcher holds both views,
 * and moving to one of them disables the controls of the other, so callbacks from an older state
 * cannot fire from the hidden view. The questions view maps a star rating to a Reaction and back,
 * and drives an emoji animation and the background colour from that reaction's progress value. The
 * no-polls view plays a Lottie animation and fades its texts in when that animation ends.
 */
package com.peldavel.ctmood.presentation.main.feed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.peldavel.core.feed.model.vo.Reaction
import com.peldavel.core.feed.service.FeedModel
import com.peldavel.ctmood.R
import com.peldavel.ctmood.databinding.FragmentQuestionsHolderBinding
import com.peldavel.ctmood.presentation.base.view.BaseV4Fragment2
import com.peldavel.ctmood.presentation.util.buildSimpleErrorDialog
import com.peldavel.ctmood.presentation.util.errorDialogBuilder
import com.peldavel.ctmood.presentation.util.play
import com.peldavel.ctmood.presentation.util.setViewColorWithAnimation
import javax.inject.Inject

/**
 * Feed Fragment
 *
 */
class FeedFragment : BaseV4Fragment2(FeedModule), FeedItemModel.Renderer {

    /**
     * View binding
     */
    private lateinit var binding: FragmentQuestionsHolderBinding

    /**
     * Fragment's model
     */
    @Inject
    internal lateinit var model: FeedItemModel

    /**
     * @see [BaseV4Fragment2.onCreateView]
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned root
        // itself; binding must be set here before onViewCreated touches it.
        binding = FragmentQuestionsHolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * @see [BaseV4Fragment2.onViewCreated]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts the rating bar and emoji at their defaults before any state arrives.
        resetReaction()
        setupQuestionsView()
        setupNoPollsView()

        // Each emitted state calls back the render overload for its own type, so no type check
        // over states is needed here; the subscription goes to the view-lifecycle disposables.
        model.stateObs.subscribe { it.render(this) }.let {
            addViewLifecycleDisposable(it)
        }
    }

    /**
     * Render [FeedItemModel.State.PreLoading]
     */
    override fun render(state: FeedItemModel.State.PreLoading) {
        // Loops the preloader with no text, since the texts only fade in on animation end, which
        // an infinite repeat never reaches; refresh is disabled meanwhile.
        updateNoPollsViewAndShow {
            animation = R.raw.preloader_rotation
            isError = false
            isLoop = true
            disableControls()
        }
    }

    /**
     * Render [FeedItemModel.State.PreLoadError]
     */
    override fun render(state: FeedItemModel.State.PreLoadError) {
        updateNoPollsViewAndShow {
            animation = R.raw.error
            isError = true
            // Falls back to a generic string when the throwable carries no message.
            text = state.th.message ?: requireContext().getString(R.string.error_unknown_error)
            error = getString(R.string.error_txt_oops)
            isRefreshing = false
            onRefresh = { state.retry() }
        }
    }

    /**
     * Render [FeedItemModel.State.SubmittingState]
     */
    override fun render(state: FeedItemModel.State.SubmittingState) {
        // Keeps the item visible but leaves skip, submit and rating disabled while the submission
        // is in flight.
        updateQuestionViewAndShow {
            feed = state.item
            disableControls()
        }
    }

    /**
     * Render [FeedItemModel.State.Empty]
     */
    override fun render(state: FeedItemModel.State.Empty) {
        updateNoPollsViewAndShow {
            animation = R.raw.box
            isError = false
            text = getString(R.string.questions_txt_no_questions)
            isRefreshing = false
            onRefresh = { state.refresh() }
        }
    }

    /**
     * Render [FeedItemModel.State.PreviewReaction]
     */
    override fun render(state: FeedItemModel.State.PreviewReaction) {
        updateQuestionViewAndShow {
            isSkipButtonEnabled = true
            // Send follows the state's canSubmit flag, while skip and rating stay available in
            // this state.
            isSendButtonEnabled = state.canSubmit
            isRatingEnabled = true
            feed = state.item
            onSkip = { state.skip() }
            onSubmit = { state.submit() }
            onReactionUpdate = { reaction -> state.updateReaction(reaction) }
            reaction = state.reaction
        }
    }

    /**
     * Render [FeedItemModel.State.SubmitErrorState]
     */
    override fun render(state: FeedItemModel.State.SubmitErrorState) {
        updateQuestionViewAndShow {
            reaction = state.reaction
            feed = state.item
            isSkipButtonEnabled = true
            isSendButtonEnabled = state.canSubmit
            isRatingEnabled = true
            onSkip = { state.skip() }
            // Submit here retries the failed submission rather than starting a new one.
            onSubmit = { state.retry() }
            onReactionUpdate = { reaction -> state.updateReaction(reaction) }

            // A dialog is built and shown on every render of this state; for a resolvable error
            // its negative button calls resolveError, otherwise a plain error dialog is shown.
            if (state.isResolvableError) {
                requireContext()
                    .errorDialogBuilder(state.th)
                    .negativeText(R.string.dialog_btn_resolve)
                    .onNegative { _, _ -> state.resolveError() }
                    .build()
                    .show()
            } else {
                requireContext().buildSimpleErrorDialog(state.th).show()
            }
        }
    }

    /**
     * Render [FeedItemModel.State.EndOfPollState]
     */
    override fun render(state: FeedItemModel.State.EndOfPollState) {
        updateNoPollsViewAndShow {
            animation = R.raw.flower
            isError = false
            text = getString(R.string.questions_txt_thank_for_response)
            isRefreshing = false
            onRefresh = { state.refresh() }
        }
    }

    /**
     * Show and update view [R.id.view_questions]
     */
    private fun updateQuestionViewAndShow(init: QuestionsViewConfig.() -> Unit) {
        updateQuestionView(init)
        // Advances the switcher only when the questions view is not already showing, then
        // neutralises the no-polls view so its refresh callback from an older state cannot run.
        if (binding.switcher.currentView.id != R.id.view_questions) {
            binding.switcher.showNext()
            updateNoPollsView { disableControls() }
        }
    }

    /**
     * Update view [com.peldavel.ctmood.databinding.FragmentQuestionBinding]
     */
    private fun updateQuestionView(init: QuestionsViewConfig.() -> Unit) {
        // A fresh config starts from all-disabled defaults, so any field the caller leaves unset
        // disables its control or clears its callback.
        val config = QuestionsViewConfig().apply(init)

        with(binding.viewQuestions) {
            btnSkip.isEnabled = config.isSkipButtonEnabled
            btnSubmit.isEnabled = config.isSendButtonEnabled

            feed = config.feed

            // Buttons are reverted from their progress animation on every update, since a click
            // starts one and the next state may reuse the same view.
            btnSkip.revertAnimation()
            btnSubmit.revertAnimation()

            // Listeners are rebound on every update so they call into the newest config; the
            // action runs through the button's startAnimation callback.
            btnSkip.setOnClickListener {
                btnSkip.startAnimation { config.onSkip() }
            }

            btnSubmit.setOnClickListener {
                btnSubmit.startAnimation { config.onSubmit() }
            }

            // When rating is disabled the bar becomes an indicator and ignores user input.
            ratingBar.setIsIndicator(!config.isRatingEnabled)
            // Reports a reaction on move and release; returning false lets the rating bar still
            // process the touch. Example: a rating of 3.0 becomes Reaction.values()[3].
            ratingBar.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
                    config.onReactionUpdate(starsToReaction(ratingBar.rating.toInt()))
                }

                false
            }

            // Replaces any earlier change listener with a no-op, so rating changes reach the model
            // only through the touch listener.
            ratingBar.setOnRatingBarChangeListener { _, _, _ -> }

            // A null reaction puts the bar, emoji and background back to their defaults.
            config.reaction?.let { updateReaction(it) } ?: resetReaction()
        }
    }

    /**
     * Show and update view [R.id.view_no_questions]
     */
    private fun updateNoPollsViewAndShow(init: NoPollsViewConfig.() -> Unit) {
        updateNoPollsView(init)
        // Mirrors updateQuestionViewAndShow: leaves the questions view only if it is current, then
        // disables its buttons, rating and callbacks.
        if (binding.switcher.currentView.id == R.id.view_questions) {
            binding.switcher.showNext()
            updateQuestionView { disableControls() }
        }
    }

    /**
     * Update view [com.peldavel.ctmood.databinding.FragmentNoPollsBinding]
     */
    private fun updateNoPollsView(init: NoPollsViewConfig.() -> Unit) {
        val config = NoPollsViewConfig().apply(init)

        with(binding.viewNoQuestions) {
            // Zero means no animation was set, so the current one keeps playing unchanged;
            // otherwise it loops forever or plays once.
            if (config.animation != 0) {
                lottieViewNoPolls.setAnimation(config.animation)
                lottieViewNoPolls.repeatCount = if (config.isLoop) LottieDrawable.INFINITE else 0
                lottieViewNoPolls.playAnimation()
            }

            // One fade-in shared by both texts; fillAfter keeps them opaque once the 1000 ms run
            // ends.
            val anim = AlphaAnimation(0f, 1f).apply {
                duration = 1000L
                fillAfter = true
            }

            // Texts are cleared when the animation starts and faded in only when it ends. With
            // INFINITE repeat (preloading) onAnimationEnd is not reached, so the texts stay empty.
            // Only the latest config's listener stays.
            lottieViewNoPolls.removeAllAnimatorListeners()
            lottieViewNoPolls.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    tvError.text = null
                    tvMessage.text = null
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The error headline is only filled for error configs and cleared otherwise,
                    // so an earlier error text does not linger.
                    if (config.isError) {
                        tvError.text = config.error
                        tvError.startAnimation(anim)
                    } else {
                        tvError.text = null
                    }
                    tvMessage.text = config.text
                    tvMessage.startAnimation(anim)
                }
            })

            // Every render passes false here, which stops a pull-to-refresh spinner once a new
            // state arrives.
            swipeRefresh.isRefreshing = config.isRefreshing
            swipeRefresh.setOnRefreshListener { config.onRefresh() }

            btnTryAgain.revertAnimation()

            // For errors the try-again button fades in at its resting position; otherwise it fades
            // out while shifting by R.dimen.translation, over 1500 ms, and the property animator
            // starts on its own.
            btnTryAgain.animate()
                .alpha(if (config.isError) 1f else 0f)
                .translationY(
                    if (config.isError) 0f else resources.getDimension(R.dimen.translation)
                )
                .setDuration(1500L)

            btnTryAgain.setOnClickListener {
                btnTryAgain.startAnimation { config.onRefresh() }
            }
        }
    }

    /**
     * Setup views
     */
    private fun setupQuestionsView() {
        with(binding.viewQuestions) {
            // Whole steps up to MAX_RATING give ratings 0 to 5, six values, matching the six
            // Reaction constants covered in toProgress, so starsToReaction stays in range.
            ratingBar.stepSize = STEP_SIZE
            ratingBar.max = MAX_RATING

            // Lottie looks up the image assets of its animations in this assets folder.
            lottieViewEmoji.setImageAssetsFolder("images/")
            lottieViewEmoji.progress = DEFAULT_EMOJI_PROGRESS
            btnProfile.setOnClickListener { model.onNavigateToProfile() }

            resetReaction()
        }
    }

    private fun setupNoPollsView() {
        with(binding.viewNoQuestions) {
            lottieViewNoPolls.imageAssetsFolder = "images/"
            btnProfile.setOnClickListener { model.onNavigateToProfile() }

            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.cerulean
                )
            )
        }
    }

    /**
     * Animate default view and clear [RatingBar]
     */
    private fun resetReaction() {
        with(binding.viewQuestions) {
            ratingBar.rating = DEFAULT_RATING_BAR_PROGRESS
            // Animates from the emoji's current progress instead of jumping, and recolours the
            // background to the colour matched to 0.5.
            lottieViewEmoji.play(lottieViewEmoji.progress, DEFAULT_EMOJI_PROGRESS)
            checkColor(constraint, DEFAULT_EMOJI_PROGRESS)
        }
    }

    /**
     * Update reaction view based on [Reaction]
     */
    private fun updateReaction(reaction: Reaction) {
        with(binding.viewQuestions) {
            // Example: a reaction with ordinal 4 shows four stars; its progress drives both the
            // emoji frame and the background colour.
            ratingBar.rating = reaction.toStars().toFloat()
            lottieViewEmoji.play(lottieViewEmoji.progress, reaction.toProgress())
            checkColor(constraint, reaction.toProgress())
        }
    }

    /**
     * Convert [Reaction] to a emoji progress value [Float].
     */
    private fun Reaction.toProgress(): Float {
        return when (this) {
            // SKIP and OK share 0.5, so both show the same neutral emoji and colour.
            Reaction.SKIP -> 0.5f
            Reaction.VERY_DISSATISFIED -> 0f
            Reaction.DISSATISFIED -> 0.25f
            Reaction.OK -> 0.5f
            Reaction.SATISFIED -> 0.75f
            Reaction.VERY_SATISFIED -> 1f
        }
    }

    /**
     * Convert [Reaction] to stars count
     */
    private fun Reaction.toStars(): Int {
        // Relies on enum declaration order; starsToReaction is the inverse, so the order of the
        // Reaction constants fixes which star count means which reaction.
        return ordinal
    }

    /**
     * Convert stars to [Reaction]
     */
    private fun starsToReaction(stars: Int): Reaction {
        // Indexes by ordinal; a value outside the range of constants would throw, which the rating
        // bar's 0 to 5 range avoids.
        return Reaction.values()[stars]
    }

    /**
     * Change main view background color based on progress
     */
    private fun checkColor(view: View, progress: Float) {
        // Exact float equality works because toProgress only yields 0, 0.25, 0.5, 0.75 and 1, all
        // exact in binary; any other value leaves the colour unchanged.
        when {
            progress == 0f -> view.setViewColorWithAnimation(R.color.one)
            progress == 0.25f -> view.setViewColorWithAnimation(R.color.two)
            progress == 0.5f -> view.setViewColorWithAnimation(R.color.three)
            progress == 0.75f -> view.setViewColorWithAnimation(R.color.four)
            progress == 1f -> view.setViewColorWithAnimation(R.color.five)
        }
    }

    /**
     * [FeedFragment] state for [R.id.view_questions]
     */
    private class QuestionsViewConfig(
        var isSkipButtonEnabled: Boolean = false,
        var isSendButtonEnabled: Boolean = false,
        var isRatingEnabled: Boolean = false,
        var onSkip: () -> Unit = {},
        var onSubmit: () -> Unit = {},
        var onReactionUpdate: (Reaction) -> Unit = { _ -> },
        var feed: FeedModel? = null,
        var reaction: Reaction? = null
    ) {

        /**
         * Disable all controls
         */
        fun disableControls() {
            // Also swaps every callback for a no-op so a hidden view cannot act on an outdated
            // state.
            this.isSkipButtonEnabled = false
            this.isSendButtonEnabled = false
            this.isRatingEnabled = false
            this.onSkip = {}
            this.onSubmit = {}
            this.onReactionUpdate = { _ -> }
        }
    }

    /**
     * [FeedFragment] state for [R.id.view_no_questions]
     */
    private class NoPollsViewConfig(
        var text: String? = null,
        var error: String? = null,
        var animation: Int = 0,
        var isLoop: Boolean = false,
        var isRefreshing: Boolean = false,
        var isError: Boolean = false,
        var onRefresh: () -> Unit = {}
    ) {

        /**
         * Disable all controls
         */
        fun disableControls() {
            // Stops the refresh spinner and detaches the refresh action from both swipe-to-refresh
            // and the try-again button.
            this.isRefreshing = false
            this.onRefresh = {}
        }
    }

    /**
     * DEFAULT_EMOJI_PROGRESS equals the progress of OK and SKIP, so the reset view looks neutral.
     */
    companion object {

        private const val DEFAULT_RATING_BAR_PROGRESS = 0f

        private const val DEFAULT_EMOJI_PROGRESS = 0.5f

        private const val MAX_RATING = 5

        private const val STEP_SIZE = 1f
    }
}
