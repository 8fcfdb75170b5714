/*
 * Runs a screen where the user enters a promo code, which can be prefilled from the route, and
 * submits it to a view model. The fragment watches the view model's loading state: an error marks
 * the input field and a success leaves the screen. A keyboard observer, attached once the activity
 * exists, hides a spacer view while the soft keyboard is open and shows it again when the keyboard
 * closes. A text watcher keeps the submit button disabled while the trimmed input is empty. The
 * view binding is nullable and cleared with the view.
 */
package ru.lorrevio.client.v3.ui.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.mamba.lite.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.visible
import ru.lorrevio.client.v3.mvp.settings.model.PromoCodeViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.verification.KeyboardTriggerBehavior
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.databinding.FragmentV3PromoCodeBinding
import unnamed.PromoCodeContract

/**
 * Screen which allows user enter promo code and apply it
 *
 * All business logic routed to [viewModel] which can be accessed by [getPromoCodeViewModel]
 */
class PromoCodeFragment : MvpFragment() {

    /**
     * Argument key, written by PromoCodeScreen and read back in onViewCreated.
     */
    companion object {
        const val ARG_PROMO_CODE = "ARG_PROMO_CODE"
    }

    /**
     * Stored here so the keyboard tracker is kept while the fragment exists; its observer is tied
     * to the view lifecycle.
     */
    private var keyboardBehavior: KeyboardTriggerBehavior? = null
    private val viewModel: PromoCodeViewModel by lazy {
        (extractViewModel(PromoCodeViewModel::class.java))
    }

    private var binding: FragmentV3PromoCodeBinding? = null

    private val keyboardStatusObserver =
        Observer<KeyboardTriggerBehavior.Status> { status ->
            when (status) {
                KeyboardTriggerBehavior.Status.OPEN -> hideSpacer()
                KeyboardTriggerBehavior.Status.CLOSED -> showSpacer()
                else -> {}
            }

        }

    fun getPromoCodeViewModel(): PromoCodeContract {
        return viewModel
    }

    private fun observeLoadingState() {
        val viewModel = getPromoCodeViewModel()
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            when (it) {
                // The error gets a single space rather than a message, so the field shows its
                // error state and submit is disabled.
                LoadingState.ERROR -> showError(" ")
                // On success the screen closes itself.
                LoadingState.SUCCESS -> navigateBack()
                else -> {}
            }
        })
    }

    private fun onSubmitClicked(binding: FragmentV3PromoCodeBinding, v: View) {
        // Leading and trailing whitespace is removed before sending, so "  ABC1 " is applied as
        // "ABC1".
        val promoCode = binding.promoCodeInput.text?.trim().toString()
        getPromoCodeViewModel().applyPromoCode(promoCode)
    }

    private fun showSpacer() {
        binding?.spacer?.visible()
    }

    private fun hideSpacer() {
        binding?.spacer?.gone()
    }

    private fun showError(text: String) {
        binding?.let {
            it.submitButton.isEnabled = false
            it.promoCodeLayout.error = text
        }
    }

    private fun clearError() {
        binding?.let {
            it.submitButton.isEnabled = true
            it.promoCodeLayout.error = null
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observe the keyboard status
        activity?.let {
            // Runs after onViewCreated, so viewLifecycleOwner is already available here.
            keyboardBehavior = KeyboardTriggerBehavior(it).also {
                it.observe(viewLifecycleOwner, keyboardStatusObserver)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentV3PromoCodeBinding.inflate(inflater, container, false)
        val rootView = binding!!.root
        rootView.applyWindowInsets()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLoadingState()
        initToolbar(view)
        binding?.run {
            val promoCode = arguments?.getString(ARG_PROMO_CODE)
            // A prefilled code enables submit at once; the watcher below is added after setText,
            // so the prefill itself does not trigger it.
            if (!promoCode.isNullOrEmpty()) {
                clearError()
            }
            promoCodeInput.setText(arguments?.getString(ARG_PROMO_CODE) ?: "")
            promoCodeInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Whitespace-only input counts as empty: "   " shows the empty error and
                    // disables submit, while " a" clears it.
                    if (s?.toString()?.trim().isNullOrEmpty()) {
                        val errorText = resources.getString(R.string.empty_error)
                        showError(errorText)
                    } else {
                        clearError()
                    }
                }
            })
            submitButton.setOnClickListener {
                onSubmitClicked(this, it)
            }
        }
    }

    class PromoCodeScreen(val promoCode: String?) : FragmentIntentRoute() {

        /**
         * Rebuilt on each read from promoCode; a null code is stored as a null value under
         * ARG_PROMO_CODE.
         */
        override val arguments: Bundle get() = createArguments()

        fun createArguments(): Bundle {
            return Bundle().apply {
                putString(ARG_PROMO_CODE, promoCode)
            }
        }

        /**
         * The navigation URI carries the same promo code as the arguments.
         */
        override val uri: NavigationUri.PromoCode get() = NavigationUri.PromoCode(promoCode)

        override fun createFragment(): PromoCodeFragment {
            return PromoCodeFragment()
        }
    }
}
