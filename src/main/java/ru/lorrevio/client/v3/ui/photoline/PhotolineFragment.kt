/*
 * Shows a paid showcase for publishing one of the user's photos with an optional message: the user
 * picks a photo and a product, then taps a send button. Data flows one way: the view model's
 * LiveData streams are observed in observeViewModel and drawn by the render methods, while clicks,
 * typed text and selections go back to the presenter. The view binding, the keyboard flag and the
 * alternative-payment flag are shared state across these callbacks. The content-upload launcher is
 * registered in onCreate, before the fragment starts, and navigator must be set before that call.
 */
package ru.lorrevio.client.v3.ui.photoline

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.ITariff
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.photoline.model.IPhotolineViewModel
import ru.lorrevio.client.v3.mvp.photoline.model.PhotolineViewModel
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.FillItemsLayoutManager
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import androidx.activity.result.ActivityResultLauncher
import unnamed.BundleNullableDelegate
import unnamed.BundleParcelableDelegate
import unnamed.Logger
import unnamed.Photo
import unnamed.PhotoAdapter
import unnamed.PhotoItemDecoration
import ru.lorrevio.client.databinding.PhotolineBinding
import ru.lorrevio.client.v3.mvp.photoline.presenter.PhotolinePresenter
import unnamed.PhotolineView
import unnamed.PluralFormatter
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import unnamed.ProductAdapter
import ru.lorrevio.client.v3.ui.account.adapter.DatingFieldsAdapter.SpacingItemDecoration

class PhotolineFragment : MvpSimpleFragment<PhotolinePresenter>(), PhotolineView {

    companion object {

        private val TAG: String = PhotolineFragment::class.java.simpleName

        /**
         * Bundle extension properties stored through the delegates; they are only in scope inside
         * with(Args), which is why each reader and writer of arguments wraps its access that way.
         */
        object Args {
            var Bundle.argEventSource: CoubstatFromEvent by BundleParcelableDelegate(
                null,
                null,
                CoubstatFromEvent.default()
            )
            var Bundle.caller: SalesCaller? by BundleNullableDelegate(null, null)
        }

        fun newInstance(eventSource: CoubstatFromEvent, caller: SalesCaller?): PhotolineFragment =
            PhotolineFragment().also {
                it.arguments = Bundle().apply {
                    with(Args) {
                        argEventSource = eventSource
                        this@apply.caller = caller
                    }
                }
            }

    }

    override fun getToolbarTitle(): String = getString(R.string.photoline_showcase_activity_title)

    /**
     * Resolved lazily on first access, which in practice happens when observeViewModel runs from
     * onViewCreated.
     */
    override val viewModel: IPhotolineViewModel by lazy {
        extractViewModel(PhotolineViewModel::class.java, false)
    }

    /**
     * Set in onCreate; showNoPhotoState launches it with a safe call, so a launch before onCreate
     * does nothing.
     */
    private var contentUploadLauncher: ActivityResultLauncher<Unit>? = null
    /**
     * Mirrors the view model's loadingFlag. When true, the payment description gains a clickable
     * alternative-payment sentence.
     */
    private var alternativePaymentEnabled: Boolean = false
    /**
     * Both must be assigned before use: navigator is read in onCreate, noticeInteractor when a
     * purchase notice is shown.
     */
    lateinit var noticeInteractor: NoticeInteractor
    lateinit var navigator: Navigator

    /**
     * Last keyboard state from the message input's listener. onResume uses it to put the bottom
     * send button back if the keyboard was up when the fragment left the screen.
     */
    private var keyboardVisible: Boolean = false
    /**
     * Non-null only between onCreateView and onDestroyView. Every later use goes through a safe
     * call, so LiveData callbacks or posted runnables that arrive without a view do nothing.
     */
    private var binding: PhotolineBinding? = null

    override fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * Returns null when the fragment has no arguments or none was stored.
     */
    override fun getCaller(): SalesCaller? = arguments?.let { with(Args) { it.caller } }

    /**
     * Both send buttons end here; publishing is left entirely to the presenter.
     */
    private fun closeScreen() {
        presenter.publish()
    }

    /**
     * Each view state maps to one fixed set of visibilities for the showcase, progress, loading
     * and error views, except ERROR_NO_PHOTO, which starts the upload flow instead.
     */
    private fun renderState(it: IPhotolineViewModel.ViewState) {
        when (it) {
            IPhotolineViewModel.ViewState.SHOWCASE -> showShowcaseState()
            IPhotolineViewModel.ViewState.LOADING -> showLoadingState()
            IPhotolineViewModel.ViewState.ERROR -> showErrorState()
            IPhotolineViewModel.ViewState.PURCHASING -> showPurchasingState()
            IPhotolineViewModel.ViewState.ERROR_NO_PHOTO -> showNoPhotoState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result of true means the upload succeeded and the presenter is told to carry on. False
        // or null leaves the screen, because the comparison is against true and not a plain
        // boolean check.
        contentUploadLauncher = navigator.registerContentUploadLauncher(this) {
            Logger.debug(this, "On content upload result, success: $it")
            if (it == true) {
                presenter.onContentUploaded()
            } else {
                goBack()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PhotolineBinding.inflate(inflater, container, false)
        // Safe right after the assignment above; later code uses safe calls because binding is
        // cleared in onDestroyView.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so nothing keeps the destroyed view hierarchy alive until the
        // next onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (keyboardVisible) {
            showSendPhotoButton()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event source is handed to the presenter each time a view is created; without
        // arguments this step is skipped.
        with(Args) {
            arguments?.let {
                presenter.setEventSource(it.argEventSource)
            }
        }

        // With the keyboard open, the send button moves to the right-hand slot next to the input;
        // when it closes, the bottom button returns.
        binding?.let { binding ->
            binding.messageInput.setKeyboardListener { keyboardShown ->
                if (keyboardShown) showSendPhotoRightButton() else showSendPhotoButton()
                keyboardVisible = keyboardShown
            }

            binding.messageInput.setCharsLimitListener { charsCount ->
                binding.charsLimit.text = charsCount
            }

            // Each edit goes to the presenter, which may echo it back through photolineMessage;
            // that observer skips identical text.
            binding.messageInput.setOnTextChangedListener {
                presenter.onMessageChanged(it)
            }

            binding.sendPhoto.setOnClickListener {
                closeScreen()
            }

            binding.sendPhotoRight.setOnClickListener {
                closeScreen()
            }

            // The lists get their layout managers and decorations before observing starts, so the
            // first emitted photos and products land in lists that are already configured.
            setupPhotoList()
            setupProductList()
            initToolbar(view)
            observeViewModel()
        }
    }

    private fun populatePhotos(photos: List<Photo>) {
        logMessage("Populate ${photos.size} photos on showcase")
        binding?.let {
            // The adapter is built with the list's measured width at this moment, which is 0 if
            // the list has not been measured yet.
            it.photoList.adapter = PhotoAdapter(photos, it.photoList.measuredWidth) { photoId ->
                presenter.selectPhoto(photoId)
            }
        }
    }

    private fun populateProducts(products: List<ShowcaseProductPaymentViewModel>) {
        logMessage("Populate ${products.size} products on showcase")
        // Turns a count into the localized photo plural, for example 3 becomes the "3 photos"
        // quantity form.
        val pluralFormatter = object : PluralFormatter {
            override fun format(amount: Int): String =
                resources.getQuantityString(R.plurals.plurals_photos, amount, amount)
        }
        binding?.let {
            // A product click updates the description and button at once, then reports the choice
            // to the presenter.
            it.productList.adapter = ProductAdapter(products, formatter = pluralFormatter) { product ->
                bindPaymentDescription(product, it.btnDescription)
                presenter.selectProduct(product)
            }
            // Cache size equals the product count, so every product view stays bound while
            // scrolling.
            it.productList.setItemViewCacheSize(products.size)
        }
    }

    /**
     * Picks a description by payment type: both store types always get one, while Sbp and BankCard
     * get one only for INSTANT tariffs, and anything else, including a null tariff, gets none. The
     * publish button is refreshed before any early return. In the Sbp and BankCard branch, tariff
     * is non-null because its payment type matched.
     */
    private fun bindPaymentDescription(tariff: ShowcaseProductPaymentViewModel?, description: TextView) {
        val descriptionText = when (tariff?.paymentType) {
            IInstantPayment.PaymentType.GooglePlay -> getString(R.string.payment_type_google_play_description)
            IInstantPayment.PaymentType.AppGallery -> getString(R.string.payment_type_app_gallery_description)
            IInstantPayment.PaymentType.Sbp,
            IInstantPayment.PaymentType.BankCard -> {
                if (tariff.tariffType == ITariff.Type.INSTANT) {
                    getString(R.string.payment_type_bank_card_description)
                } else {
                    null
                }
            }
            else -> null
        }
        updatePublishButton(tariff)

        if (descriptionText == null) {
            description.hide()
            return
        }

        // With the alternative option on, a period and space are appended, so "Card" becomes
        // "Card. ", length 6.
        var text = descriptionText
        if (alternativePaymentEnabled) {
            text += ". "
        }

        val altPayment = if (alternativePaymentEnabled) {
            getString(R.string.payment_type_another) + "."
        } else {
            null
        }
        if (altPayment == null) {
            description.text = text
            description.show()
            return
        }

        // The alternative payment text, without its final dot, is clickable
        val spannableStringBuilder = SpannableStringBuilder(text + altPayment)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                logMessage("Advanced payment request...")
                presenter.requestAdvancedPayment(true)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }
        }, text.length, text.length + altPayment.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        description.movementMethod = LinkMovementMethod.getInstance()
        description.text = spannableStringBuilder
    }

    /**
     * The price title appears only for an INSTANT tariff that is not paid in Coins. A null product
     * or any other case gets the generic publish title.
     */
    private fun updatePublishButton(selectedProduct: ShowcaseProductPaymentViewModel?) {
        binding?.sendPhoto?.text =
            if (selectedProduct?.tariffType == ITariff.Type.INSTANT && selectedProduct.paymentType != IInstantPayment.PaymentType.Coins) {
                getString(R.string.mobile_payment_button_title, selectedProduct.price)
            } else {
                getString(R.string.photoline_showcase_publish_button)
            }
    }

    /**
     * MARKET_UNAVAILABLE and MARKET_CONNECTION share a message. Through handlePurchaseIssue,
     * MARKET_UNAVAILABLE never gets here, because it leaves the screen instead.
     */
    private fun getErrorMessage(type: IPhotolineViewModel.PurchaseIssue): String = when (type) {
        IPhotolineViewModel.PurchaseIssue.MARKET_UNAVAILABLE -> getString(R.string.payment_market_connection_issue)
        IPhotolineViewModel.PurchaseIssue.UNKNOWN -> getString(R.string.payment_unknown_error)
        IPhotolineViewModel.PurchaseIssue.PLACE_ORDER -> getString(R.string.payment_place_order_error)
        IPhotolineViewModel.PurchaseIssue.PAYMENT -> getString(R.string.payment_request_payment_error)
        IPhotolineViewModel.PurchaseIssue.MARKET_CONNECTION -> getString(R.string.payment_market_connection_issue)
        IPhotolineViewModel.PurchaseIssue.SERVICE_FORBIDDEN -> getString(R.string.payment_service_forbidden_issue)
        IPhotolineViewModel.PurchaseIssue.FINALIZE -> getString(R.string.payment_finalize_payment_error)
        IPhotolineViewModel.PurchaseIssue.PENDING_PURCHASE -> getString(R.string.pending_payment_notice_message)
    }

    /**
     * Only a pending purchase gets its own title; every other issue uses the generic payment error
     * title.
     */
    private fun getErrorTitle(type: IPhotolineViewModel.PurchaseIssue): String = when (type) {
        IPhotolineViewModel.PurchaseIssue.PENDING_PURCHASE -> getString(R.string.pending_payment_notice_title)
        else -> getString(R.string.payment_error_title)
    }

    private fun logMessage(s: String) {
        Logger.debugWithTag(this, "Billing", s)
    }

    private fun showPurchaseNotice(type: IPhotolineViewModel.PurchaseIssue) {
        logMessage("Notice error $type")
        // Skipped when the fragment is not attached to an activity.
        activity?.let { noticeInteractor.showNotice(it, getErrorTitle(type), getErrorMessage(type)) }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so callbacks stop with the view and are
     * re-registered on the next onViewCreated.
     */
    private fun observeViewModel() = with(viewModel) {
        state.observe(viewLifecycleOwner, {
            renderState(it)
        })
        purchaseIssues.observe(viewLifecycleOwner, {
            handlePurchaseIssue(it)
        })
        products.observe(viewLifecycleOwner, {
            populateProducts(it)
        })
        photos.observe(viewLifecycleOwner, {
            populatePhotos(it)
        })
        photolineMessage.observe(viewLifecycleOwner, {
            binding?.let { b ->
                if (it != null && !it.contentEquals(b.messageInput.text.toString())) {
                    b.messageInput.setText(it)
                }
            }
        })
        loadingFlag.observe(viewLifecycleOwner, {
            // Rebinds the description for the current product so that toggling the flag shows up
            // without a new selection.
            alternativePaymentEnabled = it
            selectedProduct.value?.let { product ->
                binding?.let { b ->
                    bindPaymentDescription(product, b.btnDescription)
                }
            }
        })
        // The emitted value is treated as a photo id and marks that photo as selected.
        amount.observe(viewLifecycleOwner, {
            updateSelectedPhoto(it)
        })
        // A null product hides the description, restores the generic publish title and is passed
        // to setSelected as is. The selection is skipped if the list has no ProductAdapter yet.
        selectedProduct.observe(viewLifecycleOwner, {
            binding?.let { b ->
                bindPaymentDescription(it, b.btnDescription)
                b.productList.adapter?.let { adapter ->
                    (adapter as? ProductAdapter)?.run {
                        setSelected(it)
                    }
                }
            }
        })
    }

    private fun handlePurchaseIssue(type: IPhotolineViewModel.PurchaseIssue) = when (type) {
        // An unavailable market closes the screen; every other issue shows a notice dialog.
        IPhotolineViewModel.PurchaseIssue.MARKET_UNAVAILABLE -> goBack()
        else -> showPurchaseNotice(type)
    }

    private fun setupPhotoList() {
        binding?.let {
            val photoList = it.photoList
            photoList.layoutManager = LinearLayoutManager(it.photoList.context, RecyclerView.HORIZONTAL, false)
            photoList.setHasFixedSize(true)
            // Keeps up to five off-screen photo views bound to cut rebinding while scrolling
            // sideways.
            photoList.setItemViewCacheSize(5)
            val margin = it.photoList.resources.getDimensionPixelSize(R.dimen.universal_photo_item_margin)
            photoList.addItemDecoration(PhotoItemDecoration(margin))
        }
    }

    private fun setupProductList() {
        // The same gap goes to the layout manager and to the decoration, with 0 as the
        // decoration's second argument.
        val spacing = resources.getDimension(R.dimen.universal_showcase_products_gap).toInt()
        binding?.let {
            val productList = it.productList
            productList.layoutManager = FillItemsLayoutManager(it.productList.context, RecyclerView.HORIZONTAL, false, spacing)
            productList.addItemDecoration(SpacingItemDecoration(spacing, 0))
            productList.setHasFixedSize(true)
        }
    }

    private fun showShowcaseState() {
        binding?.let {
            it.showcaseView.visibility = View.VISIBLE
            it.progressView.visibility = View.GONE
            it.loadingInclude.loadingView.visibility = View.GONE
            it.errorView.visibility = View.GONE
        }
    }

    private fun showErrorState() {
        binding?.let {
            it.showcaseView.visibility = View.GONE
            it.progressView.visibility = View.GONE
            it.loadingInclude.loadingView.visibility = View.GONE
            it.errorView.visibility = View.VISIBLE
        }
    }

    private fun showLoadingState() {
        binding?.let {
            it.showcaseView.visibility = View.GONE
            it.progressView.visibility = View.VISIBLE
            it.loadingInclude.loadingView.visibility = View.VISIBLE
            it.errorView.visibility = View.GONE
        }
    }

    /**
     * Unlike the loading state, the showcase stays visible, with the progress and loading views
     * drawn alongside it during a purchase.
     */
    private fun showPurchasingState() {
        binding?.let {
            it.showcaseView.visibility = View.VISIBLE
            it.progressView.visibility = View.VISIBLE
            it.loadingInclude.loadingView.visibility = View.VISIBLE
            it.errorView.visibility = View.GONE
        }
    }

    private fun showNoPhotoState() {
        Logger.error(logTag, "Show no photo")
        // The upload result comes back through the callback registered in onCreate.
        contentUploadLauncher?.launch(Unit)
    }

    private fun showSendPhotoRightButton() {
        binding?.let {
            it.sendPhoto.hide()
            it.sendPhotoRight.show()
        }
    }

    private fun showSendPhotoButton() {
        binding?.let {
            it.sendPhoto.show()
            it.sendPhotoRight.hide()
        }
    }

    private fun updateSelectedPhoto(photoId: Long) {
        logMessage("On photo changed to $photoId")
        binding?.let { binding ->
            val photoAdapter = binding.photoList.adapter as? PhotoAdapter ?: return
            photoAdapter.setSelectedPhoto(photoId)
            // Posted so the scroll check runs after the list has laid out the new selection.
            binding.photoList.post { scrollToPhoto(photoAdapter) }
        }
    }

    // Scrolls only when the selected photo is outside the visible range
    private fun scrollToPhoto(photoAdapter: PhotoAdapter) {
        // For example, with visible items 2 through 5, a selected position of 7 scrolls the list,
        // while position 3 leaves it still.
        binding?.let { binding ->
            val layoutManager = binding.photoList.layoutManager as? LinearLayoutManager ?: return
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            val position = photoAdapter.selectedPosition
            if (position !in first..last) {
                binding.photoList.scrollToPosition(position)
            }
        }
    }

}
