/*
 * Starts a purchase of the trial product passed in the fragment's arguments and shows its progress
 * on screen. Once the view exists, the fragment binds the view model's sale flow to the
 * saved-state owner, observes its loading state and purchase issues, then reads the product and
 * hands it to the view model. A missing product sends the user back. Loading state switches
 * between a progress animation and an error layout whose retry button repeats the load, while each
 * purchase issue either shows a titled notice or, for an unavailable market, leaves the screen.
 */
package ru.lorrevio.client.v3.ui.trial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.databinding.FragmentTrialProductBinding
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.mvp.sales.model.IPurchaseIssue
import ru.lorrevio.client.v3.mvp.trial.model.TrialProduct
import ru.lorrevio.client.v3.mvp.trial.model.TrialProductViewModel
import ru.lorrevio.client.v3.mvp.trial.view.ITrialProductView
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Fragment to instantiate product trial for specific [TrialProduct]. Simply,
 * creates a [TrialProductViewModel] & starts sale process.
 */
class TrialProductFragment : MvpFragment(), ITrialProductView {

    /**
     * Used by showPurchasingNotice to display the titled notice; as a lateinit it must be injected
     * before any purchase issue arrives.
     */
    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    companion object {

        @JvmStatic
        fun newInstance(trialProduct: TrialProduct?): TrialProductFragment {
            val fragment = TrialProductFragment()
            val arguments = Bundle()
            // The product extension property is visible only inside this scope, so the write goes
            // through the Parcelable bundle delegate.
            with(BundleOptions) {
                arguments.product = trialProduct
            }
            fragment.arguments = arguments
            return fragment
        }

        object BundleOptions {
            /**
             * newInstance writes the product through this property and loadProductFromArguments
             * reads it back the same way, so both sides stay in step.
             */
            var Bundle.product: TrialProduct? by BundleExtra.Parcelable<TrialProduct>()
        }
    }

    /**
     * Holds a value only between onCreateView and onDestroyView; every use goes through a safe
     * call, so callbacks that run without a view do nothing.
     */
    private var binding: FragmentTrialProductBinding? = null
    val viewModel: TrialProductViewModel by lazy {
        extractViewModel(TrialProductViewModel::class.java, false)
    }

    override fun releaseResources() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        with(FragmentTrialProductBinding.inflate(inflater, container, false)) {
            binding = this
            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(view)
        // Observers are registered before the purchase is started so its state changes and issues
        // already have a subscriber.
        bindWithViewModel()
        loadProductFromArguments()

        binding?.run {
            // Retry rereads the arguments and starts the purchase again from the beginning.
            pageErrorV2.errorRetryButton.setOnClickListener {
                loadProductFromArguments()
            }
        }
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        toolbar?.run {
            title = resources.getString(R.string.vip_activity_title_vip_disabled)
        }
    }

    private fun bindWithViewModel() {
        with(viewModel) {
            saleFlow.bindWithView(savedStateRegistryOwner)
            loadingState.observe(viewLifecycleOwner) { state ->
                showState(state)
            }

            purchaseIssue.observe(viewLifecycleOwner) { type ->
                onPurchasingError(type)
            }
        }
    }

    private fun showPurchasingNotice(type: IPurchaseIssue.Type) {
        logTraceGroup("Billing", "Notice error: $type")

        // Without an attached activity no notice is shown and the issue is dropped.
        activity?.let { activity ->
            val title = when (type) {
                // Only PENDING_PURCHASE gets its own title; every other type shares the generic
                // payment error title.
                IPurchaseIssue.Type.PENDING_PURCHASE -> R.string.pending_payment_notice_title
                else -> R.string.payment_error_title
            }

            // This when is used as a value with no else branch, so it must cover every type;
            // CONCURRENT_PURCHASE reuses the payment request message and both market types share
            // one message.
            val message = when (type) {
                IPurchaseIssue.Type.FINALIZE -> getString(R.string.payment_finalize_payment_error)
                IPurchaseIssue.Type.UNKNOWN -> getString(R.string.payment_unknown_error)
                IPurchaseIssue.Type.PLACE_ORDER -> getString(R.string.payment_place_order_error)
                IPurchaseIssue.Type.PAYMENT ->
                    getString(R.string.payment_request_payment_error)
                IPurchaseIssue.Type.PENDING_PURCHASE ->
                    getString(R.string.pending_payment_notice_message)
                IPurchaseIssue.Type.MARKET_CONNECTION,
                IPurchaseIssue.Type.MARKET_UNAVAILABLE -> {
                    getString(R.string.payment_market_connection_issue)
                }
                IPurchaseIssue.Type.CONCURRENT_PURCHASE -> {
                    getString(R.string.payment_request_payment_error)
                }
            }

            noticeInteractor.showNoticeWithTitleRes(activity, title, message)
        }
    }

    private fun onPurchasingError(type: IPurchaseIssue.Type) {
        when (type) {
            // An unavailable market closes the screen instead of showing a notice.
            IPurchaseIssue.Type.MARKET_UNAVAILABLE -> navigateBack()
            else -> showPurchasingNotice(type)
        }
    }

    private fun showState(loadingState: LoadingState?) {
        binding?.let { binding ->
            val loader = binding.pageProgress.progressAnim
            val errorLayout = binding.pageErrorV2.root

            // SUCCESS hides both views, ERROR shows only the error layout, LOADING shows only the
            // loader; null or any other state leaves the views as they are.
            when (loadingState) {
                LoadingState.SUCCESS -> {
                    loader.setGone()
                    errorLayout.setGone()
                }
                LoadingState.ERROR -> {
                    loader.setGone()
                    errorLayout.show()
                }
                LoadingState.LOADING -> {
                    loader.show()
                    errorLayout.setGone()
                }
                else -> Unit
            }
        }
    }

    override fun attachPresenter() = Unit

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    fun loadProductFromArguments() {
        // Both a missing bundle and a bundle without a product yield null here.
        val product = arguments?.let { bundle -> with(BundleOptions) { bundle.product } }
        if (product != null) {
            viewModel.startPurchase(product)
        } else {
            // Don't have an extra product in the bundle
            navigateBack()
        }
    }
}
