/*
 * Shows a screen for cancelling a subscription, choosing its title, description text and alignment
 * from the subscription type passed in the fragment arguments. The deactivate button shows only
 * when the arguments mark the subscription as cancelable. Tapping it calls the view model, whose
 * deactivation state is observed to switch between loading, error and success layouts. On success
 * the fragment posts a result to the previous screen and opens a popup. The popup's activity
 * result, caught by a listener registered in onCreate, either opens the VIP showcase or just
 * closes the screen.
 */
package ru.lorrevio.client.v3.ui.settings.payments

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import com.mamba.lite.R
import javax.inject.Inject

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.popup.PopupActivity
import ru.lorrevio.client.v3.ui.popup.PopupType
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

import unnamed.DeactivateSubscriptionViewModel
import ru.lorrevio.client.databinding.FragmentDeactivateSubscriptionBinding
import ru.lorrevio.client.FragmentResultCode
import unnamed.FragmentResults
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import unnamed.IDeactivateSubscriptionViewModel
import unnamed.Logger

class DeactivateSubscriptionFragment : MvpFragment() {

    /**
     * Lazy, so the view model is only resolved on first use, from onViewCreated or a click.
     */
    private val deactivateViewModel: IDeactivateSubscriptionViewModel by lazy {
        extractViewModel(DeactivateSubscriptionViewModel::class.java)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binder goes through binding? and
     * does nothing once the view is gone.
     */
    private var binding: FragmentDeactivateSubscriptionBinding? = null

    @Inject
    lateinit var navigator: Navigator

    override fun getTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so a popup result is still caught if
        // the view was recreated meanwhile.
        setupActivityResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDeactivateSubscriptionBinding.inflate(inflater, container, false).also {
        binding = it
    }.root.apply {
        applyWindowInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(view)

        bindTitle()
        bindDescription()
        bindClickListeners()

        // States other than LOADING, ERROR and SUCCESS are ignored, so the content layout stays as
        // it was.
        deactivateViewModel.getDeactivationState().observe(viewLifecycleOwner, FunctionObserver<LoadingState> {
            when (it) {
                LoadingState.LOADING -> onLoadingState()
                LoadingState.ERROR -> onErrorState()
                LoadingState.SUCCESS -> onSuccessState()
                else -> Unit
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun bindClickListeners() {
        binding?.apply {
            btnClose.setOnClickListener(::onCloseClick)

            // A missing argument counts as not cancelable, so the deactivate button is hidden
            // unless the route passed true.
            val isCancelable = arguments?.getBoolean(IS_CANCELABLE_KEY, false) ?: false
            btnDeactivate.visibility = if (!isCancelable) HIDDEN_VISIBILITY else View.VISIBLE

            btnDeactivate.setOnClickListener(::onDeactivateClick)
        }
    }

    private fun bindDescription() {
        // Card and SBP types share one text, Mobile has its own, and any other or missing type
        // falls back to the instruction argument.
        val subscriptionType = arguments?.getString(SUBSCRIPTION_TYPE_KEY, "")

        binding?.tvDescription?.text = when (subscriptionType) {
            SUBSCRIPTION_GOOGLE_CARDS_TYPE, SUBSCRIPTION_SBP_NSPK_TYPE -> getString(
                R.string.settings_deactivate_subscription_text_cards
            )
            SUBSCRIPTION_MOBILE -> getString(
                R.string.settings_deactivate_subscription_text_mobile
            )
            else -> {
                // Other types show the instruction received from the server as HTML
                val source: String = arguments?.getString(CANCELLATION_INSTRUCTION_KEY, "") ?: ""
                // HTML ignores plain newlines, so each one becomes a break tag: "Open
                // settings\nTap Cancel" renders as two lines. A null instruction becomes an empty
                // description.
                val togglePreset = source.replace("\n", "<br>")
                HtmlCompat.fromHtml(
                    togglePreset,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
        }

        binding?.tvDescription?.apply {
            gravity = when (subscriptionType) {
                // AppStore and Paypal are start-aligned, while every other type, including the
                // card text, is centred.
                SUBSCRIPTION_APP_STORE_TYPE, SUBSCRIPTION_PAYPAL_TYPE -> Gravity.START or Gravity.TOP
                else -> Gravity.CENTER_HORIZONTAL or Gravity.TOP
            }
        }
    }

    private fun bindTitle() {
        binding?.tvTitle?.apply {
            var title = arguments?.getString(SUBSCRIPTION_TYPE_KEY, "") ?: ""

            // Known types map to localized names. Any other type string is shown as it is, and a
            // missing type gives an empty title.
            title = when (title) {
                SUBSCRIPTION_GOOGLE_PLAY_TYPE -> getString(R.string.settings_payment_methods_google_play)
                SUBSCRIPTION_APP_STORE_TYPE -> getString(R.string.settings_payment_methods_app_store)
                SUBSCRIPTION_PAYPAL_TYPE -> getString(R.string.settings_payment_methods_pay_pal)
                SUBSCRIPTION_GOOGLE_CARDS_TYPE -> getString(R.string.settings_payment_methods_bank_card)
                SUBSCRIPTION_SBP_NSPK_TYPE -> getString(R.string.settings_payment_methods_sbp)
                SUBSCRIPTION_MOBILE -> getString(R.string.settings_payment_methods_mobile_account)
                else -> {
                    title
                }
            }
            text = title
        }
    }

    private fun onCloseClick(v: View) {
        closeFragment()
    }

    private fun onDeactivateClick(v: View) {
        deactivateViewModel.deactivate()
    }

    /**
     * The close button is hidden here too, so the error layout shows no close control from this
     * fragment.
     */
    private fun showErrorState() {
        binding?.apply {
            tvDescription.visibility = View.GONE
            btnClose.visibility = View.GONE
            btnDeactivate.visibility = View.GONE
            flLoader.loaderView.visibility = View.GONE
            layoutError.errorView.visibility = View.VISIBLE
        }
    }

    /**
     * The same views are hidden as in the error state, but the loader is shown instead of the
     * error view.
     */
    private fun showLoadingState() {
        binding?.apply {
            tvDescription.visibility = View.GONE
            btnClose.visibility = View.GONE
            btnDeactivate.visibility = View.GONE
            flLoader.loaderView.visibility = View.VISIBLE
            layoutError.errorView.visibility = View.GONE
        }
    }

    private fun setupActivityResult() {
        FragmentResults.setActivityResultListener(this) { requestCode, resultCode, data ->
            if (requestCode == DeactivateSubscriptionFragment.REQUEST_CODE_TO_OFFERS_TO_CONTINUE_PAYMENT_POPUP) {
                if (resultCode == Activity.RESULT_OK) {
                    // The popup may ask to continue with a payment instead of leaving
                    if (data != null && with(PopupActivity.ResultParams) { data.succeed }) {
                        navigator.openVipShowcase(
                            this,
                            openedFrom = VipOpeningPlace.DIRECT,
                            eventSource = CoubstatFromEvent(CoubstatEventSource.SETTINGS),
                            caller = SalesCaller.SETTINGS_BILLING_VIP
                        )
                    }
                    // Runs whether or not the showcase was opened, so an OK result always closes
                    // this screen.
                    closeFragment()
                }
            }
        }
    }

    private fun onSuccessState() {
        Logger.debug(this, "Subscriptions deactivated.")
        // The result has an empty bundle, so the listener only learns that a deactivation
        // happened.
        FragmentResults.sendResult(
            this,
            FragmentResultCode.subscriptionDeactivated(),
            Bundle()
        )

        // This fragment is not closed here. It closes only when the popup returns an OK result to
        // the listener above.
        navigator.openPopup(this, PopupType.SUBSCRIPTION_DEACTIVATED)
    }

    private fun onErrorState() {
        showErrorState()
    }

    private fun onLoadingState() {
        showLoadingState()
    }

    class DeactivateSubscriptionScreen(
        val type: String,
        val isCancelable: Boolean,
        val cancellationInstruction: String?,
    ) : FragmentRoute() {

        /**
         * A new bundle is built on every read, and a null instruction is stored as null, so the
         * fragment falls back to an empty string.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString(SUBSCRIPTION_TYPE_KEY, type)
            result.putBoolean(IS_CANCELABLE_KEY, isCancelable)
            result.putString(CANCELLATION_INSTRUCTION_KEY, cancellationInstruction)
            return result
        }

        override fun createFragment(): DeactivateSubscriptionFragment = DeactivateSubscriptionFragment()
    }

    companion object {
        const val SUBSCRIPTION_TYPE_KEY = "arg_subscription_type"
        const val IS_CANCELABLE_KEY = "arg_is_cancelable_subscription"
        const val CANCELLATION_INSTRUCTION_KEY = "arg_cancellation_instruction"

        /**
         * GONE rather than INVISIBLE, so a hidden deactivate button takes no layout space.
         */
        private const val HIDDEN_VISIBILITY = View.GONE

        const val SUBSCRIPTION_GOOGLE_CARDS_TYPE = "BankCards"
        const val SUBSCRIPTION_SBP_NSPK_TYPE = "SbpNspk"
        const val SUBSCRIPTION_GOOGLE_PLAY_TYPE = "GooglePlay"
        const val SUBSCRIPTION_APP_STORE_TYPE = "AppStore"
        const val SUBSCRIPTION_PAYPAL_TYPE = "Paypal"
        const val SUBSCRIPTION_MOBILE = "Mobile"

        const val REQUEST_CODE_TO_OFFERS_TO_CONTINUE_PAYMENT_POPUP = 10059
    }
}
