/*
 * Shows one gift category as a horizontal gift list with a message field, an anonymous switch, two
 * send buttons and a payment description line. User input (gift taps, message text, the switch and
 * both send buttons) goes to the presenter. The showcase view model's LiveData drives the screen
 * back: gift list contents, selected-gift scrolling, payment text, button enabling and which
 * button block is visible. Work that needs measured views, such as sizing list cells and scrolling
 * to a gift, runs at once if the view is already laid out; otherwise it waits for a one-shot
 * layout listener. The binding is cleared in onDestroyView, so every callback reads it afresh and
 * does nothing when it is null.
 */
package ru.lorrevio.client.v3.ui.gifts

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.ITariff
import ru.lorrevio.client.databinding.FragmentV3GiftsCategoryBinding
import ru.lorrevio.client.ui.adapter.HorizontalSpaceItemDecoration
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Int
import ru.lorrevio.client.v3.mvp.gifts.model.GiftsShowcaseViewModelOld
import ru.lorrevio.client.v3.mvp.gifts.model.IGiftsShowcaseViewModel
import ru.lorrevio.client.v3.mvp.gifts.presenter.IGiftsCategoryPresenter
import ru.lorrevio.client.v3.mvp.gifts.view.IGiftsCategoryView
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.gifts.adapter.GiftsListShowcaseAdapter
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftCategoryModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftProduct
import ru.lorrevio.client.v3.ui.gifts.adapter.model.list.GiftsListElement
import ru.lorrevio.client.v3.ui.gifts.adapter.model.list.ListElementSize

class GiftsCategoryFragment : MvpSimpleFragment<IGiftsCategoryPresenter>(), IGiftsCategoryView {
    companion object {
        val TAG: String = GiftsCategoryFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(startingGiftId: Int?): GiftsCategoryFragment {
            val fragment = GiftsCategoryFragment()
            val bundle = Bundle()
            // The bundle is attached before it is filled, which works because the fragment holds
            // the same Bundle object that is written on the next line.
            fragment.arguments = bundle
            with(BundleOptions) { bundle.argGiftId = startingGiftId }
            return fragment
        }

        object BundleOptions {
            /**
             * The argGiftId extension exists only inside BundleOptions, so both writer and reader
             * must enter it with with(BundleOptions); storage is delegated to BundleExtra.Int.
             */
            var Bundle.argGiftId: Int? by BundleExtra.Int()
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so callbacks that outlive the view, such as
     * posted runnables and observers bound to asLifecycle(), must go through a null check.
     */
    private var binding: FragmentV3GiftsCategoryBinding? = null

    /**
     * Created on first access; observeModel casts this value to GiftsShowcaseViewModelOld to reach
     * visibilityEvent, so that cast depends on this instance.
     */
    override val showcaseViewModel: IGiftsShowcaseViewModel by lazy {
        extractViewModel(GiftsShowcaseViewModelOld::class.java, false)
    }

    override val insetsStrategy = Insets.defaultStrategy()

    /**
     * The adapter is a fragment field, so it outlives view recreation; its size, elements,
     * selectedId and onGiftClick are all assigned later from this class.
     */
    private var adapter = GiftsListShowcaseAdapter()
    /**
     * Copied from the presented showcase whenever the selected gift changes, and read only by
     * bindPaymentInfo to decide whether to append the clickable alternative-payment text.
     */
    private var advancedPayment = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewBinding = FragmentV3GiftsCategoryBinding.inflate(inflater, container, false)
        binding = viewBinding

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Hides the soft keyboard through the message field's window token so it does not stay open
     * while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        binding?.giftMessage?.let {
            MambaUiUtils.hideSoftInputFromWindow(activity, it.windowToken)
        }
    }

    /**
     * Every resume shows the bottom button block and hides the right send button, whatever the
     * last visibility event said.
     */
    override fun onResume() {
        super.onResume()
        showButtonBlock()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The starting gift reaches the presenter before the binding check, so it is passed on
        // even if there is no binding.
        val startingGiftId = with(Companion.BundleOptions) { arguments?.argGiftId }
        presenter.setStartingGift(startingGiftId)

        val binding = binding ?: return

        // A horizontal list that caches up to five off-screen item views, with spacing equal to
        // the photo item margin between items.
        with(binding.giftsList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setItemViewCacheSize(5)
            addItemDecoration(
                HorizontalSpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.universal_photo_item_margin)
                )
            )
            adapter = this@GiftsCategoryFragment.adapter
        }

        with(binding.giftMessage) {
            // The counter shows whatever string the message field reports at its character limit
            // callback, unchanged.
            setCharsLimitListener { updateCharsCounter(binding, it) }
            setTextChangedListener(::onGiftMessageInput)
        }
        with(binding.anonymousSwitch) { setOnCheckedChangeListener(::onAnonymousChanged) }

        binding.sendGift.setOnClickListener(::onSendClick)
        binding.sendGiftRight.setOnClickListener(::onSendRightClick)

        // If the view is already measured, the cell size is computed at once. Example:
        // measuredWidth 1080, itemMargin 12 and sidePadding 16 give 1080 − 24 + 16 = 1072, passed
        // with 2.5 to ListElementSize.create.
        if (view.isLaidOut && !view.isLayoutRequested) {
            val sidePadding =
                resources.getDimensionPixelSize(R.dimen.universal_side_padding)
            val itemMargin =
                resources.getDimensionPixelSize(R.dimen.universal_photo_item_margin)
            val width = view.measuredWidth - itemMargin * 2 + sidePadding
            adapter.size = ListElementSize.create(width, 2.5)
        } else {
            // Otherwise the same width is computed on the first layout change; the listener
            // removes itself first, so it runs only once.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val sidePadding =
                        resources.getDimensionPixelSize(R.dimen.universal_side_padding)
                    val itemMargin =
                        resources.getDimensionPixelSize(R.dimen.universal_photo_item_margin)
                    val width = view.measuredWidth - itemMargin * 2 + sidePadding
                    adapter.size = ListElementSize.create(width, 2.5)
                }
            })
        }


        adapter.onGiftClick = ::onGiftClicked

        // Observation starts last, so the first LiveData values find the adapter, its size and the
        // click handlers already in place.
        observeModel()
    }

    private fun updateCharsCounter(binding: FragmentV3GiftsCategoryBinding, it: String) {
        binding.charCounter.text = it
    }

    private fun onGiftMessageInput(it: String) {
        presenter.onGiftMessageChange(it)
    }

    private fun onAnonymousChanged(button: CompoundButton, isChecked: Boolean) {
        presenter.setIsAnonymous(isChecked)
    }

    /**
     * Looks up the scroll container in the parent fragment's view. When its content overflows, the
     * message field wraps its content; otherwise the field takes the fixed greeting height.
     * Without a binding it returns early.
     */
    private fun updateScrollHeight(): Unit = with(binding ?: return) {
        val layoutParams = giftMessage.layoutParams
        val scrollView = parentFragment?.view?.findViewById<ScrollView>(R.id.scroll_container)
        if (isContentOverflowing(scrollView)) {
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams?.height =
                resources.getDimension(R.dimen.universal_showcase_greeting_height).toInt()
        }
        giftMessage.layoutParams = layoutParams
    }

    /**
     * With no scroll container it reports no overflow. Otherwise it compares the viewport height
     * with the first child's height plus vertical padding. Example: height 1200, child 1150 and
     * padding 30 + 30 give 1210, which is more than 1200, so the content overflows.
     */
    private fun isContentOverflowing(scrollView: ScrollView?): Boolean {
        if (scrollView == null) return false

        val child = scrollView.getChildAt(0)
        val contentHeight = child.height

        return scrollView.height < (contentHeight + scrollView.paddingTop + scrollView.paddingBottom)
    }

    /**
     * Both send buttons take the same purchase path, with no argument passed to onPurchase.
     */
    private fun onSendClick(view: View) = purchase()

    private fun onSendRightClick(view: View) = purchase()

    private fun purchase() {
        presenter.onPurchase()
    }

    private fun onGiftClicked(it: GiftProduct) {
        presenter.onGiftSelected(it)
    }

    /**
     * An empty list is logged and then ignored, so the adapter keeps its previous elements and no
     * height update is scheduled.
     */
    fun populateGifts(gifts: List<GiftsListElement>) {
        logBillingMessage("Populate ${gifts.size} gifts")

        if (gifts.isEmpty()) return

        adapter.elements = gifts
        scheduleHeightUpdate()
    }

    /**
     * Marks the gift as selected even when there is no binding. It then finds the top-level index
     * of the element that is the gift or the subcategory holding it, and scrolls just enough to
     * show it.
     */
    fun scrollToGift(gift: GiftProduct) {
        adapter.selectedId = gift.giftId
        val binding = binding ?: return
        val listView = binding.giftsList
        if (listView.isLaidOut && !listView.isLayoutRequested) {
            val giftsList = showcaseViewModel.giftsList.value ?: return

            val elementIndex = giftsList.indexOfFirst {
                when (it) {
                    is GiftsListElement.Gift -> it.gift.giftId == gift.giftId
                    is GiftsListElement.Subcategory -> it.gifts.any { it.giftId == gift.giftId }
                }
            }
            if (elementIndex < 0) return
            val element = giftsList[elementIndex]

            val layoutManager = listView.layoutManager as? LinearLayoutManager ?: return

            when (element) {
                is GiftsListElement.Gift -> {
                    // findFirst/LastCompletelyVisibleItemPosition return RecyclerView.NO_POSITION
                    // (-1) when no item is fully visible; the range is then -1..-1, which a found
                    // index of 0 or more is never in, so the list scrolls.
                    val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (elementIndex in firstVisible..lastVisible) {
                        // already visible
                    } else {
                        listView.smoothScrollToPosition(elementIndex)
                    }
                }

                is GiftsListElement.Subcategory -> {
                    // Inside a subcategory the row is split evenly between its gifts. Example: row
                    // x 300.4 rounds to 300, width 600 and 3 gifts give cells of 200; inner index
                    // 2 gives startX 700 and endX 900, and with a list width of 800 the list
                    // scrolls right by 100.
                    val itemView = layoutManager.findViewByPosition(elementIndex) ?: return
                    val size = adapter.size
                    val galleryWidth = size.listWidth
                    val innerElementIndex = element.gifts.indexOfFirst { it.giftId == gift.giftId }
                    val elementWidth = itemView.width / element.gifts.size
                    val startX = itemView.x.roundToInt() + innerElementIndex * elementWidth
                    val endX = startX + elementWidth

                    // A negative start means the cell is cut off on the left, so scrolling by
                    // startX moves it to the left edge; a cut-off right edge scrolls by just the
                    // overflow.
                    if (startX < 0) {
                        listView.smoothScrollBy(startX, 0)
                    } else if (endX > galleryWidth) {
                        listView.smoothScrollBy(endX - galleryWidth, 0)
                    }
                }
            }
        } else {
            // Before layout, the same lookup and scroll run once on the list's first layout
            // change. The listener removes itself first and re-reads the gift list then, because
            // it may have changed meanwhile.
            listView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view?.removeOnLayoutChangeListener(this)
                    val giftsList = showcaseViewModel.giftsList.value ?: return

                    val elementIndex = giftsList.indexOfFirst {
                        when (it) {
                            is GiftsListElement.Gift -> it.gift.giftId == gift.giftId
                            is GiftsListElement.Subcategory -> it.gifts.any { it.giftId == gift.giftId }
                        }
                    }
                    if (elementIndex < 0) return
                    val element = giftsList[elementIndex]

                    val layoutManager = listView.layoutManager as? LinearLayoutManager ?: return

                    when (element) {
                        is GiftsListElement.Gift -> {
                            val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                            val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                            if (elementIndex in firstVisible..lastVisible) {
                                // already visible
                            } else {
                                listView.smoothScrollToPosition(elementIndex)
                            }
                        }

                        is GiftsListElement.Subcategory -> {
                            val itemView = layoutManager.findViewByPosition(elementIndex) ?: return
                            val size = adapter.size
                            val galleryWidth = size.listWidth
                            val innerElementIndex =
                                element.gifts.indexOfFirst { it.giftId == gift.giftId }
                            val elementWidth = itemView.width / element.gifts.size
                            val startX = itemView.x.roundToInt() + innerElementIndex * elementWidth
                            val endX = startX + elementWidth

                            if (startX < 0) {
                                listView.smoothScrollBy(startX, 0)
                            } else if (endX > galleryWidth) {
                                listView.smoothScrollBy(endX - galleryWidth, 0)
                            }
                        }
                    }
                }

            })
        }
    }

    /**
     * Used on resume and when the visibility event is false: hides the right send button, fades in
     * the bottom block and spacer, then refreshes the message field height.
     */
    private fun showButtonBlock(): Unit = with(binding ?: return) {
        sendGiftRight.setGone()
        buttonBlock.showView()
        bottomSpace.showView()
        scheduleHeightUpdate()
    }

    /**
     * The reverse of showButtonBlock: hides the bottom block at once and shows the right send
     * button instead.
     */
    private fun hideButtonBlock(): Unit = with(binding ?: return) {
        buttonBlock.hideView()
        bottomSpace.hideView()
        sendGiftRight.show()
        scheduleHeightUpdate()
    }

    /**
     * Tablets skip the message-height logic entirely. Otherwise the update is posted on the gifts
     * list instead of running at once, and nothing happens if the list view is gone.
     */
    private fun scheduleHeightUpdate() {
        if (MambaApplication.isTablet()) return
        binding?.giftsList?.post(::updateScrollHeight)
    }

    /**
     * Observers with viewLifecycleOwner stop with the view; those with asLifecycle() guard the
     * binding with ?.apply or reach it through methods that return early without one.
     */
    private fun observeModel() = with(showcaseViewModel) {
        selectedProduct.observe(viewLifecycleOwner, Observer { product ->
            val currentBinding = binding ?: return@Observer
            // Selected products that are not GiftProduct are ignored. The payment line is rebound
            // only when presented showcase data exists; advancedPayment is updated first because
            // bindPaymentInfo reads it.
            val productToShow = product as? GiftProduct ?: return@Observer
            productToShow.let { scrollToGift(it) }

            showcaseViewModel.getPresentedData()?.let { showcase ->
                logBillingMessage("Selected gift changed: $product. Update with new presented showcase.")
                advancedPayment = showcase.advancedPaymentAvailable
                bindPaymentInfo(productToShow, currentBinding.getBtnDescription)
            }
        })
        message.observe(viewLifecycleOwner, Observer { message ->
            val currentBinding = binding ?: return@Observer
            // Skips equal text, so input echoed back through the presenter and model does not
            // rewrite the field and fire onGiftMessageInput again.
            if (message != null && !message.contentEquals(currentBinding.giftMessage.text.toString())) {
                currentBinding.giftMessage.setText(message)
            }
        })
        anonymous.observe(viewLifecycleOwner, Observer { isAnonymous ->
            val currentBinding = binding ?: return@Observer
            // Sets the switch only when its state differs, so the model echo does not call
            // onAnonymousChanged again.
            if (isAnonymous != null && isAnonymous != currentBinding.anonymousSwitch.isChecked) {
                currentBinding.anonymousSwitch.isChecked = isAnonymous
            }
        })
        selectedCategory.observe(viewLifecycleOwner, Observer { category ->
            if (category is GiftCategoryModel) presenter.selectCategoryModel(category)
        })
        // A purchase issue enables both send buttons again after purchaseRequest disabled them,
        // whatever the issue value is.
        purchaseIssue.observe(viewLifecycleOwner, Observer { issue ->
            this@GiftsCategoryFragment.binding?.apply {
                sendGift.isEnabled = true
                sendGiftRight.isEnabled = true
            }
        })
        // Disables both send buttons when a purchase is requested, so another send cannot start
        // until purchaseIssue enables them again.
        purchaseRequest.observe(asLifecycle(), Observer {
            this@GiftsCategoryFragment.binding?.apply {
                sendGift.isEnabled = false
                sendGiftRight.isEnabled = false
            }
        })
        giftsList.observe(asLifecycle(), Observer { gifts ->
            populateGifts(gifts)
        })
        (showcaseViewModel as GiftsShowcaseViewModelOld).visibilityEvent.observe(asLifecycle(), Observer { isVisible ->
            if (MambaApplication.isTablet()) return@Observer

            // On phones, true swaps the bottom button block for the right send button, and false
            // restores the bottom block.
            if (isVisible) {
                hideButtonBlock()
            } else {
                showButtonBlock()
            }
        })
    }

    /**
     * Makes the view visible and fades its alpha to 1 over 200 ms, clearing any previous animator
     * listener.
     */
    private fun View.showView() {
        visibility = View.VISIBLE
        animate()
            .alpha(1f)
            .setDuration(200)
            .setListener(null)
    }

    /**
     * Sets alpha to 0 before hiding, so the next showView fades in from fully transparent.
     */
    private fun View.hideView() {
        alpha = 0f
        visibility = View.GONE
    }

    /**
     * The send button text is refreshed on every call. A description exists only for INSTANT
     * tariffs and the line is hidden otherwise. With advancedPayment, ". " and the
     * alternative-payment string plus "." are appended, and that string is clickable and calls
     * onPurchase(true).
     */
    fun bindPaymentInfo(
        product: ShowcaseProductPaymentViewModel,
        textView: TextView
    ) {
        val paymentType = product.paymentType
        logBillingMessage("Product payment type=$paymentType, advancedPayment=$advancedPayment")
        val isAdvancedPayment = advancedPayment
        val tariffType = product.tariffType
        var message =
            if (tariffType == ITariff.Type.INSTANT) product.paymentFlowDescription else null
        updateSendButtonText()

        if (message == null) {
            textView.setGone()
            return
        }

        if (isAdvancedPayment) message += ". "

        val anotherOption = if (isAdvancedPayment) getString(R.string.payment_type_another) + "." else null

        if (anotherOption == null) {
            textView.text = message
            textView.show()
            return
        }

        val fullText = message + anotherOption
        val spannableString = SpannableStringBuilder(fullText)

        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.onPurchase(true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // The span ends one character early so the final "." is left out. Example: message length
        // 13 after ". " and an option length of 10 give a span over [13, 22).
        spannableString.setSpan(
            clickable,
            message.length,
            message.length + anotherOption.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.apply {
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the
            // alternative option would not respond.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
            show()
        }
    }

    /**
     * Shows the price title only for an INSTANT tariff not paid in coins. A null product has a
     * null tariff type, which is never INSTANT, so it gets the generic send title.
     */
    private fun updateSendButtonText() {
        val product = showcaseViewModel.selectedProduct.value
        binding?.let { b ->
            val price = product?.price
            val isInstantBought =
                product?.tariffType == ITariff.Type.INSTANT && product.paymentType != IInstantPayment.PaymentType.Coins
            val buttonText = if (isInstantBought) {
                getString(R.string.mobile_payment_button_title, price)
            } else {
                getString(R.string.gift_showcase_send_button)
            }
            b.sendGift?.text = buttonText
        }
    }

    /**
     * Writes to the "Billing" trace group, tagged with this fragment.
     */
    private fun logBillingMessage(message: String) {
        logTraceGroup(this, "Billing", message)
    }
}
