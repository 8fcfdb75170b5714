/*
 * Hosts a gift showcase screen whose inputs travel in its arguments bundle, written by newInstance
 * and read back through the BundleOptions extension properties. onCreate passes the recipient,
 * event source and caller to the presenter. onViewCreated wires the keyboard listener, tab
 * listener and toolbar, then observes the view model, whose category, view-state, issue and
 * purchase streams become tabs, panel visibility, notices and presenter calls. Choosing a tab
 * swaps a child fragment into showcase_container through the FragmentNavigator. The binding exists
 * only between onCreateView and onDestroyView, so every view helper returns early while it is
 * null.
 */
package ru.lorrevio.client.v3.ui.gifts

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.FragmentV3GiftsShowcaseBinding
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.view.menu.bottombar.OnTabSelectListener
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.widget.CenteredImageSpan
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Int
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.extension.delegate.bundle.base.String
import ru.lorrevio.client.v3.mvp.gifts.model.GiftsShowcaseViewModelOld
import ru.lorrevio.client.v3.mvp.gifts.model.IGiftsShowcaseViewModel
import ru.lorrevio.client.v3.mvp.gifts.model.IGiftsShowcaseViewModel.PurchaseIssue
import ru.lorrevio.client.v3.mvp.gifts.model.IGiftsShowcaseViewModel.ViewState
import ru.lorrevio.client.v3.mvp.gifts.presenter.IGiftsShowcasePresenter
import ru.lorrevio.client.v3.mvp.gifts.view.IGiftsShowcaseView
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftCategoryModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.ICategoryModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.VipCategoryModel
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class GiftsShowcaseFragmentOld : MvpSimpleFragment<IGiftsShowcasePresenter>(), IGiftsShowcaseView {

    /**
     * Lateinit and read only by showNotice, so injection must happen before the first purchase
     * issue arrives, or the access throws.
     */
    @Inject lateinit var noticeInteractor: NoticeInteractor

    /**
     * Assigned in onViewCreated before the tab listener is attached, because that listener calls
     * replaceFragment on it.
     */
    private lateinit var fragmentNavigator: FragmentNavigator

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not hold views
     * after the view is destroyed.
     */
    private var binding: FragmentV3GiftsShowcaseBinding? = null

    /**
     * The view model is created on first access, which is the first showcaseViewModel read.
     */
    private val viewModel by lazy {
        createViewModel()
    }

    companion object {

        @JvmStatic
        fun newInstance(recipientId: Long,
                        eventSource: CoubstatFromEvent,
                        stopChatText: String?,
                        openVipPresent: Boolean,
                        startingGiftId: Int?,
                        salesCaller: SalesCaller?): GiftsShowcaseFragmentOld {
            return GiftsShowcaseFragmentOld().apply {
                // Each parameter is written through its BundleOptions delegate; a null salesCaller
                // writes nothing, because SerializableBundleDelegate skips null values.
                arguments = Bundle().also { bundle ->
                    with(BundleOptions) {
                        bundle.argRecipientId = recipientId
                        bundle.argEventSource = eventSource
                        bundle.argStopChatText = stopChatText
                        bundle.argOpenVipPresent = openVipPresent
                        bundle.argGiftId = startingGiftId
                        bundle.caller = salesCaller
                    }
                }
            }
        }

        val TAG: String = GiftsShowcaseFragmentOld::class.java.simpleName

        // Fragment arguments; keys are derived from this object's class name and the property names
        object BundleOptions {
            /**
             * -1L is the default handed to the delegate for a bundle that lacks the recipient.
             */
            var Bundle.argRecipientId: Long by BundleExtra.Long(defaultValue = -1L)
            /**
             * An absent or unreadable entry yields CoubstatFromEvent.default() instead of null.
             */
            var Bundle.argEventSource: CoubstatFromEvent by ParcelableBundleDelegate(defaultValue = CoubstatFromEvent.default())
            var Bundle.argStopChatText: String? by BundleExtra.String()
            var Bundle.argOpenVipPresent: Boolean by BundleExtra.Boolean(defaultValue = false)
            var Bundle.argGiftId: Int? by BundleExtra.Int()
            /**
             * Reads as null when newInstance was given no caller, since nothing was stored under
             * this key.
             */
            var Bundle.caller: SalesCaller? by SerializableBundleDelegate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, setParams is never called and the presenter keeps whatever state it
        // had.
        arguments?.let { args ->
            args.run {
                with(BundleOptions) {
                    presenter.setParams(argRecipientId, argEventSource, caller)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentV3GiftsShowcaseBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keyboard visibility changes go to onInsetsChanged, which forwards them to the view
        // model.
        insetsController?.setVisibilityListener(::onInsetsChanged)

        fragmentNavigator = FragmentNavigator(childFragmentManager, getContainerId())

        binding?.categoriesTabs?.addOnTabSelectedListener(object : OnTabSelectListener, TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab, or one whose tag is not a category model, is ignored.
                val categoryModel = tab?.tag as? ICategoryModel ?: return
                if (categoryModel is GiftCategoryModel) {
                    presenter.onGiftCategorySelected(categoryModel)
                    // Gift categories receive the starting gift id and VIP categories receive the
                    // recipient id; both replace whatever occupies showcase_container.
                    arguments?.let { args ->
                        fragmentNavigator.replaceFragment(GiftsCategoryFragment.newInstance(
                                args.run {
                                    with(BundleOptions) {
                                        argGiftId
                                    }
                                }
                        ),
                                GiftsCategoryFragment.TAG, R.id.showcase_container)
                    }
                } else if (categoryModel is VipCategoryModel) {
                    presenter.onVipCategorySelected(categoryModel)
                    arguments?.let { args ->
                        fragmentNavigator.replaceFragment(VipCategoryFragment.newInstance(
                                args.run {
                                    with(BundleOptions) {
                                        argRecipientId
                                    }
                                }
                        ),
                                VipCategoryFragment.getTag(), R.id.showcase_container)
                    }
                }
            }

            // Reselecting the current tab does nothing, so the child fragment is not rebuilt.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // observeViewModel runs last, so tabs arriving from categories find the listener and the
        // navigator already in place.
        showChatBlock()
        initToolbar(view)
        observeViewModel()
    }

    /**
     * Consumes the click only for the diamonds item; any other item returns false and stays
     * unhandled.
     */
    private fun handleDiamondsMenuItem(item: MenuItem) = if (item.itemId == R.id.menu_item_diamond) {
        presenter.onDiamondsOpen()
        true
    } else {
        false
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        getToolbar()?.apply {
            setTitle(R.string.gift_showcase_activity_title)
            inflateMenu(R.menu.menu_diamonds)
            setOnMenuItemClickListener(::handleDiamondsMenuItem)
        }
    }

    private fun observeViewModel() {
        // purchaseRequest uses lifecycleOwner2, while the other three streams are bound to the
        // view lifecycle.
        with(showcaseViewModel) {
            categories.observe(viewLifecycleOwner, ::populateTabs)
            viewState.observe(viewLifecycleOwner, ::onViewStateChanged)
            purchaseIssue.observe(viewLifecycleOwner, ::onPurchaseIssueChanged)
            purchaseRequest.observe(lifecycleOwner2, ::onPurchaseResult)
        }
    }

    private fun populateTabs(categoryList: List<ICategoryModel>) {
        val tabs = binding?.categoriesTabs ?: return
        // Old tabs are cleared first, so a repeated categories emission replaces the tabs instead
        // of appending to them.
        tabs.removeAllTabs()

        // Preselect the VIP tab (last one) or the category holding the requested gift
        val initialTabIndex = arguments?.let { args ->
            when {
                args.run {
                    with(BundleOptions) {
                        argOpenVipPresent
                    }
                } -> categoryList.size - 1
                args.run {
                    with(BundleOptions) {
                        argGiftId
                    }
                } != null -> categoryList.indexOfFirst {
                    it.containsGift(args.run {
                        with(BundleOptions) {
                            argGiftId
                        }
                    } ?: 0)
                }.run { if (this >= 0) this else 0 }
                else -> null
            }
        } ?: 0

        categoryList.forEach { categoryModel ->
            tabs.newTab().apply {
                text = categoryModel.name
                tag = categoryModel
            }.let {
                // Only the tab at initialTabIndex is added as selected, which fires onTabSelected
                // and loads that category; an empty list with the VIP flag gives -1, so no tab is
                // selected.
                tabs.addTab(it, (categoryList.indexOf(categoryModel) == initialTabIndex))
            }
        }
    }

    private fun onViewStateChanged(state: ViewState) = renderViewState(state)

    private fun onPurchaseIssueChanged(issue: PurchaseIssue) = handleIssue(issue)

    private fun onPurchaseResult(result: Boolean) {
        presenter.onPurchase(result)
    }

    /**
     * keyboardShown goes straight to setVisibility without a check on view state.
     */
    private fun onInsetsChanged(keyboardShown: Boolean) {
        viewModel.setVisibility(keyboardShown)
    }

    fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * Only the error text stays visible; the content, overlay and spinner are hidden.
     */
    private fun showErrorState() {
        val ui = binding ?: return
        ui.fragmentContainer.visibility = View.GONE
        ui.actionOverlay.visibility = View.GONE
        ui.pageProgress.progressBar.visibility = View.GONE
        ui.errorText.visibility = View.VISIBLE
    }

    /**
     * Content stays visible under the overlay and spinner, so the page remains on screen while a
     * purchase runs.
     */
    private fun showPurchasingState() {
        val ui = binding ?: return
        ui.fragmentContainer.visibility = View.VISIBLE
        ui.actionOverlay.visibility = View.VISIBLE
        ui.pageProgress.progressBar.visibility = View.VISIBLE
        ui.errorText.visibility = View.GONE
    }

    /**
     * The content is hidden while the overlay and spinner show.
     */
    private fun showLoadingState() {
        val ui = binding ?: return
        ui.fragmentContainer.visibility = View.GONE
        ui.actionOverlay.visibility = View.VISIBLE
        ui.pageProgress.progressBar.visibility = View.VISIBLE
        ui.errorText.visibility = View.GONE
    }

    fun showChatBlock() {
        val stopChatText = arguments?.let { args ->
            args.run {
                with(BundleOptions) {
                    argStopChatText
                }
            }
        }

        // A null or empty text leaves the chat block as the layout declares it.
        if (!stopChatText.isNullOrEmpty()) {
            val ui = binding ?: return
            ui.blockChat.show()

            // Leading spaces leave room for the attention icon span
            val spannableText = SpannableStringBuilder("  $stopChatText")
            context?.let {
                // The icon span covers only index 0 to 1, the first space; the second space is
                // kept as a gap before the text. Without a context, the text is shown without the
                // icon.
                spannableText.setSpan(CenteredImageSpan(it, R.drawable.ic_attention_active), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            ui.blockChatText.text = spannableText
        }
    }

    /**
     * Exposes the lazily created view model through the view interface; reading it, or a keyboard
     * change, creates the view model.
     */
    override val showcaseViewModel: IGiftsShowcaseViewModel
        get() = viewModel

    /**
     * Used as an expression, so the when must cover every PurchaseIssue. MARKET_UNAVAILABLE and
     * MARKET_CONNECTION show the same message.
     */
    fun getIssueMessage(type: PurchaseIssue): String = when (type) {
        PurchaseIssue.MARKET_UNAVAILABLE -> getString(R.string.payment_market_connection_issue)
        PurchaseIssue.SERVICE_FORBIDDEN -> getString(R.string.payment_service_forbidden_issue)
        PurchaseIssue.UNKNOWN -> getString(R.string.payment_unknown_error)
        PurchaseIssue.PLACE_ORDER -> getString(R.string.payment_place_order_error)
        PurchaseIssue.PAYMENT -> getString(R.string.payment_request_payment_error)
        PurchaseIssue.MARKET_CONNECTION -> getString(R.string.payment_market_connection_issue)
        PurchaseIssue.FINALIZE -> getString(R.string.payment_finalize_payment_error)
        PurchaseIssue.PENDING_PURCHASE -> getString(R.string.pending_payment_notice_message)
    }

    /**
     * Only PENDING_PURCHASE gets its own title; every other issue shares the generic payment error
     * title.
     */
    fun getIssueTitle(type: PurchaseIssue): String = when (type) {
        PurchaseIssue.PENDING_PURCHASE -> getString(R.string.pending_payment_notice_title)
        else -> getString(R.string.payment_error_title)
    }

    fun showNotice(type: PurchaseIssue) {
        val msg = "Notice error $type"
        logDebug(msg)
        // When the fragment is detached, the issue is only logged and no notice is shown.
        activity?.let {
            noticeInteractor.showNoticeOfType(it, getIssueTitle(type), getIssueMessage(type))
        }
    }

    private fun createViewModel(): GiftsShowcaseViewModelOld = extractViewModel(GiftsShowcaseViewModelOld::class.java, false)

    fun handleIssue(type: PurchaseIssue) {
        // Market unavailable and service forbidden close the screen through the activity's back
        // handling; every other issue stays on the screen as a notice.
        when (type) {
            PurchaseIssue.MARKET_UNAVAILABLE,
            PurchaseIssue.SERVICE_FORBIDDEN -> goBack()
            else -> showNotice(type)
        }
    }

    fun renderViewState(state: ViewState) {
        when (state) {
            ViewState.SHOWCASE -> {
                // prepareShowcases runs on every SHOWCASE emission, not only the first.
                presenter.prepareShowcases()
                showShowcaseState()
            }
            ViewState.LOADING -> showLoadingState()
            ViewState.ERROR -> showErrorState()
            ViewState.PURCHASING -> showPurchasingState()
        }
    }

    /**
     * The content is shown with the overlay, spinner and error text hidden.
     */
    fun showShowcaseState() {
        val ui = binding ?: return
        ui.fragmentContainer.visibility = View.VISIBLE
        ui.actionOverlay.visibility = View.GONE
        ui.pageProgress.progressBar.visibility = View.GONE
        ui.errorText.visibility = View.GONE
    }
}
