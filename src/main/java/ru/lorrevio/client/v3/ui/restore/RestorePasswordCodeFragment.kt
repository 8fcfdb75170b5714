/*
 * Code-entry step of password restore. A completed code is sent to the view model together with
 * its stored phone number. A resend button requests a new phone code and restarts the presenter's
 * timer, and the presenter then drives the button label through updateResendTimer. The view
 * model's screen state is rendered as a progress indicator, and a format error also shows an alert
 * dialog. All view access goes through the nullable binding, so callbacks that arrive after the
 * view is destroyed do nothing.
 */
package ru.lorrevio.client.v3.ui.restore

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mamba.lite.R
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.restore.model.RestorePasswordViewModel
import ru.lorrevio.client.v3.mvp.restore.model.RestorePasswordViewModel.ScreenState

import ru.lorrevio.client.v2.view.support.dialog.DialogManager
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v2.view.support.dialog.DialogButtonParameters
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.databinding.FragmentV3RestoreCodeBinding
import unnamed.Logger
import unnamed.RestorePasswordCodeFragmentContract
import unnamed.RestorePasswordCodeView

class RestorePasswordCodeFragment : MvpSimpleFragment<RestorePasswordCodeFragmentContract>(), RestorePasswordCodeView {

    /**
     * Non-null only between onCreateView and onDestroyView; cleared there so the fragment holds no
     * destroyed views.
     */
    private var _binding: FragmentV3RestoreCodeBinding? = null

    companion object {
        private val tagName: String = RestorePasswordCodeFragment::class.java.simpleName

        fun newInstance() =
            RestorePasswordCodeFragment()

        val tag: String
            get() = tagName
    }

    /**
     * Lazy, so the view model is fetched on first use during view setup rather than at
     * construction.
     */
    private val viewModel by lazy { extractViewModel(RestorePasswordViewModel::class.java, false) }

    override fun getTitle(): String {
        return getString(R.string.restore_password)
    }

    /**
     * When resend is not yet allowed, the button shows a countdown and is disabled; when allowed,
     * it shows the plain resend label and becomes clickable.
     */
    override fun updateResendTimer(allowToResendCode: Boolean, trillisSeconds: Int) {
        _binding?.apply {
            with(resendButton) {
                if (allowToResendCode) {
                    setText(R.string.realstatus_btn_resend_code)
                    setTextColor(this.resources.getColor(R.color.universal_button_blue_normal))
                } else {
                    val resendCodeTitle: String = getString(R.string.resend_code_timer_title)
                    // The seconds are inserted as text, e.g. 30 becomes "30" in the timer title
                    // template.
                    val timerText = String.format(resendCodeTitle, trillisSeconds.toString())
                    setText(timerText)
                    setTextColor(this.resources.getColor(R.color.universal_button_blue_disable))
                }
                isEnabled = allowToResendCode
            }
        }
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        getToolbar()?.apply {
            // Back navigation hides the keyboard and resets the view model state instead of
            // handling the back press here.
            this.setNavigationOnClickListener {
                MambaUiUtils.hideKeyboard(activity)
                viewModel.resetState()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentV3RestoreCodeBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initToolbar(view)
        // Observation is tied to getLifecycleOwner, so renderState stops receiving updates with
        // that owner's lifecycle.
        bindViewModel()
        _binding?.apply {
            resendButton.setOnClickListener {
                // Resending always targets the phone code and restarts the countdown through the
                // presenter.
                viewModel.resendPhoneCode()
                presenter.startTimer()
            }
            restorePasswordCodeInput.setRealCodeEnteredListener { code ->
                Logger.i(logTag, "On code valid input: $restorePasswordCodeInput")
                // Confirmation uses the phone number held in the view model, not any value entered
                // on this screen.
                viewModel.confirmPhoneCode(code, viewModel.phone)
            }
        }
    }

    private fun bindViewModel() {
        viewModel.screenState.observe(getLifecycleOwner(), renderState)
    }

    /**
     * Null is ignored and FORMAT_ERROR adds the code alert. Every other state, including SUCCESS
     * and ENTER_CODE, only hides the progress indicator.
     */
    private var renderState: (ScreenState?) -> Unit = {
        when (it) {
            null -> {}
            ScreenState.IDLE -> hideProgressIdle()
            ScreenState.LOADING -> showProgress()
            ScreenState.FORMAT_ERROR -> hideProgressAndShowAlert()
            else -> hideProgress()
        }
    }

    private fun showProgress() {
        _binding?.progressViewContainer?.progress?.show()
    }

    private fun hideProgressAndShowAlert() {
        _binding?.progressViewContainer?.progress?.hide()
        showCodeAlert()
    }

    private fun hideProgressIdle() {
        _binding?.progressViewContainer?.progress?.hide()
    }

    private fun hideProgress() {
        _binding?.progressViewContainer?.progress?.hide()
    }

    private fun showCodeAlert() {
        // The dialog is shown only while the fragment is attached to an activity.
        this.activity?.apply {
            DialogManager.showDialog(this,
                supportFragmentManager,
                R.string.verification_code_alert_title,
                R.string.verification_code_alert_text,
                DialogButtonParameters(R.string.button_agree,
                    { onAgreeClick(it) },
                    MambaUiUtils.getColorFromAttr(this, R.attr.refControlActivatedColor)), null, { onAlertDismissed(it) })
        }
    }

    private val onAgreeClick: (View) -> Unit = {

    }

    private val onAlertDismissed: (DialogInterface) -> Unit = {

    }
}
