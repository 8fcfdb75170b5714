/*
 * Hosts the advanced payment screen. It reads order parameters from its arguments into the view
 * model, shows one tab per available payment type and renders the form for the chosen type inside
 * a container. It then reports the outcome to the caller as a fragment result. Route and
 * newInstance write the arguments through the BundleOptions delegates, and onCreate reads them
 * back with the same delegates. In onViewCreated the toolbar, back handling and tabs are wired to
 * the presenter, and from then on the view model's LiveData drive the tabs, the form, the loading
 * overlay and the final result. The screen opens inline, or as a full-screen transparent dialog
 * when its route asks for one.
 */
package ru.lorrevio.client.v3.ui.sales

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.databinding.FragmentV3AdvancedPaymentBinding
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.navigation.withScreenLevel
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.dialog.SimpleImageDialog
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.extension.delegate.bundle.base.String
import ru.lorrevio.client.v3.mvp.sales.model.AdvancedPaymentViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentViewModel
import ru.lorrevio.client.v3.mvp.sales.presenter.IAdvancedPaymentPresenter
import ru.lorrevio.client.v3.mvp.sales.view.IAdvancedPaymentsView
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult

/**
 * Advanced payments fragment show payment methods.
 * To handle payment result, use FragmentResultListener with key FragmentResultCode.resultKey()
 */
class AdvancedPaymentsFragment : MvpSimpleFragment<IAdvancedPaymentPresenter>(), IAdvancedPaymentsView {
    /**
     * Route.arguments and newInstance both write through these extension properties, and onCreate
     * reads through them, so a field added here must be set in both writers and read in onCreate.
     */
    object BundleOptions {
        var Bundle.orderId: String by BundleExtra.String("")
        var Bundle.serviceId: String by BundleExtra.String("")
        var Bundle.productVolume: Long by BundleExtra.Long(0L)
        var Bundle.title: String by BundleExtra.String("")
        var Bundle.action: String by BundleExtra.String("")
        var Bundle.renewable: Boolean by BundleExtra.Boolean(false)
    }

    /**
     * Fields of the result bundle sent by publishPaymentResult; a result listener should read them
     * back through these same properties.
     */
    object BundleResult {
        var Bundle.successful: Boolean by BundleExtra.Boolean(false)
        var Bundle.orderId: String by BundleExtra.String("")
        var Bundle.paymentType: String by BundleExtra.String("")
        var Bundle.amount: Long by BundleExtra.Long(0L)
        /**
         * Both names are null, so the key is derived from the property's owner class and name in
         * IssueBundleDelegate.provideDelegate; a missing entry reads as NO_ISSUE.
         */
        var Bundle.issue: IAdvancedPaymentResultViewModel.Issue by IssueBundleDelegate(
            null,
            null,
            IAdvancedPaymentResultViewModel.Issue.NO_ISSUE
        )
    }

    /**
     * Navigation description of this screen; productVolume defaults to 1, and showAsDialog decides
     * both the presentation and whether a screen level is added to the arguments.
     */
    class Route(
        val orderId: String,
        val service: String,
        val productVolume: Long = 1,
        val title: String,
        val action: String,
        val renewable: Boolean = false,
        val showAsDialog: Boolean = false
    ) : FragmentIntentSupportRoute() {
        /**
         * Deep-link form of the route, carrying every constructor field except showAsDialog.
         */
        override val uri: NavigationUri.AdvancedPayments
            get() = NavigationUri.AdvancedPayments(
                orderId,
                service,
                productVolume,
                title,
                action,
                renewable
            )

        override fun createFragment(): Fragment = AdvancedPaymentsFragment()

        /**
         * Fixed at construction: with showAsDialog the screen opens as a transparent dialog tagged
         * FragmentTag.dialogTag, otherwise with default navigation.
         */
        override val navigationType: NavigationType =
            if (showAsDialog) NavigationType.TransparentDialog(FragmentTag.dialogTag, true)
            else NavigationType.Default

        /**
         * A new Bundle is built on each read; the service field is stored as serviceId, which
         * onCreate hands to the view model.
         */
        override val arguments: Bundle get() = Bundle().apply {
            BundleOptions.apply {
                orderId = this@Route.orderId
                serviceId = service
                productVolume = this@Route.productVolume
                title = this@Route.title
                action = this@Route.action
                renewable = this@Route.renewable
            }
            if (showAsDialog) {
                // Only dialog routes get a screen level in their arguments; newInstance never adds
                // one.
                withScreenLevel(3)
            }
        }
    }

    companion object {
        /**
         * Builds the same argument set as Route.arguments but without a screen level, so how the
         * fragment is presented is left to the caller.
         */
        @JvmStatic
        fun newInstance(
            orderId: String,
            service: String,
            productVolume: Long,
            title: String,
            action: String,
            renewable: Boolean
        ): AdvancedPaymentsFragment = AdvancedPaymentsFragment().apply {
            arguments = Bundle().also { bundle ->
                with(BundleOptions) {
                    bundle.orderId = orderId
                    bundle.serviceId = service
                    bundle.productVolume = productVolume
                    bundle.title = title
                    bundle.action = action
                    bundle.renewable = renewable
                }
            }
        }

        val tag: String
            get() = TAG
        val TAG = AdvancedPaymentsFragment::class.java.simpleName
    }

    /**
     * Used only by the form callback's onComplete to open offer terms.
     */
    @Inject
    lateinit var navigator: Navigator
    /**
     * Non-null only between onCreateView and onDestroyView; every later access goes through ?. so
     * LiveData updates or clicks arriving without a view do nothing.
     */
    private var binding: FragmentV3AdvancedPaymentBinding? = null

    /**
     * Set only in onCreate from the arguments; reading title, action or titleTxt on a fragment
     * created without arguments throws, since both are lateinit. Java sees this getter as
     * getTitleValue.
     */
    @get:JvmName("getTitleValue")
    lateinit var title: String
    lateinit var action: String
    /**
     * The view model is resolved on first access; in this class the earliest use is saveParams in
     * onCreate, after super.onCreate.
     */
    private val viewModelDelegate = lazy {
        extractViewModel(
            AdvancedPaymentViewModel::class.java,
            false
        )
    }
    override val viewModel: IAdvancedPaymentViewModel by viewModelDelegate

    val titleTxt: String
        get() = title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments nothing is saved and title and action stay uninitialised. Ids, volume
        // and the renewable flag go to the view model, while action stays here because
        // showRemoteForm passes it to the form inflater.
        arguments?.let { args ->
            BundleOptions.apply {
                this@AdvancedPaymentsFragment.title = args.title
                this@AdvancedPaymentsFragment.action = args.action
                viewModel.saveParams(
                    orderId = args.orderId,
                    serviceId = args.serviceId,
                    productVolume = args.productVolume,
                    renewable = args.renewable
                )
            }
        }
    }

    /**
     * Used only when the fragment is shown as a dialog: the window gets a transparent background
     * and is sized to fill the screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentV3AdvancedPaymentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Re-applied after super.onStart has shown the dialog, so the full-screen size holds for
        // the shown window; dialog is null for inline display, so nothing happens then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        // The toolbar is hidden when title is null or empty, and its navigation button goes
        // through presenter.onBackRequest like the system back press.
        toolbar?.apply {
            if (title.isNullOrEmpty()) {
                setGone()
            } else {
                show()
            }
            setNavigationOnClickListener {
                presenter.onBackRequest()
            }
        }

        /* Handle back press from the Compose container */
        binding?.composeContainer?.apply {
            // The composition is disposed with the view tree lifecycle, so the BackHandler stops
            // intercepting once the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // While the composition is active, system back presses reach
                // presenter.onBackRequest instead of the default back handling.
                BackHandler { presenter.onBackRequest() }
            }
        }

        binding?.apply {
            // Set up tabs
            paymentTypesTabs.removeAllTabs()
            // Tabs carry their IViewPaymentType in tag (see createPaymentTab); a tab whose tag is
            // not one is ignored, and reselecting the current tab does nothing.
            paymentTypesTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val type = tab?.tag as? IAdvancedPaymentViewModel.IViewPaymentType
                    type?.let { presenter.onTypeSelected(it) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
            /* Show progress until data is loading */
            pageProgress.progressAnim.show()
            adpLoadingOverlay.setGone()
        }

        // Runs last because the observers update the tabs, form container and overlay, which must
        // already be set up.
        observeViewModel()
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it is dropped with the view and registered
     * again for a new one. Null values from the first three streams are skipped; the payment
     * result is passed on as is.
     */
    private fun observeViewModel() {
        viewModel.apply {
            getTypesShowcase().observe(viewLifecycleOwner) {
                if (it != null) updatePaymentTypes(it)
            }
            getRemoteForm().observe(viewLifecycleOwner) {
                if (it != null) showRemoteForm(it)
            }
            getStep().observe(viewLifecycleOwner) {
                if (it != null) setLoadingState(it)
            }
            paymentResultLiveData.observe(viewLifecycleOwner) {
                publishPaymentResult(it)
            }
        }
    }

    /**
     * With no notice key, a success dialog is shown first and completion is reported only when its
     * listener fires; with a key, completion goes to the presenter at once. Example:
     * onWebPaymentResult("card", null) shows the dialog, and its listener then calls
     * onWebPaymentComplete("card", null).
     */
    fun onWebPaymentResult(type: String, tmpKey: String?) {
        if (tmpKey.isNullOrEmpty()) {
            activity?.supportFragmentManager?.let {
                // Shown through the activity's fragment manager with this fragment's container id,
                // under SimpleImageDialog.TAG.
                FragmentNavigator(it, getContainerId())
                    .showDialog(SimpleImageDialog.TAG) {
                        createSuccessDialog(type, tmpKey)
                    }
            }
        } else {
            presenter.onWebPaymentComplete(type, tmpKey)
        }
    }

    /**
     * The listener passes the same type and key on, so the presenter hears of completion only
     * after the dialog's listener fires.
     */
    private fun createSuccessDialog(type: String, tmpKey: String?): DialogFragment {
        return SimpleImageDialog.newInstance(
            R.drawable.promo_filter,
            R.string.payment_web_success_title,
            R.string.payment_web_success_text
        ).apply {
            setListener {
                presenter.onWebPaymentComplete(type, tmpKey)
            }
        }
    }

    /**
     * Both helpers log under the Billing group; logDebug goes through logTraceGroup and logError
     * through logDebugGroup.
     */
    private fun logDebug(text: String) = logTraceGroup(this, "Billing", text)
    private fun logError(text: String) = logDebugGroup(this, "Billing", text)
    /**
     * Prefers the navigation router. Without one, it pops the activity's back stack when it has
     * entries and otherwise calls dismiss. With neither a router nor an activity, nothing happens.
     */
    private fun closeScreen() {
        navigationRouter?.also {
            it.goBack()
        } ?: activity?.apply {
            val fm = supportFragmentManager
            if (fm.backStackEntryCount > 0) {
                fm.popBackStack()
            } else {
                dismiss()
            }
        }
    }

    /**
     * Update tabs with payment types and select type from payment types list.
     * @param typesShowcase list of available payment types for showcase
     */
    private fun updatePaymentTypes(typesShowcase: IAdvancedPaymentViewModel.ITypesShowcase) {
        logDebug("On types update. There is ${typesShowcase.types.size} types")
        binding?.apply {
            // Old tabs are dropped first, so each showcase update rebuilds the whole strip; an
            // empty type list hides it.
            paymentTypesTabs.removeAllTabs()
            if (typesShowcase.types.isNotEmpty()) {
                paymentTypesTabs.apply {
                    show()
                    typesShowcase.types.forEach { type ->
                        addTab(createPaymentTab(this, type), type.selected)
                    }
                }
            } else {
                paymentTypesTabs.setGone()
            }
        }
    }

    private fun createPaymentTab(tabs: TabLayout, type: IAdvancedPaymentViewModel.IViewPaymentType): TabLayout.Tab {
        return tabs
            .newTab()
            .apply {
                // The model is kept in the tag so onTabSelected can map the tab back to its
                // payment type.
                tag = type
                setText(type.name)
                // APP_GALLERY shares the mobile icon and ERIP shares the bank card icon; any other
                // type keeps only its text and is logged.
                when (type.type) {
                    IAdvancedPaymentViewModel.IViewPaymentType.Type.GOOGLE_PLAY -> setIcon(R.drawable.ic_pay_google_play)
                    IAdvancedPaymentViewModel.IViewPaymentType.Type.APP_GALLERY -> setIcon(R.drawable.ic_pay_mobile)
                    IAdvancedPaymentViewModel.IViewPaymentType.Type.BANK_CARD -> setIcon(R.drawable.ic_pay_bank_card)
                    IAdvancedPaymentViewModel.IViewPaymentType.Type.MOBILE_ID -> setIcon(R.drawable.ic_pay_mobile_id)
                    IAdvancedPaymentViewModel.IViewPaymentType.Type.SBP -> setIcon(R.drawable.ic_pay_sbp)
                    IAdvancedPaymentViewModel.IViewPaymentType.Type.ERIP -> setIcon(R.drawable.ic_pay_bank_card)
                    else -> logDebug("Unsupported tab type: $type")

                }
            }
    }

    /**
     * Inflate remote form provided by view model
     */
    private fun showRemoteForm(remoteForm: IAdvancedPaymentViewModel.IViewRemoteForm) {
        logDebug("Show remote form $remoteForm")
        binding?.apply {
            // The container is cleared on every update, so only the newest form or loading view is
            // shown; a non-loading state with a null form leaves it empty.
            adpFormContainer.removeAllViews()
            if (remoteForm.status == IAdvancedPaymentViewModel.IViewRemoteForm.Status.LOADING) {
                // With attachToRoot set to true, inflate returns the container itself, so
                // findViewById searches the loading layout just attached inside it.
                val loadingView = LayoutInflater
                    .from(requireContext())
                    .inflate(R.layout.advanced_payment_form_loading, adpFormContainer, true)
                loadingView
                    .findViewById<View>(R.id.progress_anim)
                    .show()
            } else {
                remoteForm.form?.also { remoteFormResponse ->
                    val formInflater = presenter.provideInflater()
                    val formView = formInflater.createView(
                        requireContext(),
                        adpFormContainer,
                        remoteForm.type,
                        action,
                        remoteFormResponse,
                        object : IFormInflater.Callback {
                            override fun onTypeConfirmed(typeId: String, noticeId: String?) {
                                onWebPaymentResult(typeId, noticeId)
                            }

                            override fun onFlowError(error: IFormInflater.FormFlowError) {
                                // The presenter call is posted to the UI thread; if the fragment
                                // has no activity, the error is dropped.
                                activity?.runOnUiThread {
                                    presenter.onWebPaymentError(error.typeId, error.isFatal, error.noticeId)
                                }
                            }

                            override fun onOpenUrl(url: String) {
                                presenter.onOpenPaymentUrl(url)
                            }

                            override fun onCancel() {
                                presenter.onNativePaymentRequired()
                            }

                            override fun onComplete() {
                                // Opens offer terms through the injected navigator, with this
                                // fragment as the origin.
                                navigator.openOfferTerms(this@AdvancedPaymentsFragment)
                            }

                            override fun onAsyncPaymentRequest(typeId: String) {
                                presenter.onAsyncPaymentRequest(typeId)
                            }
                        })
                    // A null view means the inflater produced nothing for this type; the presenter
                    // is then told which form type failed.
                    if (formView != null) {
                        logDebug("Add new form as view: $formView")
                        adpFormContainer.addView(formView)
                    } else {
                        logError("View form unavailable for this type")
                        presenter.onViewFormUnavailable(remoteForm.type)
                    }
                }
            }
        }
    }

    /**
     * Packs the result through BundleResult and sends it under FragmentResultCode.resultKey().
     * When the host is ServiceSalesActivity the screen stays open; any other host closes it
     * through closeScreen.
     */
    fun publishPaymentResult(result: IAdvancedPaymentResultViewModel.PaymentResult) {
        sendFragmentResult(
            FragmentResultCode.resultKey(),
            Bundle().apply {
                with(BundleResult) {
                    successful = result.isCompleted
                    orderId = result.orderId
                    paymentType = result.paymentType
                    amount = result.amount
                    issue = result.issue
                }
            })
        if (activity !is ServiceSalesActivity)
            closeScreen()
    }

    /**
     * Show overlay when progress
     * @param step current step
     */
    private fun setLoadingState(step: Int) {
        // Steps 1 and 3 show the overlay, step 2 hides it, and any other value leaves it as it is.
        binding?.apply {
            when (step) {
                1, 3 -> {
                    adpLoadingOverlay.show()
                }

                2 -> {
                    adpLoadingOverlay.setGone()
                }
            }
        }
    }
}
