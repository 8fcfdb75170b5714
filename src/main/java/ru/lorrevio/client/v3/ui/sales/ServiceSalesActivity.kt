/*
 * Runs the paid-service sales flow as a dialog-sized activity. It reads launch options from intent
 * extras, hands them to a presenter, and swaps showcase or payment fragments into one container
 * whenever the screen view model's integer state changes. The nested screen classes write those
 * extras and the matching IntentOptions objects read them back, so a launch path and the code that
 * reads it must use the same options object. Purchase events from showcase view models go to the
 * presenter. The advanced payment fragment reports through its own view model, which is observed
 * only while that step is open. Back presses and results from other activities become close, back
 * or reopen requests to the presenter.
 */
package ru.lorrevio.client.v3.ui.sales

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import javax.inject.Inject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.ActivityServiceSaleBinding
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.support.utility.WindowUtility
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.intent.base.Int
import ru.lorrevio.client.v3.extension.delegate.intent.base.Long
import ru.lorrevio.client.v3.extension.delegate.intent.base.Parcelable
import ru.lorrevio.client.v3.extension.delegate.intent.base.Serializable
import ru.lorrevio.client.v3.extension.delegate.intent.base.String
import ru.lorrevio.client.v3.mvp.featurephoto.model.FeaturePhotoViewModel
import ru.lorrevio.client.v3.mvp.gifts.model.GiftsShowcaseViewModelOld
import ru.lorrevio.client.v3.mvp.maketop.model.MakeTopViewModel
import ru.lorrevio.client.v3.mvp.sales.model.AdvancedPaymentViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel
import ru.lorrevio.client.v3.mvp.sales.model.ServiceSalesScreenViewModel
import ru.lorrevio.client.v3.mvp.sales.presenter.IServiceSalesScreenPresenter
import ru.lorrevio.client.v3.mvp.sales.view.IServiceSalesScreen
import ru.lorrevio.client.v3.mvp.sales.view.ResultNotices
import ru.lorrevio.client.v3.mvp.topup.model.ChargeAccountShowcaseViewModel
import ru.lorrevio.client.v3.mvp.trial.model.TrialProduct
import ru.lorrevio.client.v3.mvp.trial.model.TrialProductViewModel
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import ru.lorrevio.client.v3.ui.featurephoto.FeaturePhotoFragment
import ru.lorrevio.client.v3.ui.gifts.GiftsShowcaseFragmentOld
import ru.lorrevio.client.v3.ui.maketop.MakeTopFragment
import ru.lorrevio.client.v3.ui.notice.NoticeContainerActivity
import ru.lorrevio.client.v3.ui.topup.ChargeAccountShowcaseFragment
import ru.lorrevio.client.v3.ui.topup.ChargedAccountFragment
import ru.lorrevio.client.v3.ui.trial.TrialProductFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Only renders: the presenter decides what happens. The activity shows whatever integer state the
 * screen view model emits, and the presenter reaches back through the IServiceSalesScreen methods
 * such as finishWithResult and resolveString.
 */
@Suppress("LeakingThis")
class ServiceSalesActivity :
    MvpSimpleActivity<IServiceSalesScreenPresenter>(),
    IServiceSalesScreen {

    /**
     * Built on first access, not at construction. The screen state, the advanced showcase data and
     * the three compensation events all come from this one view model.
     */
    override val screenViewModel: ServiceSalesScreenViewModel by lazy {
        createViewModel(ServiceSalesScreenViewModel::class.java)
    }
    /**
     * Delivers the advanced payment fragment's result. It is observed from startAdvancedPayment
     * until the first result arrives or the user backs out of that step, whichever comes first.
     */
    private val advancedPaymentViewModel: IAdvancedPaymentResultViewModel by lazy {
        createViewModel(AdvancedPaymentViewModel::class.java)
    }

    /**
     * Used only to show the compensation notices. Because it is lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Lets the presenter turn resource ids into text through this activity's resources.
     */
    override fun resolveString(id: Int): String {
        return getString(id)
    }

    /**
     * Gives the presenter this activity as its host. It is never null here, even though the type
     * allows it.
     */
    override fun getHostActivity(): Activity? = this

    /**
     * Assigned in onCreate before any observer or back callback is registered, so every later
     * fragment operation can rely on it.
     */
    private lateinit var fragmentNavigator: FragmentNavigator

    /**
     * Both helpers log under the "Billing" group. Info goes to the trace group and errors to the
     * debug group.
     */
    private fun logInfo(message: String) = logTraceGroup("Billing", message)

    private fun logError(message: String) = logDebugGroup("Billing", message)

    companion object {
        private val TAG = ServiceSalesActivity::class.java.simpleName
        // Prefix joined with a fragment class's simple name in getServiceFragmentTag to build
        // per-service fragment tags.
        private const val SHOWCASE_FRAGMENT_TAG = "service_showcase_fragment"
    }

    //region ---------- Lazy

    private val showcaseObserver = Observer<IServiceShowcaseViewModel.IPresentedShowcase?> { showcase ->
        logInfo("On advanced payment request from showcase '${showcase?.serviceId}'...")
        // A null showcase event is logged and otherwise ignored. Only a non-null one produces a
        // payment request.
        if (showcase != null) {
            logInfo("Want to pay order #${showcase.orderId} for amount ${showcase.amount}")
            // This only notifies the presenter. The payment fragment itself is opened from
            // applyState when state 29 arrives.
            presenter.onAdvancedPaymentRequest(
                showcase.orderId,
                showcase.serviceId,
                showcase.amount,
                showcase.renewable
            )
        }
    }

    //endregion

    fun reportError(throwable: Throwable) {
        // Used by openShowcase to record an unsupported service before the activity finishes.
        logException(throwable)
    }

    override fun finishWithResult(resultIntent: Intent, success: Boolean) {
        // The caller gets the same result intent either way. Only the result code depends on
        // success: RESULT_OK when true, RESULT_CANCELED when false.
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the keyboard for whatever activity the application reports as current. If that is
        // null, nothing happens.
        MambaApplication.getCurrentActivity()?.let {
            MambaUiUtils.hideKeyboard(it)
        }

        WindowUtility.setDialogSize(
            this,
            R.dimen.dialog_min_width,
            R.dimen.dialog_max_height,
            true
        )

        // On tablets the window resizes around the keyboard. Phones are locked to portrait
        // instead.
        if (MambaApplication.isTablet()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // binding is lateinit and is read by applyState, so it must be assigned before the state
        // observer below is registered.
        binding = ActivityServiceSaleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val container = binding.container
        // Only tablets get a minimum container height, taken from a dimension resource.
        if (MambaApplication.isTablet()) {
            container.minimumHeight =
                container.resources.getDimensionPixelSize(R.dimen.universal_showcase_min_height)
        }

        // Both enums are rebuilt by indexing values() with ordinals from the extras, so an
        // out-of-range ordinal throws ArrayIndexOutOfBoundsException. Missing extras fall back to
        // DIRECT and UNKNOWN. For example, an intent with no service type extra hands UNKNOWN to
        // the presenter. savedInstanceState is passed through so the presenter can restore what
        // saveInstanceState wrote.
        with(SimpleIntentOptions) {
            presenter.initWithArguments(
                eventSource = CoubstatFromEvent(
                    CoubstatEventSource.values()[intent.eventSourceOrdinal],
                    intent.eventSourceStr
                ),
                serviceType = IServiceSalesScreen.Service.values()[intent.serviceTypeOrdinal],
                savedInstanceState = savedInstanceState,
                resultNotices = ResultNotices(onChargelessFinishNotice = intent.resultNoticeStr)
            )
        }

        // Every service fragment and the advanced payment fragment are placed in the one container
        // returned by getContainerId.
        fragmentNavigator = FragmentNavigator(supportFragmentManager, getContainerId())

        with(screenViewModel) {
            // Every emitted state goes straight to applyState. That method is the only place view
            // visibility and fragment changes are driven from state.
            getScreenState().observe(this@ServiceSalesActivity) {
                applyState(it!!)
            }
            // Each compensation event shows a notice with the shared title. The sales and top-up
            // events pass the same message resource, and the VIP event passes its own.
            salesCompensationLiveData.observe(this@ServiceSalesActivity) {
                noticeInteractor.showNoticeOfTypeRes(
                    this@ServiceSalesActivity,
                    R.string.sales_compensation_title,
                    R.string.topup_compensation_message
                )
            }
            topupCompensationLiveData.observe(this@ServiceSalesActivity) {
                noticeInteractor.showNoticeOfTypeRes(
                    this@ServiceSalesActivity,
                    R.string.sales_compensation_title,
                    R.string.topup_compensation_message
                )
            }
            vipCompensationLiveData.observe(this@ServiceSalesActivity) {
                noticeInteractor.showNoticeOfTypeRes(
                    this@ServiceSalesActivity,
                    R.string.sales_compensation_title,
                    R.string.vip_compensation_message
                )
            }
        }
        // Registering this callback takes over back handling, so back never finishes the activity
        // directly. The presenter decides every time.
        onBackPressedDispatcher.addCallback(this) {
            logInfo("On back request...")
            // The advanced payment fragment is found by its tag. Its result observers are removed
            // before going back, so a result arriving later does not reach the presenter after it
            // has left that step.
            if (fragmentNavigator.findFragmentByTag(AdvancedPaymentsFragment.TAG) != null) {
                logInfo("There is advanced payment fragment. Go back to service showcase")
                advancedPaymentViewModel.paymentResultLiveData.removeObservers(this@ServiceSalesActivity)
                presenter.onBackFromAdvancedRequest()
            } else {
                logInfo("There is no advanced state. Pass event to presenter")
                presenter.onCloseRequest()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes into the same bundle that onCreate later passes to
        // initWithArguments.
        presenter.saveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        logInfo("Process activity result with code=$requestCode")

        // Only the two request codes below are handled. Any other result is logged and ignored.
        when (requestCode) {
            10035 -> {
                logInfo("Privacy settings issue. Reload showcase")
                // For request code 10035, the showcase is reloaded through the presenter, whatever
                // the result code or data.
                presenter.onReopenRequest()
            }

            10047 -> {
                logInfo("Notice activity issue. Check notice id and permitted action...")
                // A null parse result and a result without a notice id are treated the same way:
                // both reopen the showcase.
                val result = NoticeContainerActivity.parseActivityResult(data)
                val id = result?.noticeId
                if (id == null) {
                    logError("Unknown Notice result. Reload showcase")
                    presenter.onReopenRequest()
                } else {
                    when (id) {
                        // Each of these four notice ids closes the screen through the presenter.
                        // Any other id leaves the screen as it is.
                        NoticeId.BILLING_PAYMENT_PROCESSING,
                        NoticeId.FEATURED_PHOTOS_NOT_ALLOWED_IN_INCOGNITO,
                        NoticeId.MAKETOP_USERNAME_ON_MODERATION,
                        NoticeId.MAKE_TOP_IN_PROGRESS -> {
                            logInfo("Make top in progress issue. Dispatch close request.")
                            presenter.onCloseRequest()
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }
    }

    //region ---------- Process state

    fun applyState(state: Int) {
        // States 21 and 29 are handled directly. Every other value is turned into a service by
        // mapStateToService.
        logInfo("Apply state=$state")
        with(binding) {
            when (state) {
                // loading state
                21 -> {
                    // While loading, the overlay and progress are shown and both the error text
                    // and the fragment container are hidden.
                    logInfo("Go loading...")
                    activityActionOverlay.show()
                    pageProgress.progressAnim.show()
                    activityErrorText.setGone()
                    fragmentContainer.setGone()
                }

                // advanced payment state
                29 -> {
                    logInfo("Go advanced payment...")

                    // Reads the current value only. If no advanced showcase is set yet, nothing
                    // changes, and every view keeps the visibility it had before.
                    val data = screenViewModel.getAdvancedShowcase().value
                    if (data != null) {
                        logInfo("Advanced payment for service '${data.serviceId}', order #${data.orderId}")

                        activityActionOverlay.setGone()
                        pageProgress.progressAnim.setGone()
                        activityErrorText.setGone()
                        fragmentContainer.show()

                        // showcaseType is itself a state number. For example, a showcaseType of 25
                        // maps to GIFTS and gets the gift title and send button.
                        startAdvancedPayment(
                            orderId = data.orderId,
                            serviceId = data.serviceId,
                            amount = data.amount,
                            service = mapStateToService(data.showcaseType),
                            renewable = data.renewable
                        )
                    }
                }

                else -> {
                    // For example, state 27 maps to VIP and opens that showcase, 28 maps to
                    // CHARGED_VIP, and any unmapped value such as 24 becomes UNKNOWN and shows the
                    // error text.
                    val serviceType = mapStateToService(state = state)
                    logInfo("Service for this state=$serviceType")
                    when (serviceType) {
                        IServiceSalesScreen.Service.GIFTS,
                        IServiceSalesScreen.Service.MAKE_TOP,
                        IServiceSalesScreen.Service.FEATURED_PHOTO,
                        IServiceSalesScreen.Service.TOP_UP,
                        IServiceSalesScreen.Service.VIP,
                        IServiceSalesScreen.Service.TRIAL_PRODUCT -> {
                            logInfo("Open showcase for well known service")
                            activityActionOverlay.setGone()
                            pageProgress.progressAnim.setGone()
                            activityErrorText.setGone()
                            fragmentContainer.show()

                            openShowcase(serviceType)
                        }

                        // Charged VIP uses its own opener, which does not subscribe to a showcase
                        // view model.
                        IServiceSalesScreen.Service.CHARGED_VIP -> {
                            logInfo("Open showcase for charged VIP")
                            activityActionOverlay.setGone()
                            pageProgress.progressAnim.setGone()
                            activityErrorText.setGone()
                            fragmentContainer.show()

                            openChargedVipShowcase()
                        }

                        else -> {
                            // The error branch hides progress and fragments and shows only the
                            // error text. The activity stays open.
                            logInfo("Unknown service. Go to error")
                            activityActionOverlay.setGone()
                            pageProgress.progressAnim.setGone()
                            fragmentContainer.setGone()

                            activityErrorText.show()
                        }
                    }
                }
            }
        }
    }

    //endregion

    //region ---------- Advanced Payment

    fun startAdvancedPayment(
        orderId: String,
        serviceId: String,
        amount: Long,
        service: IServiceSalesScreen.Service,
        renewable: Boolean
    ) {
        logInfo("Advanced payment request '$serviceId' #$orderId of $amount. Renewable: $renewable")

        // Title and button text depend on the service. Services with no own decor get an empty
        // title and the generic buy label.
        val decor = buildAdvancedDecor(service)
        val title = decor.title
        val actionTitle = decor.action

        val tag = AdvancedPaymentsFragment.TAG
        // The lambda builds the fragment. This tag is also what the back callback looks for to
        // tell whether the advanced step is open.
        fragmentNavigator.addNewFragment(tag) {
            createAdvancedPaymentsFragment(
                orderId = orderId,
                serviceId = serviceId,
                amount = amount,
                title = title,
                actionTitle = actionTitle,
                renewable = renewable
            )
        }

        // The observer removes itself on the first result, so each payment run passes exactly one
        // result to the presenter.
        advancedPaymentViewModel.paymentResultLiveData.observe(this) { result ->
            logInfo("On advanced payment results: $result")
            advancedPaymentViewModel.paymentResultLiveData.removeObservers(this)
            presenter.processAdvancedPaymentResult(result)
        }
    }

    //endregion

    fun subscribeToShowcase(showcaseViewModel: IServiceShowcaseViewModel) {
        logInfo("Subscribe to Service Showcase ViewModel $showcaseViewModel")
        with(showcaseViewModel) {
            // removeObservers(owner) drops every observer this activity holds on each event.
            // Repeated subscriptions, for example after reopening a showcase, therefore never
            // deliver an event twice.
            presentedShowcaseEvent.removeObservers(this@ServiceSalesActivity)
            amountEvent.removeObservers(this@ServiceSalesActivity)
            restoredPurchaseEvent.removeObservers(this@ServiceSalesActivity)

            // Reuses the shared showcaseObserver, which turns showcase selections into advanced
            // payment requests.
            presentedShowcaseEvent.observe(this@ServiceSalesActivity, showcaseObserver)
            amountEvent.observe(this@ServiceSalesActivity) { sum ->
                logInfo("On purchase made with showcase. Product amount=$sum")
                // Reports the purchased amount so the presenter can decide the screen's result.
                presenter.onPurchaseMade(sum)
            }
            restoredPurchaseEvent.observe(this@ServiceSalesActivity) { hasRestoredPurchase ->
                logInfo("On previous purchase compensated. Was cancelled=$hasRestoredPurchase")
                // The flag reports whether a previously restored purchase was cancelled. The
                // presenter handles it.
                presenter.onPurchaseCompensated(hasRestoredPurchase)
            }
        }
    }

    //region ---------- Fragment\Navigation

    fun openShowcase(service: IServiceSalesScreen.Service) {
        val tag = getServiceFragmentTag(service)
        logInfo("Open showcase Screen. Create or find in stack fragment with tag=$tag")

        // The caller comes from the launch extras and is null if the launcher set none.
        val caller = with(SimpleIntentOptions) { intent.caller }

        // Each branch subscribes to the service's view model before adding its fragment, so events
        // the fragment emits have an observer.
        when (service) {
            IServiceSalesScreen.Service.GIFTS -> {
                logInfo("Create fragment for Gifts Showcase")
                subscribeToShowcase(
                    createViewModel(GiftsShowcaseViewModelOld::class.java)
                )
                fragmentNavigator.addNewFragment(tag) {
                    createGiftsFragment(caller = caller)
                }
            }

            IServiceSalesScreen.Service.MAKE_TOP -> {
                logInfo("Create fragment for MakeTop Showcase")
                subscribeToShowcase(
                    createViewModel(MakeTopViewModel::class.java)
                )
                fragmentNavigator.addNewFragment(tag) {
                    createMakeTopFragment(caller = caller)
                }
            }

            IServiceSalesScreen.Service.FEATURED_PHOTO -> {
                logInfo("Create fragment for Feature Photos Showcase")
                subscribeToShowcase(
                    createViewModel(FeaturePhotoViewModel::class.java)
                )
                fragmentNavigator.addNewFragment(tag) {
                    createFeaturePhotoFragment(caller = caller)
                }
            }

            // TOP_UP and VIP share the same view model class, fragment class and therefore
            // fragment tag. They differ only in how createTopUpFragment and createVipFragment
            // build the fragment.
            IServiceSalesScreen.Service.TOP_UP -> {
                logInfo("Create fragment for Charge Account (Top Up) Showcase")
                subscribeToShowcase(
                    createViewModel(ChargeAccountShowcaseViewModel::class.java)
                )
                fragmentNavigator.addNewFragment(tag) { createTopUpFragment(caller = caller) }
            }

            IServiceSalesScreen.Service.VIP -> {
                logInfo("Create fragment for Charge Account Showcase")
                subscribeToShowcase(
                    createViewModel(ChargeAccountShowcaseViewModel::class.java)
                )
                fragmentNavigator.addNewFragment(tag) { createVipFragment(caller = caller) }
            }

            IServiceSalesScreen.Service.TRIAL_PRODUCT -> {
                logInfo("Create fragment for TrialProduct Showcase")
                subscribeToShowcase(
                    createViewModel(TrialProductViewModel::class.java)
                )
                fragmentNavigator.addNewFragment(tag) {
                    createTrialProductFragment()
                }
            }

            else -> {
                // Reached for CHARGED_VIP and UNKNOWN. The activity finishes without calling
                // setResult, after reporting an IllegalStateException.
                logError("Unknown service type: $service")
                val exception = IllegalStateException("Unsupported serviceType=$service")
                reportError(exception)

                finish()
            }
        }
    }

    /**
     * No showcase view model is subscribed here, so no purchase or compensation events reach the
     * presenter through this path.
     */
    fun openChargedVipShowcase() {
        logInfo("Open Charged Vip Showcase Screen")

        val service = IServiceSalesScreen.Service.CHARGED_VIP

        fragmentNavigator.addNewFragment(getServiceFragmentTag(service)) {
            createChargedAccountFragment()
        }
    }

    private fun getServiceFragmentTag(service: IServiceSalesScreen.Service): String {
        // For example, GIFTS yields "service_showcase_fragment" followed by
        // "GiftsShowcaseFragmentOld". TOP_UP and VIP yield identical tags, and UNKNOWN yields just
        // the prefix.
        val suffix = when (service) {
            IServiceSalesScreen.Service.GIFTS -> GiftsShowcaseFragmentOld::class.java.simpleName

            IServiceSalesScreen.Service.MAKE_TOP -> MakeTopFragment::class.java.simpleName

            IServiceSalesScreen.Service.FEATURED_PHOTO -> FeaturePhotoFragment::class.java.simpleName

            IServiceSalesScreen.Service.TOP_UP -> ChargeAccountShowcaseFragment::class.java.simpleName

            IServiceSalesScreen.Service.VIP -> ChargeAccountShowcaseFragment::class.java.simpleName

            IServiceSalesScreen.Service.TRIAL_PRODUCT -> TrialProductFragment::class.java.simpleName

            IServiceSalesScreen.Service.CHARGED_VIP -> ChargedAccountFragment::class.java.simpleName

            else -> ""
        }

        return SHOWCASE_FRAGMENT_TAG + suffix
    }

    private fun createAdvancedPaymentsFragment(
        orderId: String,
        serviceId: String,
        amount: Long,
        title: String,
        actionTitle: String,
        renewable: Boolean
    ): Fragment {
        logInfo("Create new instance of AdvancedPaymentsFragment")
        // Every payment detail is passed to the fragment through newInstance, so it has no other
        // source for these values.
        return AdvancedPaymentsFragment.newInstance(orderId, serviceId, amount, title, actionTitle, renewable)
    }

    private fun createGiftsFragment(caller: SalesCaller?): Fragment {
        // The event source is rebuilt from the extras. The same ordinal indexing as in onCreate
        // applies, with the same exception on an out-of-range value.
        val eventSource = with(SimpleIntentOptions) {
            CoubstatFromEvent(
                CoubstatEventSource.values()[intent.eventSourceOrdinal],
                intent.eventSourceStr
            )
        }
        logInfo("Create new instance of GiftsShowcaseFragment")
        // The gift options come from extras written by GiftScreen. For other launchers, the
        // defaults apply, such as -1 for recipientId and false for openVipPresent.
        return with(GiftsIntentOptions) {
            GiftsShowcaseFragmentOld.newInstance(
                intent.recipientId,
                eventSource,
                intent.stopChatText,
                intent.openVipPresent,
                intent.startingGiftId,
                caller
            )
        }
    }

    private fun createMakeTopFragment(caller: SalesCaller?): Fragment {
        logInfo("Create new instance of MakeTopFragment")
        return MakeTopFragment.newInstance(caller)
    }

    private fun createFeaturePhotoFragment(caller: SalesCaller?): Fragment {
        logInfo("Create new instance of FeaturePhotoFragment")
        return FeaturePhotoFragment.newInstance(caller)
    }

    private fun createTopUpFragment(caller: SalesCaller?): Fragment {
        logInfo("Create new instance of ChargeAccountShowcaseFragment")
        return with(ChargeAccountIntentOptions) {
            // The top-up fragment differs from the VIP one only in the null text argument and the
            // third argument, 1 here and 2 for VIP.
            ChargeAccountShowcaseFragment.newInstance(intent.promoType, null, 1, caller, intent.promoAutoscroll)
        }
    }

    private fun createVipFragment(caller: SalesCaller?): Fragment {
        logInfo("Create new instance of ChargeAccountShowcaseFragment")
        return with(ChargeAccountIntentOptions) {
            ChargeAccountShowcaseFragment.newInstance(
                intent.promoType,
                with(VipIntentOptions) { intent.stopChatText },
                2,
                caller,
                intent.promoAutoscroll
            )
        }
    }

    private fun createTrialProductFragment(): Fragment {
        logInfo("Create new instance of TrialProductFragment")
        // The product is passed as read from the extras and may be null if the launcher did not
        // set it.
        return TrialProductFragment.newInstance(with(TrialProductIntentOptions) { intent.product })
    }

    private fun createChargedAccountFragment(): Fragment {
        logInfo("Create new instance of ChargedAccountFragment")
        // Only promoType is passed. It defaults to -1 when the launcher was not a
        // ChargeAccountScreen.
        return ChargedAccountFragment.newInstance(with(ChargeAccountIntentOptions) { intent.promoType })
    }

//endregion

    private fun mapStateToService(state: Int): IServiceSalesScreen.Service {
        // Values 21 and 29, which applyState handles first, and any unlisted number all map to
        // UNKNOWN.
        return when (state) {
            22 -> IServiceSalesScreen.Service.FEATURED_PHOTO

            23 -> IServiceSalesScreen.Service.MAKE_TOP

            26 -> IServiceSalesScreen.Service.TOP_UP

            25 -> IServiceSalesScreen.Service.GIFTS

            27 -> IServiceSalesScreen.Service.VIP

            28 -> IServiceSalesScreen.Service.CHARGED_VIP

            31 -> IServiceSalesScreen.Service.TRIAL_PRODUCT

            else -> IServiceSalesScreen.Service.UNKNOWN
        }
    }

    /**
     * Describes one launch of this activity. Subclasses call super.populateIntent first and then
     * add their own extras, so later writes to the same extra overwrite earlier ones.
     */
    open class SimpleServiceScreen(
        val eventSource: CoubstatFromEvent,
        val type: IServiceSalesScreen.Service,
        val caller: SalesCaller,
        val resultNotices: ResultNotices? = null
    ) : ActivityScreen() {

        override fun getActivityClass(): Class<out Activity> {
            return ServiceSalesActivity::class.java
        }

        /**
         * Enums are stored as ordinals, which onCreate indexes back into values(). Reordering
         * either enum changes which constant a stored ordinal refers to.
         */
        override fun populateIntent(intent: Intent) {
            with(SimpleIntentOptions) {
                intent.eventSourceOrdinal = eventSource.source.ordinal
                intent.eventSourceStr = eventSource.strSource
                intent.serviceTypeOrdinal = type.ordinal
                intent.caller = this@SimpleServiceScreen.caller
                intent.resultNoticeStr = resultNotices?.onChargelessFinishNotice
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // CLEAR_TOP closes the activities above an existing instance of this activity in the
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Each property delegates to an IntentExtra, which stores and reads the value as an intent
     * extra. The with(...) blocks elsewhere only bring these extension properties into scope.
     */
    object SimpleIntentOptions {

        /**
         * The default is the ordinal of UNKNOWN, so an intent without this extra leads to the
         * error path in applyState.
         */
        var Intent.serviceTypeOrdinal: Int by IntentExtra.Int(IServiceSalesScreen.Service.UNKNOWN.ordinal)

        /**
         * When the extra is missing, the event source falls back to DIRECT.
         */
        var Intent.eventSourceOrdinal: Int by IntentExtra.Int(CoubstatEventSource.DIRECT.ordinal)

        var Intent.eventSourceStr: String? by IntentExtra.String()

        /**
         * The caller travels as a Serializable extra.
         */
        var Intent.caller: SalesCaller? by IntentExtra.Serializable<SalesCaller>()

        var Intent.resultNoticeStr: String? by IntentExtra.String()
    }

    //region ---------- Gifts

    class GiftScreen(
        eventSource: CoubstatFromEvent,
        type: IServiceSalesScreen.Service,
        caller: SalesCaller = SalesCaller.ANKETA_GIFTBUTTON_GIFT
    ) : SimpleServiceScreen(
        eventSource = eventSource,
        type = type,
        caller = caller,
        resultNotices = null
    ) {
        /**
         * Matches the -1 default of GiftsIntentOptions.recipientId, so an unset recipient reads
         * the same whether or not this extra was written.
         */
        var recipientId: Long = -1
        var startingGiftId: Int? = null
        var openVipPresent: Boolean = false
        /**
         * A separate copy of the constructor argument. It is written again to the event source
         * extras after super has written them.
         */
        private var eventSource3 = eventSource
        var newTask = false

        var stopChatText: String? = null

        override fun populateIntent(intent: Intent) {
            super.populateIntent(intent)

            with(GiftsIntentOptions) {
                intent.recipientId = this@GiftScreen.recipientId
            }
            with(SimpleIntentOptions) {
                intent.eventSourceOrdinal = eventSource3.source.ordinal
                intent.eventSourceStr = eventSource3.strSource
            }
            with(GiftsIntentOptions) {
                intent.stopChatText = this@GiftScreen.stopChatText
                intent.openVipPresent = this@GiftScreen.openVipPresent
                intent.startingGiftId = this@GiftScreen.startingGiftId
            }

            // SINGLE_TOP is added together with CLEAR_TOP, which super already set. In Android,
            // that combination delivers the intent to an existing top instance instead of creating
            // a new one.
            if (newTask) {
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                ).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }
        }
    }

    /**
     * These extras are read only by createGiftsFragment, so they matter only when the service is
     * GIFTS.
     */
    object GiftsIntentOptions {
        var Intent.recipientId: Long by IntentExtra.Long(-1L)

        var Intent.stopChatText: String? by IntentExtra.String()

        var Intent.openVipPresent: Boolean by IntentExtra.Boolean(false)

        var Intent.startingGiftId: Int? by IntentExtra.Int()
    }

    //endregion

    //region ---------- Make Top

    class MakeTopScreen(
        eventSource: CoubstatFromEvent,
        caller: SalesCaller
    ) : SimpleServiceScreen(
        eventSource = eventSource,
        type = IServiceSalesScreen.Service.MAKE_TOP,
        caller = caller
    )

    //endregion

    //region ---------- Feature Photo

    class FeaturePhotoScreen(
        eventSource: CoubstatFromEvent,
        caller: SalesCaller
    ) : SimpleServiceScreen(
        eventSource = eventSource,
        type = IServiceSalesScreen.Service.FEATURED_PHOTO,
        caller = caller
    )

    //endregion

    //region ---------- Top up Showcase

    class TopUpScreen(
        eventSource: CoubstatFromEvent,
        promoType: Int,
        caller: SalesCaller
    ) : ChargeAccountScreen(
        eventSource = eventSource,
        type = IServiceSalesScreen.Service.TOP_UP,
        caller = caller,
        promoType = promoType,
        promoAutoscroll = true
    )

    //endregion

    //region ---------- Vip Showcase

    open class ChargeAccountScreen(
        eventSource: CoubstatFromEvent,
        type: IServiceSalesScreen.Service,
        val promoType: Int,
        caller: SalesCaller,
        val promoAutoscroll: Boolean,
        resultNotices: ResultNotices? = null
    ) : SimpleServiceScreen(
        eventSource = eventSource,
        type = type,
        caller = caller,
        resultNotices = resultNotices
    ) {

        override fun populateIntent(intent: Intent) {
            // The promo extras are written after the base extras, and createTopUpFragment,
            // createVipFragment and createChargedAccountFragment read them back.
            super.populateIntent(intent)

            with(ChargeAccountIntentOptions) {
                intent.promoType = this@ChargeAccountScreen.promoType
                intent.promoAutoscroll = this@ChargeAccountScreen.promoAutoscroll
            }
        }
    }

    object ChargeAccountIntentOptions {

        /**
         * -1 is used when no ChargeAccountScreen wrote the extra. VipScreen writes 0.
         */
        var Intent.promoType: Int by IntentExtra.Int(-1)

        /**
         * When the extra is missing, autoscroll defaults to true, while VipScreen writes false.
         */
        var Intent.promoAutoscroll: Boolean by IntentExtra.Boolean(true)
    }

    /**
     * Fixes promoType at 0 and turns autoscroll off.
     */
    class VipScreen(
        eventSource: CoubstatFromEvent,
        caller: SalesCaller
    ) : ChargeAccountScreen(
        eventSource = eventSource,
        type = IServiceSalesScreen.Service.VIP,
        caller = caller,
        promoType = 0,
        promoAutoscroll = false
    ) {
        /**
         * Optional text passed to the VIP fragment. It is stored separately from the gift screen's
         * property of the same name.
         */
        var stopChatText: String? = null

        override fun populateIntent(intent: Intent) {
            super.populateIntent(intent)

            with(VipIntentOptions) {
                intent.stopChatText = this@VipScreen.stopChatText
            }
        }
    }

    /**
     * Has its own stopChatText extension. The VIP and gift paths each read only the options object
     * their screen wrote.
     */
    object VipIntentOptions {
        var Intent.stopChatText: String? by IntentExtra.String()
    }

    //endregion

    //region ---------- Trial Product Showcase

    class TrailProductScreen(
        val trialProduct: TrialProduct,
        eventSource: CoubstatFromEvent,
        caller: SalesCaller = SalesCaller.NOTICE_VIP_TRIAL
    ) : SimpleServiceScreen(
        eventSource = eventSource,
        type = IServiceSalesScreen.Service.TRIAL_PRODUCT,
        caller = caller
    ) {

        override fun populateIntent(intent: Intent) {
            // The trial product travels as a Parcelable extra.
            super.populateIntent(intent)

            with(TrialProductIntentOptions) {
                intent.product = trialProduct
            }
        }
    }

    object TrialProductIntentOptions {
        /**
         * Read only by createTrialProductFragment. It is nullable, so a missing extra yields null.
         */
        var Intent.product: TrialProduct? by IntentExtra.Parcelable<TrialProduct>()
    }

    //endregion

// Inner
    //region AdvancedDecor

    data class AdvancedDecor(val title: String, val action: String)

    /**
     * Every text is resolved through getString, so it follows the current locale. TOP_UP uses the
     * same string for title and action. TRIAL_PRODUCT, CHARGED_VIP and UNKNOWN get an empty title
     * with the generic buy label.
     */
    private fun buildAdvancedDecor(service: IServiceSalesScreen.Service): AdvancedDecor =
        when (service) {
            IServiceSalesScreen.Service.GIFTS -> {
                AdvancedDecor(
                    title = getString(R.string.gift_showcase_activity_title),
                    action = getString(R.string.gift_showcase_send_button)
                )
            }

            IServiceSalesScreen.Service.MAKE_TOP -> {
                AdvancedDecor(
                    title = getString(R.string.product_anketa_up_title),
                    action = getString(R.string.dialog_promo_getup_positive_button_label)
                )
            }

            IServiceSalesScreen.Service.FEATURED_PHOTO -> {
                AdvancedDecor(
                    title = getString(R.string.title_activity_feature_photos),
                    action = getString(R.string.feature_photos_get)
                )
            }

            IServiceSalesScreen.Service.TOP_UP -> {
                AdvancedDecor(
                    title = getString(R.string.get_coins),
                    action = getString(R.string.get_coins)
                )
            }

            IServiceSalesScreen.Service.VIP -> {
                AdvancedDecor(
                    title = getString(R.string.vip_activity_title_vip_disabled),
                    action = getString(R.string.showcase_buy_vip_button_title)
                )
            }

            else -> AdvancedDecor(
                title = "",
                action = getString(R.string.button_buy)
            )
        }

    //endregion

    //region ---------- Binding

    private lateinit var binding: ActivityServiceSaleBinding

    //endregion
}
