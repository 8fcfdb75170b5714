/*
 * Runs the phone verification code screen: typed code goes into VerificationPhoneViewModel, and
 * that view model's LiveData streams redraw the views. Navigation goes through a second view
 * model, VerificationNavigationViewModel: it dismisses the screen, opens the password dialog and
 * hides continue. Results from the comet channel provider go straight to the phone view model. The
 * view binding exists only between onCreateView and onDestroyView, so every view update runs
 * inside binding?.run and does nothing once the view is gone. Both lateinit fields must be
 * assigned before use: channelDataProvider before onViewCreated, noticeInteractor before any
 * unknown error is shown.
 */
package ru.lorrevio.client.v3.ui.verification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.mamba.lite.R
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.verification.model.PhoneVerificationFlow
import ru.lorrevio.client.v3.mvp.verification.model.VerificationNavigationViewModel
import ru.lorrevio.client.v3.mvp.verification.model.VerificationPhoneViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.Logger
import ru.lorrevio.client.databinding.VerificationPhoneByCodeFragmentBinding

class VerificationCodeFragment : MvpFragment() {

    companion object {

        /**
         * Derived from the class's simple name and exposed read-only through tag.
         */
        private val TAG = VerificationCodeFragment::class.java.simpleName
        val tag: String
            get() = TAG

        fun newInstance() = VerificationCodeFragment()
    }

    lateinit var noticeInteractor: NoticeInteractor
    lateinit var channelDataProvider: CometChannelDataProvider
    /**
     * Nullable because it is set in onCreateView and cleared in onDestroyView, so the fragment
     * holds no views between those calls.
     */
    private var binding: VerificationPhoneByCodeFragmentBinding? = null

    /**
     * Both view models are obtained lazily through extractViewModel, so neither is looked up until
     * a listener or observer first touches it.
     */
    private val navigationViewModel: VerificationNavigationViewModel by lazy {
        extractViewModel(VerificationNavigationViewModel::class.java, false)
    }

    private val viewModel: VerificationPhoneViewModel by lazy {
        extractViewModel(VerificationPhoneViewModel::class.java, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerificationPhoneByCodeFragmentBinding.inflate(inflater, container, false)
        // Non-null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so later callbacks that reach binding?.run do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        binding?.run {
            // Every edit of the code field is forwarded to the view model, which then re-emits it
            // through code.
            codeEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is ignored rather than sent as an empty code.
                    s?.toString()?.let { text ->
                        viewModel.onCodeChanged(text)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }
            })
            actionButton.setOnClickListener {
                // The view model decides what the action does; the fragment only passes along the
                // navigation view model's passwordContext.
                viewModel.handleVerificationAction(navigationViewModel.passwordContext)
            }
            closeButton.setOnClickListener {
                onBackNavigation()
            }
        }
        // Observers are registered after the listeners, while the binding is guaranteed to be set.
        bindViewModel()
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        // The toolbar's navigation icon takes the same exit route as the close button.
        getToolbar()?.setNavigationOnClickListener {
            onBackNavigation()
        }
    }

    private fun bindViewModel() {
        // All observers use viewLifecycleOwner, so they stop with the view and are registered
        // again when the view is recreated.
        viewModel.verification.observe(viewLifecycleOwner, Observer {
            setMethodContent(it.method)
            showVerificationAction(it.action)
        })
        viewModel.phone.observe(viewLifecycleOwner, Observer {
            setPhoneText(it?.fullNumber)
        })
        viewModel.code.observe(viewLifecycleOwner, Observer {
            setCodeText(it)
        })
        // On completion the password dialog is requested first, then the keyboard is hidden.
        viewModel.completedEvent.observe(viewLifecycleOwner, Observer {
            navigationViewModel.showPasswordDialog()
            hideKeyboard()
        })
        // Null values are skipped, so the last timer text stays on screen.
        viewModel.secondsRemaining.observe(viewLifecycleOwner) {
            if (it != null) {
                setTimerText(it)
            }
        }
        // True shows the timer and description and disables the action button; false hides them
        // and enables it.
        viewModel.resendEnabled.observe(viewLifecycleOwner, Observer {
            setTimerVisibility(it)
        })
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            when (it) {
                // These errors are only logged; the screen keeps its current state.
                PhoneVerificationFlow.ErrorType.VERIFICATION_NO_METHODS,
                PhoneVerificationFlow.ErrorType.PHONE_ALREADY_IN_USE,
                PhoneVerificationFlow.ErrorType.PHONE_CANNOT_BE_USED,
                PhoneVerificationFlow.ErrorType.PHONE_NUMBER_BLACKLISTED,
                PhoneVerificationFlow.ErrorType.PHONE_NUMBER_INVALID_FORMAT,
                PhoneVerificationFlow.ErrorType.PASSWORD_REQUIRED,
                PhoneVerificationFlow.ErrorType.SPAM_DETECTED,
                PhoneVerificationFlow.ErrorType.VERIFICATION_CODE_EXPIRED,
                PhoneVerificationFlow.ErrorType.VERIFICATION_CODE_INVALID -> {
                    Logger.log(this, "Verification code problem: $it")
                }
                // A missing or expired session clears the code and dismisses the screen.
                PhoneVerificationFlow.ErrorType.VERIFICATION_SESSION_NOT_FOUND,
                PhoneVerificationFlow.ErrorType.VERIFICATION_SESSION_EXPIRED -> {
                    onBackNavigation()
                }
                // Too many attempts clears the code and hides the continue option instead of
                // leaving the screen.
                PhoneVerificationFlow.ErrorType.VERIFICATION_ATTEMPTS_LIMIT_EXCEEDED -> {
                    onAttemptsExceeded()
                }
                else -> {
                    // Any other error type is logged as an error and shown as a generic notice.
                    Logger.error(this, "Error mobile phone: $it")
                    showUnknownError()
                }
            }
        }
        viewModel.state.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Maps the state to content and progress visibility: LOADING shows the progress only,
            // PARTIALLY_UPDATE shows both, and IDLE and ERROR show the content only.
            val (visibilityContent, visibilityProgress) = when (it) {
                VerificationPhoneViewModel.State.LOADING -> View.GONE to View.VISIBLE
                VerificationPhoneViewModel.State.PARTIALLY_UPDATE -> View.VISIBLE to View.VISIBLE
                VerificationPhoneViewModel.State.IDLE,
                VerificationPhoneViewModel.State.ERROR -> View.VISIBLE to View.GONE
            }
            binding?.run {
                headerInclude.headerView.visibility = View.VISIBLE
                progressBar.visibility = visibilityProgress
                contentView.visibility = visibilityContent
                // The code field is disabled while the state is busy, and the keyboard is hidden
                // in that case too.
                codeEditText.isEnabled = !it.isBusy
            }
            if (it.isBusy) {
                hideKeyboard()
            }
        }
        // Phone verification results from the channel provider are handed to the view model, which
        // updates its own streams.
        channelDataProvider.providePhoneVerification().observe(viewLifecycleOwner, Observer {
            viewModel.onPhoneVerificationSuccess(it)
        })
    }

    private fun hideKeyboard() {
        binding?.run {
            // Uses the code field's window token, so nothing happens once the binding is cleared.
            MambaUiUtils.hideKeyboard(context, codeEditText.windowToken)
        }
    }

    private fun onBackNavigation() {
        // The code is reset to empty before dismissing, so it is not kept in the view model.
        viewModel.onCodeChanged("")
        navigationViewModel.onDismiss()
    }

    private fun onAttemptsExceeded() {
        viewModel.onCodeChanged("")
        navigationViewModel.hideContinue()
    }

    private fun showUnknownError() {
        // requireActivity throws if the fragment is not attached when an unknown error arrives.
        noticeInteractor.showNoticeOfTypeRes(requireActivity(),
            R.string.error_title_no_exclamation,
            R.string.error_unknown_try_begin)
    }

    private fun showVerificationAction(action: IPhoneVerification.Action?) {
        binding?.run {
            // A null action falls to the no-op branch; UNKNOWN is reported and the button keeps
            // its previous text.
            when (action) {
                IPhoneVerification.Action.RESEND_CODE -> {
                    actionButton.text = getString(R.string.retry_again)
                }
                IPhoneVerification.Action.CHANGE_METHOD -> {
                    actionButton.text = getString(R.string.verification_code_try_another_method)
                }
                IPhoneVerification.Action.UNKNOWN -> {
                    Logger.reportException(this, IllegalStateException("Unknown phone verification action"))
                }
                else -> {
                    // no op
                }
            }
        }
    }

    private fun setCodeText(text: String) {
        binding?.run {
            // Writing only on a difference stops a loop: setText would fire the TextWatcher again.
            // For example, typing "12" sends "12", code emits "12", and nothing is rewritten.
            if (codeEditText.text.toString() != text) codeEditText.setText(text)
        }
    }

    private fun setTimerVisibility(visible: Boolean) {
        binding?.run {
            actionButton.isEnabled = !visible
            if (visible) {
                timerText.show()
                descriptionText.show()
            } else {
                timerText.hide()
                descriptionText.hide()
            }
        }
    }

    private fun setMethodContent(method: IPhoneVerification.Method?) {
        binding?.run {
            when (method) {
                IPhoneVerification.Method.CALL -> {
                    // Reads phone.value at the moment verification emits, so a later phone
                    // emission does not refresh this title.
                    titleText.text = getString(R.string.verification_code_by_call_title, viewModel.phone.value?.fullNumber)
                    descriptionText.text = getString(R.string.verification_code_by_call_warning)
                    codeEditText.hint = getString(R.string.verification_code_by_call_hint)
                    codeEditText.show()
                    additionalText.hide()
                    additionalTextPhone.hide()
                }
                IPhoneVerification.Method.SMS -> {
                    titleText.text = getString(R.string.verification_code_by_sms_title, viewModel.phone.value?.fullNumber)
                    descriptionText.text = getString(R.string.verification_code_by_sms_warning)
                    codeEditText.hint = getString(R.string.verification_code_by_sms_hint)
                    codeEditText.show()
                    additionalText.hide()
                    additionalTextPhone.hide()
                }
                // MOBILE_ID has no code entry: the field is hidden and the extra text and phone
                // line filled by setPhoneText are shown.
                IPhoneVerification.Method.MOBILE_ID -> {
                    titleText.text = getString(R.string.verification_code_by_mobile_id_title)
                    descriptionText.text = getString(R.string.verification_code_by_mobile_id_warning)
                    codeEditText.hide()
                    additionalText.show()
                    additionalTextPhone.show()
                }
                IPhoneVerification.Method.UNKNOWN -> {
                    Logger.reportException(this, IllegalStateException("Unknown phone verification method"))
                }
                else -> {
                    // no op
                }
            }
        }
    }

    private fun setPhoneText(text: String?) {
        binding?.run {
            // Visible only while the MOBILE_ID layout is shown, though it is updated on every
            // phone emission.
            additionalTextPhone.text = text
        }
    }

    private fun setTimerText(seconds: Int) {
        binding?.run {
            // The seconds value is formatted into the timer string resource.
            timerText.text = getString(R.string.verification_code_timer, seconds)
        }
    }
}
