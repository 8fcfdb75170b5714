/*
 * Collects an email address as one step of a registration cascade, checks it as the user types,
 * and starts registration through RegistrationCascadeViewModel. Observers are attached in
 * onCreate, the view binding exists only between onCreateView and onDestroyView, and every UI
 * helper goes through the nullable binding, so each does nothing while there is no view.
 * Submitting shows progress, stores the trimmed email and starts registration. View-model events
 * then show a notice and re-enable submit, pass the fragment to restartAfterAuthInteractor, or
 * send navigation back to the step named in a field error.
 */
package ru.lorrevio.client.v3.ui.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.ui.widget.progress.ProgressButton
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.visible
import ru.lorrevio.client.v3.mvp.registration.model.RegistrationCascadeViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import unnamed.CascadeUiFactory
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.databinding.FragmentV3RegistrationEmailBinding
import unnamed.RestartAfterAuthInteractor

class RegistrationCascadeEmailFragment : MvpFragment() {

    private var binding: FragmentV3RegistrationEmailBinding? = null

    @Inject
    lateinit var registrationCascadeUiFactory: CascadeUiFactory

    @Inject
    lateinit var restartAfterAuthInteractor: RestartAfterAuthInteractor

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * The view model is created on first access. bindViewModel reaches it from onCreate, before
     * any view exists.
     */
    val cascadeViewModel: RegistrationCascadeViewModel by lazy {
        extractViewModel(RegistrationCascadeViewModel::class.java, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers are registered once per fragment instance rather than once per view, so
        // they survive view recreation. Because they read binding through safe calls, they do not
        // fail when the view is gone.
        bindViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentV3RegistrationEmailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, every helper that touches views through binding?. quietly does
        // nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // When the argument is missing, getBoolean returns false and the comparison with true
            // fails, so the orange registration button is shown.
            if (arguments?.getBoolean(SOCIAL_PRE_REGISTRATION_ARG) == true) {
                submitButton.text = getString(R.string.password_verification_button)
                submitButton.btnStyle = ProgressButton.BtnStyle.LIGHT_BLUE
            } else {
                submitButton.text = getString(R.string.registration_button)
                submitButton.btnStyle = ProgressButton.BtnStyle.ORANGE
            }

            initToolbar(view)

            emailField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    when {
                        charSequence.isNullOrEmpty() -> showEmailError(resources.getString(R.string.empty_error))
                        !Patterns.EMAIL_ADDRESS.matcher(charSequence.trim()).matches() -> {
                            showEmailError(resources.getString(R.string.email_error))
                        }
                        else -> {
                            clearEmailError()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            submitButton.setOnClickListener {
                // Progress disables the button at once, so repeated taps cannot start registration
                // twice.
                showProgress()
                MambaUiUtils.hideKeyboard(activity)
                // The value is trimmed here in the same way the validator trims it, so the email
                // that passed the check is the one that gets sent.
                cascadeViewModel.setEmail(emailField.text.toString().trim())
                cascadeViewModel.startRegistration()
            }
        }
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        toolbar?.apply {
            setNavigationIcon(R.drawable.universal_ic_back)
            setNavigationOnClickListener {
                getNavigationManager()?.stepBack()
            }
        }
    }

    fun clearEmailError() {
        binding?.emailLayout?.error = null
        binding?.submitButton?.isEnabled = true
    }

    fun showEmailError(error: String) {
        binding?.emailLayout?.error = error
        binding?.submitButton?.isEnabled = false
    }

    fun showProgress() {
        binding?.progressLayout?.progressBar?.visible()
        disableSubmitButton()
    }

    /**
     * Hides the spinner and enables submit again through disableSubmitButtonOnce, which sets
     * isEnabled to true, so the user can retry.
     */
    fun hideProgress() {
        binding?.progressLayout?.progressBar?.gone()
        disableSubmitButtonOnce()
    }

    fun disableSubmitButton() {
        binding?.submitButton?.isEnabled = false
    }

    fun disableSubmitButtonOnce() {
        binding?.submitButton?.isEnabled = true
    }

    /**
     * Returns null unless the host is RegistrationCascadeActivity, and in that case back
     * navigation and rewinding do nothing.
     */
    fun getNavigationManager(): RegistrationCascadeNavigationManager? =
        if (activity is RegistrationCascadeActivity) {
            (activity as? RegistrationCascadeActivity)?.navigationManager
        } else null

    fun bindViewModel() {
        cascadeViewModel.promoCodeResultData.observe(asLifecycle(), Observer {
            binding?.apply {
                // Each emission adds another view built by the factory to pageContainer. Earlier
                // views are not removed.
                pageContainer.addView(registrationCascadeUiFactory.createView(view as ViewGroup, it))
            }
        })
        cascadeViewModel.emailData.observe(asLifecycle(), Observer {
            binding?.emailField?.setText(it.orEmpty())
        })
        // The pair holds a field name first and a message second. A null message falls back to the
        // generic payment error text.
        cascadeViewModel.fieldErrorData.observe(asLifecycle(), Observer {
            noticeInteractor.showNoticeWithTitleRes(requireActivity(), R.string.error_title,
                it.second
                    ?: getString(R.string.payment_error_occurred_message)
            )
            // The stored email is cleared for every field error, whichever step it belongs to.
            cascadeViewModel.setEmail("")
            if (it.first == "email") {
                hideProgress()
            } else {
                // The error belongs to another step: go back to it
                getNavigationManager()?.rewindToProblem(it.first ?: "")
            }
        })
        cascadeViewModel.registrationSuccessEvent.observe(asLifecycle(), Observer {
            restartAfterAuthInteractor.restart(this)
        })
        // Any registration failure shows a fixed notice and then re-enables submit so the user can
        // try again.
        cascadeViewModel.registrationErrorEvent.observe(asLifecycle(), Observer {
            noticeInteractor.showNoticeOfTypeRes(
                requireActivity(),
                R.string.error_title,
                R.string.payment_error_occurred_message
            )
            hideProgress()
        })
    }

    companion object {

        /**
         * newInstance writes this key and onViewCreated reads it, so both sides always use the
         * same string.
         */
        private val SOCIAL_PRE_REGISTRATION_ARG =
            "${RegistrationCascadeSearchParametersFragment::class.java.simpleName}_is_social_pre_registration"

        fun newInstance(isSocialPreRegistration: Boolean) =
            RegistrationCascadeEmailFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SOCIAL_PRE_REGISTRATION_ARG, isSocialPreRegistration)
                }
            }
    }
}
