/*
 * Shows a purchase screen built from the view model's showcase and turns its state and
 * purchase-issue streams into view changes. Each state selects which of the content, error text
 * and progress overlay are visible. For the showcase state, populateShowcase reads the first
 * product to fill the title, place description, action button and an optional instant-payment note
 * whose link calls presenter.tryAnotherPayment. A purchase issue either leaves the screen or opens
 * a notice with a matching title and message. The binding exists only between onCreateView and
 * onDestroyView, and the arguments carry the caller through the BundleOptions delegate.
 */
package ru.lorrevio.client.v3.ui.maketop

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import javax.inject.Inject
import kotlin.math.ceil
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.ITariff.Type.INSTANT
import ru.lorrevio.client.databinding.FragmentV3MakeTopBinding
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Serializable
import ru.lorrevio.client.v3.mvp.maketop.model.IMakeTopViewModel
import ru.lorrevio.client.v3.mvp.maketop.model.MakeTopViewModel
import ru.lorrevio.client.v3.mvp.maketop.presenter.IMakeTopViewPresenter
import ru.lorrevio.client.v3.mvp.maketop.view.IMakeTopView
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class MakeTopFragment : MvpSimpleFragment<IMakeTopViewPresenter>(), IMakeTopView {

    /**
     * Created on the first getViewModel call, so extractViewModel runs at most once per fragment
     * instance.
     */
    private val viewModel: Lazy<MakeTopViewModel> = lazy {
        extractViewModel(MakeTopViewModel::class.java, false)
    }

    override fun getTitle(): String = getString(R.string.product_anketa_up_title)

    /**
     * Read back from the arguments through the BundleOptions extension; null when there are no
     * arguments.
     */
    override val caller: SalesCaller?
        get() = with(BundleOptions) { arguments?.caller }

    override fun getViewModel(): IMakeTopViewModel {
        return viewModel.value
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view update goes through a null
     * check and is skipped while no view exists.
     */
    private var binding: FragmentV3MakeTopBinding? = null

    /**
     * Written in populateShowcase just before bindInstantPaymentNote reads it, so the note has to
     * be bound after this assignment or it uses the previous value.
     */
    private var anotherPaymentAvailable = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentV3MakeTopBinding
            .inflate(inflater, container, false)
            .also { this.binding = it }
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered only once the view exists, so showState finds the binding
        // already set.
        observeViewModel()
        initToolbar(view)
    }

    private fun observeViewModel() {
        val lifecycleOwner = lifecycleOwner2
        getViewModel().apply {
            // The two streams are observed with different lifecycle owners; purchase issues use
            // the view lifecycle and stop arriving after onDestroyView.
            allState.observe(lifecycleOwner) { state ->
                showState(state)
            }
            purchaseIssues.observe(viewLifecycleOwner) { purchaseIssues ->
                logBilling("On purchase error event: $purchaseIssues")
                handlePurchaseIssue(purchaseIssues)
            }
        }
    }

    private fun showState(state: MakeTopViewModel.MakeTopState?) {
        // A null state or any other value falls through to else and leaves the views unchanged.
        when (state) {
            MakeTopViewModel.MakeTopState.STATE_LOADING -> {
                LogHelper.logInfo(logTag, "Show loading...")
                showLoading()
            }
            MakeTopViewModel.MakeTopState.STATE_ERROR -> {
                LogHelper.logInfo(logTag, "Show error")
                showError()
            }
            MakeTopViewModel.MakeTopState.STATE_SHOWCASE -> {
                LogHelper.logInfo(logTag, "Show showcase")
                populateShowcase()
            }
            MakeTopViewModel.MakeTopState.STATE_PURCHASING -> {
                LogHelper.logInfo(logTag, "Show purchase")
                showPurchasing()
            }
            else -> Unit
        }
    }

    private fun populateShowcase() {
        // Reads the current showcase value instead of observing it; if the value or the binding is
        // null, nothing is shown, but the log line below still runs.
        val viewData = getViewModel().showcase.value
        val viewBinding = binding
        if (viewData != null && viewBinding != null) {
            // Assumes the showcase holds at least one product; an empty list throws here.
            val mainProduct = viewData.products[0]
            // For internal currency the cost is rounded up and used both to choose the plural and
            // as the number shown, e.g. cost 4.2 becomes 5; otherwise the product's price string
            // is used unchanged.
            val priceFormatted = when {
                mainProduct.internalCurrency ->
                    resources.getQuantityString(
                        R.plurals.plurals_get_up_coins,
                        ceil(mainProduct.cost).toInt(),
                        ceil(mainProduct.cost).toInt(),
                    )
                else ->
                    mainProduct.price
            }
            viewBinding.title.text = getString(
                R.string.get_up_showcase_description_priced,
                priceFormatted
            )
            anotherPaymentAvailable = viewData.isAdvancedPaymentAvailable

            val instantPaymentDescriptionTextView = viewBinding.getBtnDescription
            bindInstantPaymentNote(mainProduct, instantPaymentDescriptionTextView)

            // A place above 20 gets the text with place and price; for example place 21 shows that
            // text and place 20 shows the in-top text.
            val description = if (viewData.place > 20) {
                getString(R.string.get_up_showcase_not_in_top_priced, viewData.place, priceFormatted)
            } else {
                getString(R.string.get_up_showcase_in_top)
            }
            viewBinding.description.text = description

            // buttonText reads the showcase value again and tolerates an empty product list.
            viewBinding.activateButton.text = buttonText
            viewBinding.activateButton.setOnClickListener {
                presenter.tryToMakeTop()
            }
            viewBinding.activateButton.setBackgroundResource(R.drawable.universal_button_orange_rounded)

            // Content is made visible only after every field is filled, so a partly bound screen
            // is never shown.
            showContent()
        }
        logBilling("Populate showcase with viewModel: ${getViewModel().showcase.value}")
    }

    private fun showContent() {
        binding?.apply {
            pageProgress.progressAnim.setGone()
            actionOverlay.setGone()
            errorText.setGone()
            content.show()
        }
    }

    private fun showError() {
        binding?.apply {
            pageProgress.progressAnim.setGone()
            content.setGone()
            actionOverlay.setGone()
            errorText.show()
        }
    }

    private fun showLoading() {
        binding?.apply {
            content.setGone()
            errorText.setGone()
            actionOverlay.show()
            pageProgress.progressAnim.show()
        }
    }

    /**
     * Unlike showLoading, this leaves the content visible and puts the progress and overlay on top
     * of it.
     */
    private fun showPurchasing() {
        binding?.apply {
            errorText.setGone()
            pageProgress.progressAnim.show()
            actionOverlay.show()
        }
    }

    private fun bindInstantPaymentNote(
        product: ShowcaseProductPaymentViewModel,
        tv: TextView,
    ) {
        // A note appears only for an INSTANT tariff with a non-null flow description; in every
        // other case the TextView is hidden.
        val instantPaymentDescription =
            if (product.tariffType == INSTANT) {
                product.paymentFlowDescription
            } else {
                null
            }

        if (instantPaymentDescription == null) {
            tv.setGone()
            return
        }
        // When another payment is available, ". " separates the description from the link text,
        // which gets its own trailing period.
        val paymentTypeText = instantPaymentDescription + if (anotherPaymentAvailable) ". " else ""
        val paymentLinkText = if (anotherPaymentAvailable)
            getString(R.string.payment_type_another) + "."
        else
            null
        if (paymentLinkText == null) {
            tv.text = paymentTypeText
            tv.show()
            return
        }
        // The span starts where the link text begins and ends one character early, so the final
        // period cannot be clicked. E.g. with a 13-character description part and a 10-character
        // link the span covers 13 to 22, and the period at index 22 is left out.
        val spannableString: Spannable =
            SpannableStringBuilder(paymentTypeText + paymentLinkText)
        spannableString.apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        logBilling("Advanced payment request...")
                        presenter.tryAnotherPayment()
                    }

                    // Keeps the default link styling from super but removes the underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                paymentTypeText.length,
                paymentTypeText.length + paymentLinkText.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        tv.apply {
            // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan's
            // onClick.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
            show()
        }
    }

    /**
     * The priced label is used only for an INSTANT first product not paid in Coins; a missing
     * showcase, an empty product list or any other product gets the generic label.
     */
    private val buttonText: String
        get() {
            val viewData = getViewModel().showcase.value
            val showcase = viewData
            val mainProduct = showcase?.products?.getOrNull(0)
            return if (mainProduct != null &&
                mainProduct.tariffType == INSTANT &&
                mainProduct.paymentType != IInstantPayment.PaymentType.Coins
            ) {
                getString(R.string.mobile_payment_button_title, mainProduct.price)
            } else {
                getString(R.string.dialog_promo_getup_positive_button_label)
            }
        }

    /**
     * Only PENDING_PURCHASE has its own title; every other issue uses the general payment error
     * title.
     */
    fun getIssueTitle(purchaseIssue: IMakeTopViewModel.PurchaseIssue): String {
        return when (purchaseIssue) {
            IMakeTopViewModel.PurchaseIssue.PENDING_PURCHASE -> {
                getString(R.string.pending_payment_notice_title)
            }
            else -> {
                getString(R.string.payment_error_title)
            }
        }
    }

    fun getIssueMessage(purchaseIssue: IMakeTopViewModel.PurchaseIssue): String {
        // Written without else, so a new PurchaseIssue value needs its own branch here;
        // MARKET_CONNECTION and MARKET_UNAVAILABLE share one message.
        return when (purchaseIssue) {
            IMakeTopViewModel.PurchaseIssue.MARKET_CONNECTION ->
                getString(R.string.payment_market_connection_issue)
            IMakeTopViewModel.PurchaseIssue.PAYMENT ->
                getString(R.string.payment_request_payment_error)
            IMakeTopViewModel.PurchaseIssue.PLACE_ORDER ->
                getString(R.string.payment_place_order_error)
            IMakeTopViewModel.PurchaseIssue.FINALIZE ->
                getString(R.string.payment_finalize_payment_error)
            IMakeTopViewModel.PurchaseIssue.MARKET_UNAVAILABLE ->
                getString(R.string.payment_market_connection_issue)
            IMakeTopViewModel.PurchaseIssue.UNKNOWN ->
                getString(R.string.payment_unknown_error)
            IMakeTopViewModel.PurchaseIssue.PENDING_PURCHASE ->
                getString(R.string.pending_payment_notice_message)
        }
    }

    private fun showPurchaseNotice(purchaseIssue: IMakeTopViewModel.PurchaseIssue) {
        logBilling("Notice error $purchaseIssue")
        // The notice needs an activity; while the fragment is detached, the issue is logged but
        // nothing is shown.
        activity?.let {
            noticeInteractor.showNoticeOfType(
                it,
                title = getIssueTitle(purchaseIssue),
                message = getIssueMessage(purchaseIssue)
            )
        }
    }

    fun handlePurchaseIssue(issue: IMakeTopViewModel.PurchaseIssue) {
        when (issue) {
            // MARKET_UNAVAILABLE leaves the screen without a notice; every other issue opens one.
            IMakeTopViewModel.PurchaseIssue.MARKET_UNAVAILABLE -> navigateBack()
            else -> showPurchaseNotice(issue)
        }
    }

    override fun close() {
        navigateBack()
    }
    override fun navigateBack() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.onBackPressed()
    }

    private fun logBilling(message: String) {
        this.logTraceGroup("Billing", message)
    }

    companion object {
        val TAG = MakeTopFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(salesCaller: SalesCaller?) = MakeTopFragment().also {
            it.arguments = Bundle().also { bundle ->
                with(BundleOptions) { bundle.caller = salesCaller }
            }
        }
        /**
         * Scoping the Bundle extension in this object means it is reachable only through
         * with(BundleOptions), as used above.
         */
        object BundleOptions {
            var Bundle.caller: SalesCaller? by BundleExtra.Serializable<SalesCaller>()
        }
    }
}
