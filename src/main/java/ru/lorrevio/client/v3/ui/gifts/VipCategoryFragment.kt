/*
 * Shows VIP gift products for one recipient. It stores its views in a binding, passes the fragment
 * arguments to a present view model and observes two LiveData streams. The present status switches
 * between a progress view and the content and sets a gender-specific description. The showcase's
 * selected category fills a horizontal product list and reports the chosen product to the
 * presenter. Every selection, the first one or a later tap in the adapter, goes through
 * bindPaymentDescription, which reads the shared advancedPayment flag that showProducts refreshes.
 * The binding is null after onDestroyView, so the UI methods then do nothing.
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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.ITariff
import ru.lorrevio.client.databinding.FragmentV3VipCategoryBinding
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.gifts.model.GiftsShowcaseViewModelOld
import ru.lorrevio.client.v3.mvp.gifts.model.IGiftsShowcaseViewModel
import ru.lorrevio.client.v3.mvp.gifts.model.IVipPresentViewModel
import ru.lorrevio.client.v3.mvp.gifts.model.VipPresentViewModel
import ru.lorrevio.client.v3.mvp.gifts.presenter.IVipCategoryPresenter
import ru.lorrevio.client.v3.mvp.gifts.view.IVipCategoryView
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.FillItemsLayoutManager
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.IProductAdapterResources
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ProductsV2Adapter
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.SpaceItemDecorator
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.gifts.adapter.model.VipCategoryModel

class VipCategoryFragment : MvpSimpleFragment<IVipCategoryPresenter>(), IVipCategoryView {

    /**
     * The view model is created lazily and exposed through the IGiftsShowcaseViewModel
     * interface.
     */
    override val showcaseViewModel: IGiftsShowcaseViewModel by lazy { extractViewModel(GiftsShowcaseViewModelOld::class.java, false) }
    val presentViewModel: IVipPresentViewModel by lazy { extractViewModel(VipPresentViewModel::class.java, false) }
    private var binding: FragmentV3VipCategoryBinding? = null

    /**
     * Refreshed in showProducts from the showcase's presented data and kept unchanged when that
     * data is null; it decides both the description link and the pay button title.
     */
    internal var advancedPayment = false

    private fun logBilling(msg: String) {
        logTraceGroup("Billing", msg)
    }

    private fun observeViewModels() {
        // LOADING shows the progress view; SUCCESS sets the gender text and reveals the content;
        // any other state leaves the screen as it is.
        presentViewModel.getStatus().observe(lifecycleOwner2) {
            when (it.state) {
                LoadingState.LOADING -> {
                    showProgress()
                }
                LoadingState.SUCCESS -> {
                    showGenderDescription(it.statusData)
                    showContent()
                }
                else -> {}
            }
        }

        showcaseViewModel.selectedCategory.observe(lifecycleOwner2) {
            // Only VipCategoryModel selections are handled, and chosenIndex must be a valid index
            // into vipShowcaseProducts.
            if (it is VipCategoryModel) {
                showProducts(it.vipShowcaseProducts, it.chosenIndex)
                presenter.onProductSelected(it.vipShowcaseProducts[it.chosenIndex])
            }
        }
    }


    fun setupRecyclerView() {
        // The same gap is passed to the layout manager and to the decorator as horizontal spacing.
        val productsGap = resources.getDimension(R.dimen.universal_showcase_products_gap).toInt()

        binding?.packsContainer?.let {
            it.layoutManager = FillItemsLayoutManager(it.context, RecyclerView.HORIZONTAL, reverseLayout = false, productsGap)
            it.addItemDecoration(SpaceItemDecorator(productsGap, 0))
            it.setHasFixedSize(true)
        }
    }

    fun showGenderDescription(gender: Gender?) {
        val binding = this.binding
        // A null gender or a missing binding leaves the description untouched, and UNKNOWN hides
        // it.
        if (binding != null && gender != null) {
            when (gender) {
                Gender.UNKNOWN -> binding.presentDescription.setGone()
                Gender.MALE -> binding.presentDescription.setText(getString(R.string.vip_present_description_m))
                Gender.FEMALE -> binding.presentDescription.setText(getString(R.string.vip_present_description_f))
            }
        }
    }

    fun showProducts(products: List<ShowcaseProductPaymentViewModel>, chosenIndex: Int) {
        binding?.let {
            // The flag is updated before the description is bound, so the text and the button
            // title use the current value.
            showcaseViewModel.getPresentedData()?.let {
                advancedPayment = it.advancedPaymentAvailable
            }
            val chosenProduct = products[chosenIndex]
            bindPaymentDescription(chosenProduct, it.getButtonDescription)

            // Term lengths go through the days plural resource, with the count also used as its
            // format argument, e.g. 7 picks the form for 7 and inserts 7.
            val resources = object : IProductAdapterResources {
                override fun formatPrice(termLength: Int): String {
                    return this@VipCategoryFragment.resources.getQuantityString(R.plurals.plurals_days, termLength, termLength)
                }
            }
            // A tap in the adapter takes the same path as the observer's initial selection: rebind
            // the description, then notify the presenter.
            it.packsContainer.adapter = ProductsV2Adapter(products, chosenIndex, resources) { adapterItem ->
                bindPaymentDescription(adapterItem, it.getButtonDescription)
                presenter.onProductSelected(adapterItem)
            }
            // The cache size equals the product count, so views for every item stay cached.
            it.packsContainer.setItemViewCacheSize(products.size)
        }
    }

    private fun bindPaymentDescription(product: ShowcaseProductPaymentViewModel, textView: TextView) {
        val paymentType = product.paymentType
        logBilling("Product payment type=$paymentType, advancedPayment=$advancedPayment")

        // Only INSTANT tariffs carry a description; for any other tariff the text view is hidden.
        var descriptionText: String? = if (product.tariffType == ITariff.Type.INSTANT) {
            product.paymentFlowDescription
        } else {
            null
        }

        // This runs before the early return, so the button title changes even when the description
        // is hidden.
        updatePayButtonTitle(product)

        if (descriptionText == null) {
            textView.setGone()
            return
        }

        // Worked lengths: description "X" becomes "X. " (length 3). A link text "Y." (length 2)
        // gives a span from 3 to 3+2-1=4, so only "Y" is clickable and the trailing period is not.
        if (advancedPayment) descriptionText += ". "

        val moreButtonTitleText = if (advancedPayment) "${getString(R.string.payment_type_another)}." else null
        if (moreButtonTitleText == null) {
            textView.text = descriptionText
            textView.show()
        } else {
            val spannable: Spannable = SpannableStringBuilder(descriptionText + moreButtonTitleText)
            val clickListener: ClickableSpan =
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Unlike the main button, the link starts the purchase with
                        // advancedPayment set to true.
                        presenter.onPurchaseClick(advancedPayment = true)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The default link styling applies except for the underline.
                        ds.isUnderlineText = false
                    }
                }

            spannable.setSpan(
                clickListener,
                descriptionText.length,
                descriptionText.length + moreButtonTitleText.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            with(textView) {
                // Without LinkMovementMethod the ClickableSpan gets no taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = spannable
                show()
            }
        }
    }

    fun updatePayButtonTitle(selectedProduct: ShowcaseProductPaymentViewModel?) {
        binding?.getButton?.let {
            it.text = when {
                // The price title appears only for an INSTANT tariff without advanced payment and
                // not paid in coins. Any other case, including a null product, uses the generic
                // send-VIP title.
                selectedProduct != null && selectedProduct.tariffType == ITariff.Type.INSTANT && !advancedPayment &&
                        selectedProduct.paymentType != IInstantPayment.PaymentType.Coins -> {
                    getString(R.string.mobile_payment_button_title, selectedProduct.price)
                }
                else -> {
                    getString(R.string.gift_showcase_send_vip_button)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentV3VipCategoryBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are no longer held once destroyed, and every binding?.let block becomes a no-op.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments reach the present view model before the observers are attached.
        presentViewModel.bindArguments(arguments)
        observeViewModels()

        setupRecyclerView()

        binding?.let {
            it.anonymousSwitch.setOnCheckedChangeListener { _, isChecked ->
                presenter.setIsAnonymous(isChecked)
            }

            it.getButton.setOnClickListener {
                // The main button calls onPurchaseClick with its default argument.
                presenter.onPurchaseClick()
            }
        }
    }

    private fun showContent() {
        binding?.let {
            it.pageProgress.progressAnim.setGone()
            it.content.show()
        }
    }

    private fun showProgress() {
        binding?.let {
            it.content.setGone()
            it.pageProgress.progressAnim.show()
        }
    }

    companion object {

        private val TAG = VipCategoryFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(recipientId: Long) =
            VipCategoryFragment()
                .apply {
                    val bundle = Bundle()
                    // The recipient id is written into the bundle through
                    // VipPresentViewModel.BundleOptions.
                    applyBundleOptions(bundle, recipientId)
                    arguments = bundle
                }

        fun getTag() = TAG
    }

    private fun applyBundleOptions(args: Bundle?, recipientId: Long?) {
        // A null bundle is skipped, and nothing is stored.
        args?.let { with(VipPresentViewModel.BundleOptions) { it.recipientId = recipientId } }
    }
}
