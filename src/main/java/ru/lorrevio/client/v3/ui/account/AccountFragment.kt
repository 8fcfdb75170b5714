/*
 * Shows the signed-in user's own profile screen: a photo strip, a horizontal row of premium
 * services and a vertical list of dating fields, with progress and error pages switched by loading
 * state. Data moves one way from view model LiveData into the two adapters and the photo block,
 * while edits made on other screens come back through the fragment-result and activity-result
 * handlers and are passed to the presenter. Clicks on services, fields and photos are routed
 * through the injected navigator or through navigationRouter to other screens. The call order
 * matters: onCreate registers the result handlers and the redirection observer, onCreateView binds
 * the view-model observers, and onViewCreated builds the adapters those observers feed. The view
 * binding lives only between onCreateView and onDestroyView, so every view access goes through a
 * null check.
 */
package ru.lorrevio.client.v3.ui.account

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.account.CoinsService
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.DatingFieldType
import ru.lorrevio.client.model.api.graphql.account.GiftsService
import ru.lorrevio.client.model.api.graphql.account.InterestsField
import ru.lorrevio.client.model.api.graphql.account.LocationField
import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatusService
import ru.lorrevio.client.model.api.graphql.account.PhotoVerificationService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.model.api.graphql.account.PromoService
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.api.graphql.account.ThisIsMeService
import ru.lorrevio.client.model.api.graphql.account.TravelService
import ru.lorrevio.client.model.api.graphql.account.VipService
import ru.lorrevio.client.model.api.graphql.account.VipSubscriptionStatus
import ru.lorrevio.client.model.api.graphql.account.toCascadeField
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.ActiveScreenProvider
import ru.lorrevio.client.navigation.Navigator
import androidx.core.view.postDelayed
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.visible
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v3.mvp.account.model.AccountContract
import ru.lorrevio.client.v3.mvp.account.model.AccountViewModel
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.mvp.interests.model.InterestDestination
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ItemsCountLayoutManager
import ru.lorrevio.client.v3.ui.account.adapter.DatingFieldsAdapter
import ru.lorrevio.client.v3.ui.account.adapter.PremiumServicesAdapter
import ru.lorrevio.client.v3.ui.account.adapter.holder.dating_fields.SimpleFieldViewHolder
import ru.lorrevio.client.v3.ui.cascade.CascadeFragment
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeAboutMeFragment
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeBirthdayFragment
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeLookForAgeRangeFragment
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeLookForFragment
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeNameFragment
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeTravelListFragment
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter
import ru.lorrevio.client.v3.ui.mtspromo.MtsTestWebActivity
import ru.lorrevio.client.v3.ui.photoviewer.PhotoviewerActivity
import ru.lorrevio.client.v3.ui.sharing.SharingFragment
import ru.lorrevio.client.v3.ui.verification.PhotoVerification
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace
import ru.lorrevio.client.v3.ui.verification.VerificationCase
import ru.lorrevio.client.v3.ui.verification.VerificationFragment
import ru.lorrevio.client.v3.ui.widgets.TooltipPopupWindow
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v3.mvp.account.presenter.AccountPresenter
import unnamed.AccountView
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor
import ru.lorrevio.client.v3.ui.cascade.EditProfileResultParams
import ru.lorrevio.client.v3.ui.tags.compose.TagsList
import ru.lorrevio.client.v3.ui.tags.compose.toTagItems
import unnamed.DatingFieldUiFactory
import ru.lorrevio.client.databinding.FragmentAccountBinding
import ru.lorrevio.client.FragmentResultCode
import unnamed.FragmentResults
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.Logger
import ru.lorrevio.client.core_module.utils.Scopes

class AccountFragment : MvpSimpleFragment<AccountPresenter>(), AccountView {

    companion object {
        @JvmField
        val TAG: String = AccountFragment::class.java.simpleName
    }

    /**
     * Parcels by constant name, but Route below stores the ordinal, so the declaration order
     * UPLOAD_PHOTO=0, EDIT=1, PHOTO=2 is part of the saved and URI format, and reordering
     * constants changes what stored ordinals mean.
     */
    enum class RedirectionEssence : Parcelable {
        UPLOAD_PHOTO, EDIT, PHOTO;

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RedirectionEssence> = object : Parcelable.Creator<RedirectionEssence> {
                // Reading requires a non-null string that matches a current constant name: a null
                // string fails on the !! and an unknown name makes valueOf throw
                // IllegalArgumentException.
                override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<out RedirectionEssence?> = arrayOfNulls(size)
            }
        }
        override fun describeContents() = 0
        /**
         * Writes only the name, which is the exact counterpart of createFromParcel above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }
    }

    /**
     * Both arguments are optional. A null essence gives a null ordinal, and the photo id is read
     * only for the PHOTO redirection in onCreate.
     */
    class Route(
        private val redirectionEssence: RedirectionEssence?,
        private val photoId: Long?
    ) : FragmentIntentRoute() {

        override fun createFragment(): AccountFragment = AccountFragment()
        override val arguments: Bundle
            get() = Bundle().apply {
                // BundleOptions is taken from the view model class in this package, not the
                // imported AccountViewModel. The ordinal and photo id written here are what
                // viewModel.initialize(arguments) receives in bindViewModel.
                with(ru.lorrevio.client.v3.ui.account.AccountViewModel.BundleOptions) {
                    redirectionEssenceOrdinal = redirectionEssence?.ordinal
                    redirectionPhotoId = photoId
                }
            }
        /**
         * Carries the same ordinal and photo id as arguments, so a deep link and a direct route
         * lead to the same redirection.
         */
        override val uri: NavigationUri.Account
            get() = NavigationUri.Account(redirectionEssence?.ordinal, photoId)
    }

    override fun getActiveScreen(): ActiveScreenProvider.Screen? = ActiveScreenProvider.Screen.ACCOUNT
    override fun getActionId(): ActionId = ActionId.OPEN_MY_PROFILE

    @Inject lateinit var noticeInteractor: NoticeInteractor
    @Inject lateinit var biometricSettingsInteractor: BiometricSettingsInteractor
    @Inject lateinit var scopes: Scopes
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var antiGayInteractor: AntiGayInteractor
    @Inject lateinit var accountGateway: IAccountGateway
    @Inject lateinit var photoUploadPresenter: PhotoUploadAbTestPresenter
    private lateinit var premiumServicesAdapter: PremiumServicesAdapter
    private lateinit var datingFieldsAdapter: DatingFieldsAdapter

    /**
     * Set in onCreateView and cleared in onDestroyView. LiveData observers, delayed posts and
     * adapter callbacks may run outside that window, so each use must null-check it.
     */
    private var binding: FragmentAccountBinding? = null

    /**
     * Held only so onPause can dismiss a goals tooltip shown by onDatingFieldsListUpdate.
     */
    private var tooltipPopupWindow: TooltipPopupWindow? = null
    /**
     * Set by the dating-goals event, cleared once a tooltip is shown or on pause. While it is
     * true, every dating-field list update tries to show the tooltip.
     */
    private var datingGoalsScrollPending: Boolean = false

    /**
     * Resolved lazily on first access, which is the redirection observer in onCreate, so
     * extractViewModel must be usable by then.
     */
    override val viewModel: AccountContract by lazy {
        extractViewModel(AccountViewModel::class.java)
    }

    /**
     * Shared source tag passed to both the coins and VIP showcases opened from this screen.
     */
    private val coubstatEvent = CoubstatFromEvent(CoubstatEventSource.ACCOUNT)

    /**
     * Runs once per fragment instance, before any view exists. The handlers registered here must
     * reach the presenter or view model, never the binding, because results can arrive while the
     * view is gone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        photoUploadPresenter.initialize(this)

        // Save handle to dating fields result
        FragmentResults.setResultListener(
            this,
            FragmentResultCode.datingFieldsKey(),
            this
        ) { requestKey, result ->
            // Мульти
            with(EditProfileResultParams) { result.datingFields }?.filterNotNull()?.let { datingFields ->
                Logger.debug(this, "Dating fields updated: $datingFields")
                // The list form drops null entries before forwarding, so [A, null, B] reaches the
                // presenter as [A, B]. An absent list is ignored.
                presenter.onDatingFieldsChanged(datingFields)
            }

            // Моно
            with(EditProfileResultParams) { result.datingField }?.let { datingField ->
                Logger.debug(this, "Dating field updated: $datingField")
                // The single-field form is checked on its own. If a result bundle holds both
                // forms, onDatingFieldsChanged is called twice, once with the list and once with a
                // one-element list.
                presenter.onDatingFieldsChanged(listOf(datingField))
            }
        }

        // Every non-OK result code is only logged and returns early for all request codes, so a
        // cancelled location update never reaches showLocationNotice. Request codes not listed
        // below are ignored.
        FragmentResults.setActivityResultHandler(this) { requestCode, resultCode, data ->
            if (resultCode != Activity.RESULT_OK) {
                Logger.debug(this, "Result is not OK from Activity with request code: $requestCode")
                return@setActivityResultHandler
            }
            when (requestCode) {
                // Only logs the message. The outer extra is a bundle, and the string is read from
                // it under the same key, with "" when absent.
                10000 -> {
                    val tostMessage = data?.getBundleExtra("out_bundleKey_message")
                    if (tostMessage != null) {
                        Logger.log(logTag, tostMessage.getString("out_bundleKey_message", ""))
                    }
                }
                10018 -> {
                    val interests = data?.getParcelableArrayListExtra<IInterest>("EXTRA_RESULT_INTERESTS")
                    if (interests != null) {
                        Logger.debug(this, "Interests updated: ${interests.map { it.text }}")
                        // Interests are converted to tag items twice, once for each TagsList list
                        // argument. The item count is interests.size, so three returned interests
                        // give a field with count 3.
                        presenter.onDatingFieldsChanged(
                            listOf(InterestsField(TagsList(false, interests.toTagItems(), interests.toTagItems()), interests.size))
                        )
                    }
                }
                10064 -> {
                    presenter.handleServiceResult()
                }
                10060 -> {
                    with(PhotoviewerActivity.ResultParams) {
                        val mainPhotoId = data?.mainPhotoId
                        val deletedPhotoId = data?.deletedPhotoId
                        Logger.debug(
                            this, "Photos was changed. Main photo id: $mainPhotoId, deleted photo id: $deletedPhotoId."
                        )
                        // With a main photo id, the presenter gets it together with the deleted
                        // id, which may be null. Without one, the whole photo list is reloaded
                        // from the view model instead.
                        data?.mainPhotoId?.let {
                            val photoId = data.deletedPhotoId
                            presenter.onPhotosChanged(it, photoId)
                        } ?: kotlin.run {
                            viewModel.loadPhotos()
                        }
                    }
                }
                10061 -> {
                    with(UpdateLocationActivity.LocationStore) {
                        val newLocation = data?.location
                        if (newLocation != null) {
                            Logger.debug(this, "Location updated: $newLocation")
                            presenter.onDatingFieldsChanged(
                                listOf(LocationField(newLocation))
                            )
                        } else {
                            Logger.debug(this, "Location not updated, but show notice anyway.")
                        }
                        // Runs whether or not a location came back, so an OK result with no
                        // location still shows the notice.
                        presenter.showLocationNotice()
                    }
                }
            }
        }
        // Observed with the fragment itself as owner, so it outlives view recreation and needs no
        // binding. Null values are skipped before the when.
        viewModel.getRedirectionEssenceLive().observe(this) {
            if (it == null) return@observe
            when (it) {
                RedirectionEssence.UPLOAD_PHOTO -> {
                    navigator.openUploadContent(this)
                }
                RedirectionEssence.EDIT -> {
                    navigationRouter?.navigateTo(CascadeFragment.Route(null))
                }
                RedirectionEssence.PHOTO -> {
                    // PHOTO redirects only when a photo id is present. With no id, nothing opens,
                    // but the redirection is still cleared below.
                    viewModel.getRedirectionPhotoId()?.let { photoId ->
                        navigator.openPhotoViewer(this, viewModel.getUserId(), photoId)
                    }
                }
            }
            // Called after every non-null redirection, whichever branch ran.
            viewModel.clearRedirection()
        }
    }

    /**
     * bindViewModel runs before the binding is inflated. That works because LiveData delivers only
     * once the view lifecycle is started, which is after onViewCreated has built the adapters the
     * observers use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindViewModel()
        val binding = FragmentAccountBinding.inflate(inflater, container, false).also { this.binding = it }
        return binding.root
    }

    /**
     * Dropping the binding lets late observer and post callbacks find null and stop, instead of
     * touching a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Clearing the pending flag also cancels a tooltip still waiting in the delayed post, because
     * the post checks the flag again before showing anything.
     */
    override fun onPause() {
        super.onPause()
        tooltipPopupWindow?.dismiss()
        tooltipPopupWindow = null
        datingGoalsScrollPending = false
    }

    /**
     * Both adapters are created here, on every view creation, before the observers bound in
     * onCreateView start delivering. The click handlers are where service and field taps turn into
     * navigation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        premiumServicesAdapter = PremiumServicesAdapter(
            scopes,
            serviceActionClickListener = { premiumService ->
                when (premiumService) {
                    is PhotoVerificationService -> {
                        // Each photo-verification action has its own destination. A uni notice
                        // without an id does nothing.
                        when (val action = premiumService.photoVerificationStatus.action) {
                            PhotoVerification.Action.PhotoUploader -> {
                                openContentUpload()
                            }
                            PhotoVerification.Action.PhotoVerification -> {
                                navigator.openPhotoVerification(this, null)
                            }
                            PhotoVerification.Action.ProfileVerification -> {
                                navigationRouter?.navigateTo(
                                    VerificationFragment.Route(VerificationCase.DEFAULT)
                                )
                            }
                            is PhotoVerification.Action.UniNotice -> {
                                // The second argument is passed as true here and at every other
                                // loadNotice call in this fragment.
                                action.notice.id?.let { viewModel.loadNotice(it, true) }
                            }
                        }
                    }
                    is VipService -> handleVipSubscription(premiumService)
                    is CoinsService -> navigator.openCoinsShowcase(this,
                        10, coubstatEvent,
                        caller = SalesCaller.MYPROFILE_TOPUP
                    )
                    is GiftsService -> navigator.openGifts(this)
                    is ThisIsMeService -> navigator.openDefaultScreen(this)
                    is TravelService -> openTravelList()
                    is PromoService -> {
                        // Only three promo types open something: team results, the astro screen
                        // with the user's id, or a fixed URL in a web view. All other promo types
                        // are ignored.
                        when(premiumService.promo) {
                            PromoType.TEAMO_PASSED -> navigator.openTeamoResults(this)
                            PromoType.ASTROSTAR -> navigator.openAstrostar(this, viewModel.getUserId())
                            PromoType.VIBER -> navigator.openUrlView(this, "https://chats.viber.com/example_bot")
                            else -> {}
                        }
                    }
                    is MtsFinancialStatusService -> openMtsTestPage()
                }
            },
            onUpdated = {
                binding?.recyclerServices?.scrollToPosition(0)
            }
        )
        // The location and interests fields open activities. Every other field type navigates
        // inside this screen's router.
        datingFieldsAdapter = DatingFieldsAdapter(
            uiFactory = DatingFieldUiFactory(requireContext(), hasLookForIcons = true),
            scopes = scopes,
            editClickListener = { datingField ->
                if (datingField is LocationField) {
                    navigator.openLocationUpdate(this)
                } else if (datingField is InterestsField) {
                    navigator.openInterests(this, InterestDestination.OWN_PROFILE)
                } else {
                    // Types without a dedicated editor fall back to the cascade editor for that
                    // field, through toCascadeField.
                    navigationRouter?.navigateTo(when(datingField.type) {
                        DatingFieldType.ABOUT_ME -> ChangeAboutMeFragment.Route()
                        DatingFieldType.LOOK_FOR_AGE -> ChangeLookForAgeRangeFragment.Route()
                        DatingFieldType.LOOK_FOR -> ChangeLookForFragment.Route()
                        DatingFieldType.AGE -> ChangeBirthdayFragment.Route()
                        DatingFieldType.NAME -> ChangeNameFragment.Route(false)
                        DatingFieldType.TRAVEL -> ChangeTravelListFragment.Route()
                        else -> CascadeFragment.Route(datingField.type.toCascadeField())
                    })
                }
            },
            onShareClick = {
                onSharingClick()
            },
            rejectReasonClickListener = {
                NoticeId.GREETING_REJECTED.id?.let { viewModel.loadNotice(it, true) }
            },
            onListUpdated = {
                onDatingFieldsListUpdate()
            }
        )

        // The adapters above are built even if the binding is already gone. In that case only the
        // view wiring below is skipped.
        val b = binding ?: return
        b.recyclerServices.apply {
            adapter = premiumServicesAdapter
            layoutManager = ItemsCountLayoutManager(
                this@AccountFragment.context, RecyclerView.HORIZONTAL, count = 3.5
            )
        }
        b.photoBlock.recyclerPhotos.apply {
            setAddPhotoClickListener {
                navigator.openUploadContent(this@AccountFragment, UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY)
            }
            setPhotoClickListener {
                presenter.onPhotoClick()
            }
        }
        b.datingFieldsBlock.apply {
            adapter = datingFieldsAdapter
            addItemDecoration(
                DatingFieldsAdapter.SpacingItemDecoration(
                    view.context,
                    com.mamba.lite.R.dimen.universal_list_item_margin,
                    com.mamba.lite.R.dimen.universal_list_item_margin
                )
            )
            // On phones the dating-field list is forced to the full screen width. On tablets the
            // width from the layout is kept.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                if (!MambaApplication.isTablet()) {
                    width = MambaUiUtils.getScreenWidth(requireContext())
                }
            }
        }
        // Retry reloads the whole account, and the loading state it emits switches the error page
        // back through showLoadingState.
        b.pageErrorMaterial.buttonRetry.setOnClickListener {
            viewModel.loadAccount()
        }
        MambaUiUtils.setupKeyboardHiding(view, b.contentContainer)
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        toolbar?.apply {
            title = getString(R.string.profile_title)
            inflateMenu(R.menu.menu_account)
            // The listener returns true for every item, so it consumes clicks on any menu entry,
            // not only settings.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_settings) navigator.openSettingsList(this@AccountFragment)
                true
            }
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so each view recreation calls this again and
     * registers a fresh set that dies with that view.
     */
    private fun bindViewModel() {
        viewModel.apply {
            // Passes the route arguments, which hold the redirection ordinal and photo id written
            // by Route.
            initialize(arguments)
            getLoadingStateLive().observe(viewLifecycleOwner) {
                showLoadingState(it)
            }
            // A null photo list is skipped, leaving the strip as it was.
            getAccountPhotosLive().observe(viewLifecycleOwner) { photos ->
                binding?.photoBlock?.recyclerPhotos?.setPhotos(photos ?: return@observe)
            }
            getPremiumServicesLive().observe(viewLifecycleOwner) { updatePremiumServices(it) }
            getDatingFieldsLive().observe(viewLifecycleOwner) { updateDatingFields(it) }
            // A null country count is skipped. Non-null counts go to the travel service item.
            getVisitedCountriesLive().observe(viewLifecycleOwner) { visitedCountries ->
                premiumServicesAdapter.onTravelsCountChanged(visitedCountries ?: return@observe)
            }
            getPromosLive().observe(viewLifecycleOwner) { promos ->
                premiumServicesAdapter.onAccountPromosChanged(promos)
            }
            // Only raises the flag. The tooltip itself waits for the next dating-field list update
            // reported by the adapter.
            getDatingGoalsEvent().observe(viewLifecycleOwner) {
                datingGoalsScrollPending = true
            }
        }
    }

    override fun openTravelList() {
        navigationRouter?.navigateTo(ChangeTravelListFragment.Route())
    }

    override fun openMtsTestPage() {
        val financialStatus = viewModel.getMtsFinancialStatus()
        navigator.openMtsTest(this, MtsTestWebActivity.Page.TEST, financialStatus = financialStatus)
    }

    private fun openContentUpload(scenario: UploadContentScenario = UploadContentScenario.PHOTO_FOR_SERVICES) =
        navigator.openUploadContent(this, scenario)

    private fun openVipScreen() =
        navigator.openVipShowcase(this, VipOpeningPlace.DIRECT, coubstatEvent, caller = SalesCaller.MYPROFILE_VIPBUTTON)

    /**
     * The notice path applies only when the user has VIP and a problem subscription. For example,
     * status PAUSED with a non-null notice id loads that notice and opens no showcase. Any other
     * case, including an unknown status or a null id, opens the VIP showcase, and the problem case
     * also logs an error first.
     */
    private fun handleVipSubscription(vipService: VipService) {
        if (vipService.hasVip && vipService.hasProblemSubscription) {
            val problemSubscription = vipService.problemSubscription
            val noticeId = when (problemSubscription?.status) {
                VipSubscriptionStatus.CANCELLED -> NoticeId.VIP_GOOGLE_SUB_CANCELLED.id
                VipSubscriptionStatus.HOLD -> NoticeId.VIP_GOOGLE_SUB_HOLDED.id
                VipSubscriptionStatus.PAUSED -> NoticeId.VIP_GOOGLE_SUB_PAUSED.id
                else -> null
            }
            // A notice counts as shown as soon as loadNotice is called with a non-null id. Nothing
            // here checks whether the load succeeded.
            val wasNoticeShown = noticeId?.let {
                viewModel.loadNotice(it, true)
                true
            } ?: false
            if (!wasNoticeShown) {
                Logger.error(this, "Error while processing problem subscription ${vipService.problemSubscription}")
                openVipScreen()
            }
        } else {
            openVipScreen()
        }
    }

    /**
     * Each known state shows exactly one of content, progress or error. Any other state leaves all
     * three views as they are.
     */
    private fun showLoadingState(loadingState: LoadingState) {
        val binding = binding ?: return
        when (loadingState) {
            LoadingState.LOADING -> {
                binding.contentContainer.gone()
                binding.pageProgressAnim.progressAnim.visible()
                binding.pageErrorMaterial.pageError.gone()
            }
            LoadingState.SUCCESS -> {
                binding.contentContainer.visible()
                binding.pageProgressAnim.progressAnim.gone()
                binding.pageErrorMaterial.pageError.gone()
            }
            LoadingState.ERROR -> {
                binding.contentContainer.gone()
                binding.pageProgressAnim.progressAnim.gone()
                binding.pageErrorMaterial.pageError.visible()
            }
            else -> {}
        }
    }

    /**
     * Fields are reordered by the interactor using the account gender before they reach the
     * adapter, so the adapter never sees the view model's original order.
     */
    private fun updateDatingFields(datingFields: List<DatingField>) {
        datingFieldsAdapter.updateItems(
            antiGayInteractor.sortLookForFields(
                accountGateway.gender, datingFields
            )
        )
    }

    private fun updatePremiumServices(premiumServices: List<PremiumService>) {
        premiumServicesAdapter.updateItems(premiumServices)
    }

    /**
     * Does nothing when the fragment manager is unavailable. The dialog is shown without a tag.
     */
    private fun onSharingClick() {
        fragmentManager?.let {
            SharingFragment.Companion.newInstance(viewModel.getSharingParams()).show(it, null)
        }
    }

    /**
     * Runs on each adapter list update, but acts only while the dating-goals flag is pending. Both
     * the recycler and its layout manager are captured now and used after the delay.
     */
    private fun onDatingFieldsListUpdate() {
        if (!datingGoalsScrollPending) {
            return
        }

        val fieldsRecycler = binding?.datingFieldsBlock ?: return

        val linearLayoutManager = fieldsRecycler.layoutManager ?: return

        // Waits one medium animation duration after the update before looking at child views.
        val duration = resources.getInteger(com.mamba.lite.R.integer.anim_duration_medium).toLong()

        binding?.datingFieldsBlock?.postDelayed(duration) {
            val count = linearLayoutManager.childCount
            // Only the children currently attached to the layout manager are checked. If the goals
            // field is off screen, the flag stays set and the next list update tries again.
            // Checking the flag inside the loop ensures at most one tooltip is shown.
            for (i in 0 until count) {
                val item = fieldsRecycler.getChildViewHolder(linearLayoutManager.getChildAt(i)!!)
                if (item is SimpleFieldViewHolder) {
                    if (item.fieldType == DatingFieldType.DATING_GOALS && datingGoalsScrollPending) {
                        tooltipPopupWindow = item.showGoalsTooltip()
                        datingGoalsScrollPending = false
                    }
                }
            }
        }
    }

    override fun askToEnableFingerprint() {
        Logger.debug(this, "Ask to enable fingerprint")
        biometricSettingsInteractor.promptToEnable(activity)
    }

    /**
     * Returns null when the fragment is not attached to a context.
     */
    override fun getReceiverRegistry(): LocalBroadcastManager? =
        context?.let { LocalBroadcastManager.getInstance(it) }
}
