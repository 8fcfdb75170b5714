/*
 * Hosts a screen where the user picks a product pack and a photo and then buys a feature for that
 * photo. The presenter and the saved-state view model drive it: the fragment watches the view
 * model's integer state and one-off events and swaps between loading, error, purchasing and
 * showcase layouts. When the showcase arrives, two horizontal lists are filled, and each product
 * tap updates the payment note and tells the presenter. Whenever the promotion repository reports
 * an active promo, the adapter, strings, sticker and timer switch to the x3 variants. An upload
 * screen started through a launcher, and a legacy activity result for advanced payment, feed back
 * into the presenter.
 */
package ru.lorrevio.client.v3.ui.featurephoto

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.ITariff
import ru.lorrevio.client.data.promo.IPromotionRepository
import ru.lorrevio.client.databinding.FragmentV3FeaturephotoScreenBinding
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Serializable
import ru.lorrevio.client.v3.mvp.featurephoto.model.FeaturePhotoViewModel
import ru.lorrevio.client.v3.mvp.featurephoto.model.IFeaturePhotoViewModel
import ru.lorrevio.client.v3.mvp.featurephoto.model.IFeaturePhotoViewModel.PurchaseIssue
import ru.lorrevio.client.v3.mvp.featurephoto.presenter.IFeaturePhotoViewPresenter
import ru.lorrevio.client.v3.mvp.featurephoto.view.IFeaturePhotoView
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentViewModel
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.FeaturedPhotoX3Adapter
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.FillItemsLayoutManager
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.IProductAdapterResources
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.PhotoPublishLayoutManager
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ProductsV2Adapter
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.SpaceItemDecorator
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.showcase.adapter.PublishPhotoAdapter
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.v3.ui.widgets.HorizontalPaddingItemDecoration
import javax.inject.Inject

class FeaturePhotoFragment : MvpSimpleFragment<IFeaturePhotoViewPresenter>(), IFeaturePhotoView {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var promoRepo: IPromotionRepository

    /**
     * Lazy, so the view model is only obtained on first use, which is the registerSavedState call
     * in onCreate.
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * Holds a value only between onCreateView and onDestroyView. Every access is null-safe, so a
     * callback that arrives after the view is gone does nothing.
     */
    private var binding: FragmentV3FeaturephotoScreenBinding? = null

    private fun createViewModel(): FeaturePhotoViewModel {
        return extractViewModel(FeaturePhotoViewModel::class.java, false)
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are added again when it is recreated. State 7 only logs and leaves the layout as it is.
        // Unknown codes are ignored.
        viewModel.stateData.observe(viewLifecycleOwner) { state ->
            when (state) {
                3 -> {
                    LogHelper.logInfo(logTag, "Show loading...")
                    showLoadingState()
                }

                2 -> {
                    LogHelper.logInfo(logTag, "Show error")
                    showErrorState()
                }

                4 -> {
                    LogHelper.logInfo(logTag, "Show showcase")

                    populateShowcase()
                }

                5 -> {
                    LogHelper.logInfo(logTag, "Show purchasing")

                    showPurchasingState()
                }

                6 -> {
                    LogHelper.logInfo(logTag, "Show empty showcase")
                    showErrorState()
                }

                7 -> {
                    LogHelper.logInfo(logTag, "Show no photo")
                }

                8 -> {
                    LogHelper.logInfo(logTag, "Show profile lost")
                    showErrorState()
                }

                else -> {}
            }
        }

        // The event payload is ignored. Any no-photo event starts the upload flow. Its result is
        // handled by the callback registered in onCreate.
        viewModel.noPhotoEvent.observe(viewLifecycleOwner) {
            purchaseLauncher?.launch(Unit)
        }

        viewModel.purchaseIssueEvent.observe(viewLifecycleOwner) {
            logBilling("On purchase error event: $it")
            handlePurchaseIssue(it)
        }

        // Only the buy button text is refreshed here, since a refresh can change the selected
        // product or the promo flag.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            updateGetButtonTitle()
        }

        viewModel.genderData.observe(viewLifecycleOwner) {
            // A null gender leaves the description untouched. The string suffix is the presenter's
            // current gender followed by the observed gender, with any non-MALE current gender,
            // null included, counting as f. For example, observed FEMALE with current MALE picks
            // the m_f string, and observed MALE with current FEMALE picks f_m. Each pair has a
            // promo (x3) and a regular variant.
            it?.let { gender ->
                binding?.let { layout ->
                    val state = promoRepo.isPromoActive()
                    when (gender) {
                        Gender.FEMALE -> {
                            if (presenter.currentGender == Gender.MALE) {
                                layout.description.text =
                                    getString(if (state) R.string.x3_feature_photo_showcase_description_m_f else R.string.feature_description_m_f)
                            } else {
                                layout.description.text =
                                    getString(if (state) R.string.x3_feature_photo_showcase_description_f_f else R.string.feature_description_f_f)
                            }
                        }
                        Gender.MALE -> {
                            if (presenter.currentGender == Gender.MALE) {
                                layout.description.text =
                                    getString(if (state) R.string.x3_feature_photo_showcase_description_m_m else R.string.feature_description_m_m)
                            } else {
                                layout.description.text =
                                    getString(if (state) R.string.x3_feature_photo_showcase_description_f_m else R.string.feature_description_f_m)
                            }
                        }

                        else -> layout.description.setGone()
                    }
                }
            }
        }
    }

    /**
     * Created in onCreate. It stays null if the fragment has not been created, and the no-photo
     * observer then does nothing.
     */
    var purchaseLauncher: ActivityResultLauncher<Unit>? = null

    /**
     * Only INSTANT tariffs show a note, and only when they carry a flow description. In every
     * other case the note view is hidden.
     */
    private fun bindPaymentText(product: ShowcaseProductPaymentViewModel) {
        val paymentDesc =
            if (product.tariffType != ITariff.Type.INSTANT) null else product.paymentFlowDescription

        if (paymentDesc == null) {
            binding?.getButtonDescription?.setGone()
            return
        }

        // When another payment method is allowed, a clickable link is appended. For example, "Pay
        // by phone" becomes "Pay by phone. " followed by the alternative text and a period. The
        // span starts right after the separator and stops one character short of the end, so the
        // trailing period is not part of the link.
        var message = paymentDesc
        val advancedPaymentString =
            if (isAnotherPaymentAllowed) getString(R.string.payment_type_another) + "." else null

        if (isAnotherPaymentAllowed) {
            message += ". "
        }

        if (advancedPaymentString == null) {
            binding?.getButtonDescription?.apply {
                text = message
                show()
            }
        } else {
            val spanned =
                SpannableStringBuilder(message + advancedPaymentString).also { ss ->
                    ss.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            logBilling("Advanced payment request...")
                            presenter.tryAnotherPayment()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)

                            // Keeps the default link colour but drops the underline.
                            ds.isUnderlineText = false
                        }
                    }, message.length, (message.length + advancedPaymentString.length - 1),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            // Without LinkMovementMethod, the ClickableSpan would not receive taps.
            binding?.getButtonDescription?.movementMethod = LinkMovementMethod.getInstance()

            binding?.getButtonDescription?.apply {
                text = spanned
                show()
            }
        }
    }

    /**
     * The promo title wins over everything else. Otherwise a selected INSTANT product not paid in
     * coins shows its price in the button, and all remaining cases use the generic title.
     */
    private fun updateGetButtonTitle() {
        val viewProduct = viewModel.showcaseData.value?.selectedProduct
        binding?.getBtn?.apply {
            text =
                when {
                    promoRepo.isPromoActive() -> getString(R.string.x3_featured_promo_action)
                    viewProduct != null && viewProduct.tariffType == ITariff.Type.INSTANT &&
                            viewProduct.paymentType != IInstantPayment.PaymentType.Coins -> {
                        getString(R.string.mobile_payment_button_title, viewProduct.price)
                    }
                    else -> {
                        getString(R.string.feature_photos_get)
                    }
                }
        }
    }

    /**
     * Set from the showcase in populateShowcase and read by bindPaymentText, so the showcase must
     * be populated before a product tap renders the link.
     */
    private var isAnotherPaymentAllowed = false

    override fun getViewModel(): IFeaturePhotoViewModel {
        return viewModel
    }

    /**
     * True when the sw360 boolean resource is false.
     */
    private var isSmallScreen = false

    private fun createAdapter(
        products: List<ShowcaseProductPaymentViewModel>,
        selectedProductIndex: Int,
        resources: IProductAdapterResources
    ): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        // Both adapters get the same clamped selection and the same tap handler, which refreshes
        // the payment note and then reports the selection. The clamp caps the index at the last
        // item: index 5 with 3 products gives 2. A -1 index, from a product not in the list or
        // from an empty list, passes through unchanged.
        return if (promoRepo.isPromoActive()) {
            FeaturedPhotoX3Adapter(
                products = products,
                selectedPos = Math.min(selectedProductIndex, products.size - 1),
                productAdapterResources = resources
            ) {
                bindPaymentText(it)
                presenter.onProductSelected(it)
            }
        } else {
            ProductsV2Adapter(
                products = products,
                selectedPos = Math.min(selectedProductIndex, products.size - 1),
                productAdapterResources = resources
            ) {
                bindPaymentText(it)
                presenter.onProductSelected(it)
            }
        }
    }

    /**
     * The saved-state registration and the launcher are set up here, before the view exists, so
     * both are in place before the view model or a result is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.registerSavedState(savedStateRegistry)

        // Only an explicit true from the upload screen reloads the showcase. False or null leaves
        // the screen.
        purchaseLauncher = navigator.createMessageLauncher(this) {
            logTrace("On content upload result, success: $it")
            if (it == true) {
                presenter.reloadShowcase()
            } else {
                navigateBack()
            }
        }

        isSmallScreen = !(resources.getBoolean(R.bool.is_sw360_and_more))
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentV3FeaturephotoScreenBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun getCaller(): SalesCaller? {
        // Reads the caller that newInstance stored through the same BundleOptions delegate. With
        // no arguments it is null.
        return arguments?.let { with(BundleOptions) { it.caller } }
    }

    /**
     * Exhaustive over PurchaseIssue, so adding an issue type forces a message here.
     * MARKET_CONNECTION and MARKET_UNAVAILABLE share one text.
     */
    private fun getIssueMessage(type: PurchaseIssue) = when (type) {
        PurchaseIssue.MARKET_CONNECTION -> getString(R.string.payment_market_connection_issue)
        PurchaseIssue.PAYMENT -> getString(R.string.payment_request_payment_error)
        PurchaseIssue.FINALIZE -> getString(R.string.payment_finalize_payment_error)
        PurchaseIssue.PLACE_ORDER -> getString(R.string.payment_place_order_error)
        PurchaseIssue.MARKET_UNAVAILABLE -> getString(R.string.payment_market_connection_issue)
        PurchaseIssue.UNKNOWN -> getString(R.string.payment_unknown_error)
        PurchaseIssue.PENDING_PURCHASE -> getString(R.string.pending_payment_notice_message)
    }

    /**
     * Pending purchases get their own title. Every other issue shares the generic error title.
     */
    private fun getIssueTitle(type: PurchaseIssue) =
        when (type) {
            PurchaseIssue.PENDING_PURCHASE -> getString(R.string.pending_payment_notice_title)
            else -> getString(R.string.payment_error_title)
        }

    private fun showNoticeError(type: PurchaseIssue) {
        logBilling("Notice error $type")
        // Skipped when the fragment is detached, since the notice needs an activity.
        activity?.let {
            noticeInteractor.showNoticeOfType(
                it, getIssueTitle(type), getIssueMessage(type)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout managers are set before observeViewModel, so any adapter set by populateShowcase
        // finds its list already configured. The button title is set last so it reflects the
        // current showcase value.
        binding?.getBtn?.setOnClickListener {
            presenter.tryFeaturePhoto()
        }

        // The sticker is optional in the binding, so a layout without it is left alone.
        binding?.x3Sticker?.let {
            if (promoRepo.isPromoActive()) {
                it.show()
            } else {
                it.setGone()
            }
        }

        setupPhotosList()
        setupProductsList()

        observeViewModel()

        initToolbar(view)

        updateGetButtonTitle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding while the fragment instance itself may be kept, for example on
        // the back stack.
        binding = null
    }

    private fun handlePurchaseIssue(purchaseIssue: PurchaseIssue) {
        // An unavailable market closes the screen without a notice. Every other issue shows a
        // notice.
        when (purchaseIssue) {
            PurchaseIssue.MARKET_UNAVAILABLE -> {
                navigateBack()
            }
            else -> {
                showNoticeError(purchaseIssue)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled. Any other result is passed to super and ignored here.
        if (requestCode == 10068) {
            logMessage("There is result from AdvancedPayment Activity...")
            presenter.processAdvancedPaymentResult(data)
            // The amount, success flag and issue are read only for the log line.
            if (data != null) {
                val amount =
                    IAdvancedPaymentViewModel.Companion.ResultIntentOptions.getAmount(data)
                logMessage("Payment succeed=${IAdvancedPaymentViewModel.Companion.ResultIntentOptions.isSuccess(data)}, amount=$amount, issue=${
                    IAdvancedPaymentViewModel.Companion.ResultIntentOptions.getIssue(data)
                }")
            } else {
                logDebugGroup("Billing", "Empty results from advanced payment")
                presenter.processAdvancedPaymentResult(null)
            }
        }
    }

    /**
     * Does nothing but refresh the button when the showcase value is null. The selected product
     * must be non-null here because of the !! assertion, and its index in the product list becomes
     * the adapter's starting selection.
     */
    private fun populateShowcase() {
        logBilling("Populate showcase with viewModel: ${viewModel.showcaseData.value}")

        var viewProduct: ShowcaseProductPaymentViewModel? = null

        viewModel.showcaseData.value?.let { showcase ->
            binding?.apply {
                val products = showcase.products
                val photos = showcase.photos
                val productIndex = products.indexOf(showcase.selectedProduct)
                viewProduct = showcase.selectedProduct
                // Must be set before bindPaymentText so the first note already reflects whether
                // the advanced payment link applies.
                isAnotherPaymentAllowed = showcase.isAdvancedPaymentAvailable()

                bindPaymentText(viewProduct!!)

                logBilling("Populate showcase...")
                logBilling("There is ${products.size} products and ${photos.size}")

                showShowcaseLayout()

                logBilling("Select product with index #$productIndex")

                packsContainer.adapter =
                    createAdapter(products, productIndex, object : IProductAdapterResources {
                        // Uses the pluralised guaranteed-views string, so the amount both selects
                        // the plural form and fills the text.
                        override fun formatPrice(amount: Int) =
                            resources.getQuantityString(R.plurals.plurals_guaranteed_views, amount, amount)
                    })
                // The cache size matches the product count, so every pack view stays bound instead
                // of being recycled while scrolling.
                packsContainer.setItemViewCacheSize(products.size)
                photosContainer.adapter =
                    PublishPhotoAdapter(photos) { photo ->
                        presenter.onPhotoSelected(photo)
                    }
            }
        }

        // Runs after the adapter is replaced, so the title uses the newly selected product.
        updateGetButtonTitle()
    }

    private fun setupProductsList() {
        // The same gap feeds both the layout manager and the item decorator, so the item sizing
        // and the actual spacing agree.
        val layoutMargin = resources
            .getDimension(R.dimen.universal_showcase_products_gap).toInt()
        binding?.packsContainer?.let { recyclerView ->
            recyclerView.layoutManager = FillItemsLayoutManager(
                recyclerView.context,
                RecyclerView.HORIZONTAL,
                false,
                layoutMargin,
            )
            recyclerView.addItemDecoration(SpaceItemDecorator(layoutMargin, 0))
            recyclerView.setHasFixedSize(true)
        }
    }

    /**
     * The photo list keeps up to five off-screen views cached and adds a fixed horizontal padding
     * from its own dimension resource.
     */
    private fun setupPhotosList() {
        resources.getDimension(R.dimen.universal_showcase_products_gap)

        binding?.photosContainer?.let {
            it.layoutManager = PhotoPublishLayoutManager(
                it.context, RecyclerView.HORIZONTAL
            )
            it.setHasFixedSize(true)
            it.setItemViewCacheSize(5)
            it.addItemDecoration(
                HorizontalPaddingItemDecoration(it.resources.getDimensionPixelSize(R.dimen.universal_photo_item_margin))
            )
        }

    }

    /**
     * Evaluated from the promo flag at the time the title is requested.
     */
    override fun getTitle() =
        getString(if (promoRepo.isPromoActive()) R.string.title_activity_feature_photos_x3 else R.string.title_activity_feature_photos)

    /**
     * Hides the overlay, spinner and error, and shows the content. The promo extras are shown only
     * while the promo is active, and the timer counts down to the repository's end time.
     */
    private fun showShowcaseLayout() {
        binding?.apply {
            actionOverlay.setGone()
            pageProgress.progressAnim.setGone()
            errorText.setGone()
            description.show()
            photosContainer.show()
            packsContainer.show()
            getBtn.show()

            if (promoRepo.isPromoActive()) {
                x3Sticker?.show()
                timerWidget?.show()
                timerWidget?.setTimerEnd(promoRepo.getPromoEndTime())
            } else {
                x3Sticker?.setGone()
                timerWidget?.setGone()
            }
        }
    }

    /**
     * Hides all content and promo widgets and shows only the error text. Empty-showcase and
     * lost-profile states also end here.
     */
    private fun showErrorState() {
        binding?.apply {
            actionOverlay.setGone()
            pageProgress.progressAnim.setGone()
            photosContainer.setGone()
            packsContainer.setGone()
            getBtn.setGone()
            description.setGone()
            x3Sticker?.setGone()
            timerWidget?.setGone()
            errorText.show()
        }
    }

    /**
     * Covers the screen with the overlay and spinner. The photo and pack lists keep their current
     * visibility.
     */
    private fun showLoadingState() {
        binding?.apply {
            pageProgress.progressAnim.show()
            x3Sticker?.setGone()
            timerWidget?.setGone()
            actionOverlay.show()
            description.setGone()
            errorText.setGone()
            getBtn.setGone()
        }
    }

    /**
     * Only overlays progress on top of the current content, so the lists and button stay visible
     * underneath while the purchase runs.
     */
    private fun showPurchasingState() {
        logBilling("Show purchasing...")

        binding?.apply {
            pageProgress.progressAnim.show()
            actionOverlay.show()
            errorText.setGone()
        }
    }

    /**
     * Groups all purchase-related log lines under one Billing tag.
     */
    private fun logBilling(message: String) {
        logTraceGroup("Billing", message)
    }

    companion object {

        @JvmStatic
        fun newInstance(salesCaller: SalesCaller?) = FeaturePhotoFragment().also {
            it.arguments = Bundle().apply {
                with(BundleOptions) { caller = salesCaller }
            }
        }

        private val TAG = FeaturePhotoFragment::class.java.simpleName

        private object BundleOptions {
            /**
             * A Bundle extension property, visible only inside BundleOptions, that stores the
             * caller as a serializable extra. It is written by newInstance and read by getCaller.
             */
            var Bundle.caller: SalesCaller? by BundleExtra.Serializable<SalesCaller>()
        }
    }
}
