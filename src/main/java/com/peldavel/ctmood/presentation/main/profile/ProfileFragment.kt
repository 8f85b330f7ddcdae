/*
 * Profile screen that renders whatever the injected model emits: each State calls visit, which
 * picks the matching render overload. The sign-out button's animation follows that flow. A click
 * starts the animation and then asks the model to sign out, Progress restarts it, and an error or
 * logged-out state reverts it and sets its error flag. Errors also show a dialog, which offers a
 * resolve action when the error is resolvable.
 */
package com.peldavel.ctmood.presentation.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.peldavel.core.user.service.UserModel
import com.peldavel.ctmood.R
import com.peldavel.ctmood.databinding.FragmentProfileAfterBinding
import com.peldavel.ctmood.presentation.base.view.BaseV4Fragment
import com.peldavel.ctmood.presentation.util.buildSimpleErrorDialog
import com.peldavel.ctmood.presentation.util.errorDialogBuilder
import com.peldavel.ctmood.presentation.util.startTransition

import javax.inject.Inject

class ProfileFragment : BaseV4Fragment(ProfileModule()), Renderer {
    private lateinit var binding: FragmentProfileAfterBinding

    @Inject
    override lateinit var model: ProfileModel

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentProfileAfterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The transition runs 500 ms after the view is created, and the context check skips it if
        // the fragment has no context by then.
        binding.root.postDelayed({
            context?.let {
                it.startTransition(R.layout.fragment_profile_after, binding.constraint, binding.constraint)
            }
        }, 500)

        binding.btnSignOut.setOnClickListener { onLogout() }

        // Every state the model emits is routed back into this fragment's render methods through
        // visit.
        addViewLifecycleDisposable(model.state.subscribe { it.visit(this) })
    }

    companion object {
        fun newInstance(): ProfileFragment = ProfileFragment()

        @JvmStatic
        fun displayName(user: UserModel?): String? = user?.contactInfo?.let {
            (it.takeIf { info -> info.firstName != null && info.lastName != null }
                    ?.let { contactInfo -> "${contactInfo.firstName!!.value} ${contactInfo.lastName!!.value}" }
                    ?: it.email.value)
        }
    }

    private fun setupToolbar() {
        binding.layoutToolbar.toolbar.apply {
            title = getString(R.string.profile_title)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                model.navigateUp()
            } }
    }


    override fun render(state: State.LoggedInState) {
        binding.user = state.user

    }


    override fun render(state: State.Progress) {
        binding.btnSignOut.startAnimation()
    }

    override fun render(state: State.ErrorState) {
        binding.btnSignOut
                .revertAnimation {
                    binding.btnSignOut.setError(true)
                    if (state.isResolvable) {
                        // The resolve button calls state.resolve(), which requires isResolvable,
                        // so that action is offered only inside this branch.
                        requireContext().errorDialogBuilder(state.th)
                                .negativeText(R.string.dialog_btn_resolve)
                                .onNegative { _, _ -> state.resolve() }
                                .build()
                                .show()
                    } else {
                        requireContext()
                                .buildSimpleErrorDialog(state.th)
                                .show()
                    }
                }
    }

    override fun render(state: State.LoggedOutState) {
        binding.btnSignOut.revertAnimation {
            binding.btnSignOut.setError(false)
        }
    }

    private fun onLogout() {
        binding.btnSignOut.startAnimation {
            binding.btnSignOut.setError(false)
            // Sign-out is requested from the animation-start callback, so the model is told only
            // after the button's animation has begun.
            model.onSignOut()
        }
    }
}
