/*
 * Lets the user type a promo code, sends it to the presenter on submit, and reacts to two view
 * model streams: a verification result and a promo code result. A failed verification or an
 * invalid promo code result shows an error that also disables submit, and typing non-blank text
 * clears it again. A successful verification hands the trimmed input to the activity's navigation
 * manager, which picks the next screen. The header collapses while the soft keyboard is open. The
 * view binding exists only between onCreateView and onDestroyView, so every view access goes
 * through a null check.
 */
package ru.lorrevio.client.v3.ui.promocode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.mamba.lite.R
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.settings.model.PromoCodeViewModel
import ru.lorrevio.client.v3.ui.verification.KeyboardTriggerBehavior
import unnamed.IPromoCodeViewModel
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.databinding.FragmentV3RegistrationPromoCodeBinding
import unnamed.RegistrationPromoCodePresenter
import unnamed.RegistrationPromoCodeView

/**
 * Fragment for entering promo code.
 *
 */
class RegistrationPromoCodeFragment : MvpSimpleFragment<RegistrationPromoCodePresenter>(),
    RegistrationPromoCodeView {

    companion object {

        val TAG: String = RegistrationPromoCodeFragment::class.java.simpleName

        fun newInstance(): RegistrationPromoCodeFragment {
            return RegistrationPromoCodeFragment()
        }

    }

    private val viewModel: IPromoCodeViewModel by lazy {
        extractViewModel(PromoCodeViewModel::class.java)
    }

    private var keyboardBehavior: KeyboardTriggerBehavior? = null

    private var binding: FragmentV3RegistrationPromoCodeBinding? = null

    override fun provideViewModel() = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let { activity ->
            val trigger = KeyboardTriggerBehavior(activity)
            // Observed with the view lifecycle owner, so keyboard callbacks stop once the view is
            // destroyed and the binding is null.
            trigger.observe(viewLifecycleOwner, keyboardStatusObserver)
            keyboardBehavior = trigger
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentV3RegistrationPromoCodeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here so the fragment holds no views after they are gone; later callbacks then
        // see null and do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel()

        binding?.let { binding ->

            binding.promoCodeInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only non-blank text clears the error, so typing spaces into a field that
                    // shows an error leaves submit disabled.
                    if (!s?.toString()?.trim().isNullOrEmpty()) {
                        clearError()
                    }
                }

            })

            binding.submitButton.setOnClickListener { view ->
                onSubmitClicked(binding, view)
            }

            binding.skipButton.setOnClickListener { view ->
                onBackClicked(view)
            }

        }
    }

    private fun onBackClicked(view: View) {
        // Skip closes the whole activity rather than removing just this fragment.
        activity?.finish()
    }

    private fun onSubmitClicked(binding: FragmentV3RegistrationPromoCodeBinding, view: View) {
        MambaUiUtils.hideKeyboard(context, binding.promoCodeInput.windowToken)
        // Surrounding whitespace is dropped, so "  AB12 " is submitted as "AB12".
        val promoCode = binding.promoCodeInput.text?.trim().toString()
        presenter.submitPromoCode(promoCode)
    }

    private fun bindViewModel() {
        viewModel.apply {

            verificationResult.observe(asLifecycle(), Observer { isSuccess ->
                onVerificationResult(isSuccess)
            })

            promoCodeResult.observe(asLifecycle(), Observer { result ->
                binding?.let { binding ->
                    if (result == null || result.isValid) {
                        // A null or valid result is left to the activity's navigation. Only an
                        // invalid one puts the code back into the field and shows the error.
                        return@Observer
                    }
                    binding.promoCodeInput.setText(result.promoCode)
                    showError(getString(R.string.verification_code_alert_title))
                }
            })

        }
    }

    /**
     * Kept in a field so one observer instance is handed to the keyboard trigger.
     */
    private val keyboardStatusObserver = Observer<KeyboardTriggerBehavior.Status> { status ->
        onKeyboardStatusChanged(status)
    }

    private fun onVerificationResult(success: Boolean) {
        if (!success) {
            // showError returns Unit, so this exits early and nothing is passed to the navigation
            // manager.
            return showError(getString(R.string.verification_code_alert_title))
        }
        // If the fragment is not hosted by RegistrationPromoCodeActivity, the manager is null and
        // a successful verification leads nowhere.
        getNavigationManager()?.let { manager ->
            manager.handleResult(
                RegistrationPromoCodeNavigationManager.PromoCodeResult(
                    promoCode = binding?.promoCodeInput?.text?.trim().toString()
                )
            )
        }
    }

    private fun getNavigationManager(): RegistrationPromoCodeNavigationManager? {
        return (activity as? RegistrationPromoCodeActivity)?.navigationManager
    }

    /**
     * The header is hidden while the keyboard is open and shown when it closes.
     */
    private fun onKeyboardStatusChanged(status: KeyboardTriggerBehavior.Status) {
        when (status) {
            KeyboardTriggerBehavior.Status.OPEN -> hideHeader()
            KeyboardTriggerBehavior.Status.CLOSED -> showHeader()
        }
    }

    private fun showError(message: String) {
        binding?.let { binding ->
            binding.submitButton.isEnabled = false
            binding.promoCodeLayout.error = message
            binding.promoCodeLayout.isErrorEnabled = true
        }
    }

    private fun clearError() {
        binding?.let { binding ->
            binding.submitButton.isEnabled = true
            binding.promoCodeLayout.error = null
            binding.promoCodeLayout.isErrorEnabled = false
        }
    }

    private fun hideHeader() {
        binding?.let { binding ->

            binding.space.hide()
            binding.skipButton.hide()
            binding.titleContainer.hide()

        }
    }

    private fun showHeader() {
        binding?.let { binding ->

            binding.space.show()
            binding.skipButton.show()
            binding.titleContainer.show()

        }
    }

}
