/*
 * Shows a purchase showcase for either coin top-ups or VIP, driven by a view model and a
 * presenter. The payment type argument picks a decorator in onCreate, and that decorator then
 * supplies the button text, description binding, promo ids and adapter resources. The view model's
 * step LiveData switches the screen between error, loading, purchasing and the full showcase. On
 * the showcase step the product list and promo carousel are rebuilt from the view model's current
 * values. Taps on products, the purchase button, agreement links and the toolbar are forwarded to
 * the presenter, while purchase issues either close the screen or show a notice.
 */
package ru.lorrevio.client.v3.ui.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.data.promo.IPromotionRepository
import ru.lorrevio.client.databinding.FragmentV3TopupshowcaseViewBinding
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.showcase.ShowcasePromo
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.sales.model.IPurchaseIssue
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.FillItemsLayoutManager
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ItemsCountLayoutManager
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ProductsV2Adapter
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.SpaceItemDecorator
import ru.lorrevio.client.v3.mvp.topup.model.ChargeAccountShowcaseViewModel
import ru.lorrevio.client.v3.mvp.topup.presenter.IChargeAccountViewPresenter
import ru.lorrevio.client.v3.mvp.topup.view.IChargeAccountShowcaseView
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Arguments come from newInstance; paymentType falls back to 1 when the payment type argument is
 * missing.
 */
class ChargeAccountShowcaseFragment : MvpSimpleFragment<IChargeAccountViewPresenter>(),
    IChargeAccountShowcaseView {

    @Inject
    lateinit var promoRepo: IPromotionRepository

    @Inject
    lateinit var scopes: Scopes

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Resolved lazily on first read, which happens once observeViewModel runs from onViewCreated.
     */
    override val viewModel: ChargeAccountShowcaseViewModel by lazy {
        extractViewModel(ChargeAccountShowcaseViewModel::class.java, false)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every UI method goes through binding?, so
     * LiveData callbacks that arrive without a view change nothing.
     */
    private var binding: FragmentV3TopupshowcaseViewBinding? = null

    /**
     * Assigned in onCreate from paymentType, which runs before any view or observer exists, so all
     * later uses find it set.
     */
    lateinit var decorator: IViewDecorator

    /**
     * Handed to the decorator at the end of populateShowcase; it only forwards agreement taps to
     * the presenter.
     */
    private val agreementListener = object : IViewDecorator.AgreementListener {
        override fun onUserAgreementClick() {
            presenter.onViewUserAgreementRequest()
        }

        override fun onVipUserAgreementClick() {
            presenter.onViewVipUserAgreementRequest()
        }
    }

    // Step codes published by the view model
    private fun applyViewState(state: Int?) {
        // Any other code, including null, leaves the current views as they are.
        when (state) {
            4 -> showShowcase()
            2 -> showError()
            3 -> showLoading()
            5 -> showPurchasing()
            else -> {
            }
        }
    }

    private fun onPurchaseIssue(issue: IPurchaseIssue.Type) {
        handleIssue(issue)
    }

    /**
     * Read by bindPriceText and bindProduct. It stays false until the first populateShowcase
     * copies advancedPaymentAvailable into it.
     */
    private var bonusEnabled: Boolean = false

    private fun onCompensationChanged(restored: Boolean) {
        if (restored) {
            showCompensationNotice()
        }
    }

    /**
     * Runs on every selectedProduct update and uses whatever bonusEnabled the last
     * populateShowcase stored.
     */
    private fun bindPriceText(model: ShowcaseProductPaymentViewModel) {
        binding?.purchaseButton?.text =
            decorator.getButtonText(resources, model.paymentType, model.tariffType, model.price, bonusEnabled)
    }

    private fun onProductClicked(product: ShowcaseProductPaymentViewModel) {
        // The description and native payment notice are updated locally before the presenter is
        // told about the tap.
        bindProduct(product)
        presenter.onProductSelected(product)
    }

    private fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.menu_item_diamond) {
            presenter.onDiamondsRequest()
        }
        // Returns true for every item, so the click counts as handled even when it is not the
        // diamond item.
        return true
    }

    private fun onPurchaseClick(view: View) {
        presenter.onPurchaseRequest()
    }

    private fun onNativePaymentClick(view: View) {
        presenter.onNativePaymentNoticeRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Product type 1 is the coins top-up, anything else is VIP
       decorator = if (paymentType == 1) CoinsDecorator() else VipDecorator()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToParent false, since the fragment manager attaches the root itself.
        return FragmentV3TopupshowcaseViewBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super<MvpSimpleFragment>.onDestroyView()
        // Dropping the binding after the view is destroyed makes later observer callbacks no-ops.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The carousel is paused while the fragment is not resumed and restarted in onResume.
        binding?.promoCarousel?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding?.promoCarousel?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            purchaseButton.setOnClickListener { onPurchaseClick(it) }

            nativePaymentNotice.paymentIssueImportance.setOnClickListener { onNativePaymentClick(it) }

            val gap =
                resources.getDimension(R.dimen.universal_showcase_products_gap).toInt()

            // Starts with the fill-width manager; populateShowcase replaces it when more than
            // three products arrive.
            configureLayout(true)
            // The gap decoration is added only here, once per created view, because
            // populateShowcase runs on every showcase step and adding it there would stack the
            // gaps.
            tariffsRecyclerview.addItemDecoration(
                SpaceItemDecorator(gap, 0)
            )
            tariffsRecyclerview.setHasFixedSize(true)

            // Observers are registered after inflation, so the first step value already finds
            // binding set.
            observeViewModel()
            initToolbar(view)
        }
    }

    override val paymentType: Int
        get() {
            // Missing arguments or a missing key both give 1, for example the coins decorator and
            // the diamonds menu.
            val paymentType =
                arguments?.getInt(EXTRA_PAYMENT_TYPE, 1)
            return paymentType ?: 1
        }

    /**
     * Only the error text stays visible; content, overlay and progress are all hidden.
     */
    private fun showError() {
        logBilling("Show error")
        binding?.run {
            errorText.show()
            purchaseContent.setGone()
            actionOverlay.setGone()
            pageProgress.progressAnim.setGone()
        }
    }

    private fun showLoading() {
        logBilling("Show loading...")
        binding?.run {
            errorText.setGone()
            purchaseContent.setGone()
            actionOverlay.show()
            pageProgress.progressAnim.show()
        }
    }

    private fun showPurchasing() {
        logBilling("Show purchasing...")
        binding?.run {
            errorText.setGone()
            // Unlike showLoading, the product content stays visible under the overlay and progress
            // while a purchase runs.
            purchaseContent.show()
            actionOverlay.show()
            pageProgress.progressAnim.show()
        }
    }

    private fun showShowcase() {
        logBilling("Show showcase...")
        binding?.run {
            errorText.setGone()
            purchaseContent.show()
            actionOverlay.setGone()
            pageProgress.progressAnim.setGone()
            // Called on every showcase step, so the adapter and promos always reflect the latest
            // view model values.
            populateShowcase(this)
        }
    }

    private fun bindProduct(product: ShowcaseProductPaymentViewModel) {
        binding?.nativePaymentNotice?.root?.run {
            // The notice is shown only for store-based payments that also have a non-empty notice
            // text; all other products hide it.
            if (product.paymentType.isStoreBased) {
                val message = viewModel.nativePaymentIssueNotice
                if (message.isNullOrEmpty()) this.setGone() else this.show()
            } else {
                this.setGone()
            }
        }

        binding?.run {
            // The trailing lambda lets the description's advanced link reach the presenter through
            // onAdvancedClick.
            decorator.bindPaymentDescription(purchaseDescription, product.paymentType, product.tariffType,
                bonusEnabled, product.hasTrialDays(), !product.trialPrice.isNullOrEmpty(), product.paymentFlowDescription) {
                onAdvancedClick()
            }
        }
    }

    private fun onAdvancedClick() {
        logBilling("On advanced request from product description")
        presenter.onAdvancedRequest()
    }

    private fun observeViewModel() {
        viewModel.run {
            step.observe(getLifecycleOwner()) { applyViewState(it) }
            purchaseIssue.observe(getLifecycleOwner()) { onPurchaseIssue(it) }
            restoredPurchaseEvent.observe(getLifecycleOwner()) { onCompensationChanged(it) }
            selectedProduct.observe(getLifecycleOwner()) { bindPriceText(it) }
        }

    }

    override fun navigateBack() {
        this.activity?.onBackPressed()
    }

    private fun populateShowcase(binding: FragmentV3TopupshowcaseViewBinding) {
        logBilling("Inflate showcase")
        // With no products the method stops here, so the previous adapter and promos, if any, stay
        // in place.
        val products = viewModel.products.value ?: return

        // With no selection, products[0] is used, so the index is 0; otherwise it is the selected
        // product's position in the list.
        val defSelectedProduct =
            products.indexOf(viewModel.selectedProduct.value ?: products[0])

        // Stored before bindProduct and the adapter so that both use the current value.
        bonusEnabled = viewModel.advancedPaymentAvailable.value ?: false


        // For example, three products fill the width, while five use the count-based manager and
        // scroll horizontally.
        configureLayout(products.size <= 3)

        bindProduct(products[defSelectedProduct])


        binding.tariffsRecyclerview.adapter = ProductsV2Adapter(
            products,
            defSelectedProduct,
            decorator.createResources(resources),
            decorator.isAgreed()
        ) { product ->
            onProductClicked(product)
        }

        // Keeps as many offscreen item views cached as there are products, so scrolling back
        // reuses bound views instead of rebinding them.
        binding.tariffsRecyclerview.setItemViewCacheSize(products.size)

        // 0 is used when no default promo was passed.
        val defPromoType = arguments?.getInt(EXTRA_DEF_PROMO, 0) ?: 0

        val promoTypes = ArrayList(decorator.getPromoTypes())
        val autoscroll = arguments?.getBoolean(EXTRA_AUTOSCROLL, true) ?: true
        val customText = arguments?.getString(EXTRA_CUSTOM_PROMO_TEXT, null)
        // A null or empty custom text adds no text promo.
        val hasCustomText = customText?.isNotEmpty() ?: false
        // 16 is the promo type that shows the custom text
        if (hasCustomText) promoTypes.add(16)

        var defPromo: ShowcasePromo? = null
        // Promos keep the order of decorator.getPromoTypes(), and the custom text promo comes last
        // when present.
        val promos = promoTypes.map { id ->
            val promo = if (id == 16)
                ShowcasePromo.createTextPromo(id, customText)
            else
                ShowcasePromo.createPromo(id, requireContext(), promoRepo)
            // If several promos share the default id, the last one wins.
            if (id == defPromoType) defPromo = promo
            promo
        }

        // For example, with types [3, 7, 16] and a default of 7 the index is 1; a default that
        // matches nothing gives 0.
        val defPromoIndex = defPromo?.let { promos.indexOf(it) } ?: 0

        logBilling("Show ${promos.size} promos, with def index #$defPromoIndex")
        binding.promoCarousel.setPromos(promos, scopes, defPromoIndex)
        binding.promoCarousel.setScrollEnabled(autoscroll)
        decorator.setAgreementListener(agreementListener)
    }

    override val caller: SalesCaller
        get() = arguments?.getSerializable(EXTRA_CALLER) as SalesCaller

    fun logBilling(message: String) {
        this.logTraceGroup("Billing", message)
    }

    private fun showCompensationNotice() {
        logBilling("Notice compensation for ${if (paymentType == 1) "TopUP" else "Vip"}")
        // No notice is shown while the fragment is detached from an activity.
        activity ?.let {
            noticeInteractor.showNoticeOfTypeRes(
                    it,
                    R.string.sales_compensation_title,
                    if (paymentType == 1) R.string.topup_compensation_message else R.string.vip_compensation_message
            )
        }
    }

    private fun showPaymentError(issue: IPurchaseIssue.Type) {
        logBilling("Notice error: $issue")
        activity?.let {
            // Pending purchases get their own title; every other issue uses the generic payment
            // error title.
            noticeInteractor.showNoticeWithTitleRes(it,
                    when (issue) {
                        IPurchaseIssue.Type.PENDING_PURCHASE -> R.string.pending_payment_notice_title
                        else -> R.string.payment_error_title
                    },
                    when (issue) {
                        // This when has no else, so it must name every Type constant, and a new
                        // constant will not compile until it gets a message here.
                        IPurchaseIssue.Type.CONCURRENT_PURCHASE -> getString(R.string.payment_request_payment_error)
                        IPurchaseIssue.Type.MARKET_UNAVAILABLE -> getString(R.string.payment_market_connection_issue)
                        IPurchaseIssue.Type.PENDING_PURCHASE -> getString(R.string.pending_payment_notice_message)
                        IPurchaseIssue.Type.UNKNOWN -> getString(R.string.payment_unknown_error)
                        IPurchaseIssue.Type.PLACE_ORDER -> getString(R.string.payment_place_order_error)
                        IPurchaseIssue.Type.PAYMENT -> getString(R.string.payment_request_payment_error)
                        IPurchaseIssue.Type.MARKET_CONNECTION -> getString(R.string.payment_market_connection_issue)
                        IPurchaseIssue.Type.FINALIZE -> getString(R.string.payment_finalize_payment_error)
                    }
            )
        }
    }

    private fun handleIssue(type: IPurchaseIssue.Type) {

        // Concurrent purchases and an unavailable market close the screen; every other issue stays
        // on the showcase and shows a notice.
        when (type) {
            IPurchaseIssue.Type.CONCURRENT_PURCHASE,
            IPurchaseIssue.Type.MARKET_UNAVAILABLE -> {
                navigateBack()
            }
            else -> {
                showPaymentError(type)
            }
        }
    }

    private fun configureLayout(fillScreenWidth: Boolean) {
        binding?.run {
            if (fillScreenWidth) {
                // Uses the same dimension as the gap decoration added in onViewCreated, so spacing
                // and layout agree.
                val spaceDim = resources.getDimension(R.dimen.universal_showcase_products_gap).toInt()
                tariffsRecyclerview.layoutManager =
                    FillItemsLayoutManager(context, RecyclerView.HORIZONTAL, false, spaceDim)
                tariffsRecyclerview.clipToPadding = true
            } else {
                tariffsRecyclerview.layoutManager =
                    ItemsCountLayoutManager(context, RecyclerView.HORIZONTAL, false, 3.3333333333333335)
                // With clipToPadding false, items can draw into the list's padding while
                // scrolling, so an item cut off at the edge stays partly visible.
                tariffsRecyclerview.clipToPadding = false
            }
        }
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        val menu = this.toolbar
        if (menu != null) {
            with(menu) {
                // Clearing first keeps repeated initToolbar calls from inflating the diamond item
                // twice.
                this.menu.clear()

                // Only payment type 1 gets the coins title and the diamond menu; every other type
                // gets the VIP title and no menu.
                if (paymentType == 1) {
                    setTitle(resources.getString(R.string.get_coins))
                    inflateMenu(R.menu.menu_diamonds)
                    setOnMenuItemClickListener { item ->
                        return@setOnMenuItemClickListener onMenuItemClick(item)
                    }
                } else {
                    setTitle(resources.getString(R.string.vip_activity_title_vip_disabled))
                }
            }
        }
    }

    companion object {
        private val TAG: String = ChargeAccountShowcaseFragment::class.java.simpleName
        private const val EXTRA_PAYMENT_TYPE = "product"
        private const val EXTRA_CALLER = "caller"
        private const val EXTRA_DEF_PROMO = "def_promo"
        private const val EXTRA_CUSTOM_PROMO_TEXT = "custom_promo_text"
        private const val EXTRA_AUTOSCROLL = "autoscroll"

        /**
         * Packs every argument read later: paymentType, caller, and the promo, custom text and
         * autoscroll values that populateShowcase uses.
         */
        fun newInstance(
            defPromo: Int,
            customPromoText: String?,
            productType: Int,
            from: SalesCaller?,
            autoscroll: Boolean,
        ): ChargeAccountShowcaseFragment {
            return ChargeAccountShowcaseFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_DEF_PROMO, defPromo)
                    // A null text is stored as is and later reads as no custom promo.
                    putString(EXTRA_CUSTOM_PROMO_TEXT, customPromoText)
                    putInt(EXTRA_PAYMENT_TYPE, productType)
                    putSerializable(EXTRA_CALLER, from)
                    putBoolean(EXTRA_AUTOSCROLL, autoscroll)
                }
            }
        }
    }
}
