/*
 * Shows the sign-in screen and draws each state AuthModel emits on one animated sign-in button.
 * Once the view exists, it schedules a layout transition and subscribes to the model, with the
 * subscription tied to the view lifecycle. Each state calls back the matching render overload:
 * Progress starts the button animation, Preview and Error revert it and rewire the click to sign
 * in or retry, and Error also shows a dialog.
 */
package com.peldavel.ctmood.presentation.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peldavel.ctmood.R
import com.peldavel.ctmood.databinding.FragmentAuthBeforeBinding
import com.peldavel.ctmood.presentation.base.view.BaseV4Fragment2
import com.peldavel.ctmood.presentation.util.buildSimpleErrorDialog
import com.peldavel.ctmood.presentation.util.errorDialogBuilder
import com.peldavel.ctmood.presentation.util.startTransition
import javax.inject.Inject

/**
 * AuthModule is handed to the base class; it binds AuthModel to one AuthModelImp per scope.
 */
class AuthFragment : BaseV4Fragment2(AuthModule), AuthModel.Renderer {

    private lateinit var binding: FragmentAuthBeforeBinding

    @Inject
    internal lateinit var model: AuthModel

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentAuthBeforeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Half a second after the view is created, the constraint layout animates to
        // fragment_auth_after; the null check skips this if the fragment has no context by then.
        binding.root.postDelayed({
            val context = context
            if (context != null) {
                context.startTransition(R.layout.fragment_auth_after, binding.constraint, binding.constraint)
            }
        }, 500)


        // The subscription goes to addViewLifecycleDisposable so it is tied to the view's
        // lifecycle.
        model.stateObservable
                .subscribe { it.render(this) }
                .let(::addViewLifecycleDisposable)
    }

    override fun onDestroyView() {
        // The button is disposed before the base teardown, while the binding still holds it.
        binding.btnSignIn.dispose()
        super.onDestroyView()
    }

    override fun render(state: AuthModel.State.Progress) {
        binding.btnSignIn.setError(false)
        binding.btnSignIn.startAnimation()
    }

    override fun render(state: AuthModel.State.Preview) {
        // Text and click listener are set only once the revert animation finishes.
        binding.btnSignIn.revertAnimation {
            binding.btnSignIn.setText(R.string.auth_btn_sign_in)
            binding.btnSignIn.setOnClickListener { state.onAuth() }
        }
    }

    override fun render(state: AuthModel.State.Error) {
        binding.btnSignIn.revertAnimation {
            binding.btnSignIn.setError(true)
            binding.btnSignIn.setOnClickListener { state.onRetry() }
        }

        // Resolvable errors get a dialog whose negative button calls resolve; other errors get a
        // plain error dialog.
        if (state.isResolvable) {
            requireContext().errorDialogBuilder(state.th)
                    .negativeText(R.string.dialog_btn_resolve)
                    .onNegative { _, _ -> state.resolve() }
                    .build()
                    .show()
        } else {
            showNonResolvableError(state.th)
        }
    }

    private fun showNonResolvableError(th: Throwable) {
        binding.btnSignIn.revertAnimation { binding.btnSignIn.setError(true) }
        requireContext().buildSimpleErrorDialog(th).show()
    }

}
