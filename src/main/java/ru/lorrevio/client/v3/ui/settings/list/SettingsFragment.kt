/*
 * Hosts the settings list as a Compose screen inside a fragment: SettingsScreen draws the view
 * model state, item clicks go through handleSettingItem to either navigation or a view model call,
 * and one-shot effects from the view model are handled in ObserveEffect. The composable keeps the
 * last clicked email and two bottom sheet states, shared between the list's click callbacks and
 * the sheets drawn below it. onCreate must run before any effect is handled, because it builds the
 * liveness facade and registers the result listeners, each of which calls fetchSettings. The
 * notification flag in the arguments is handled once, in onViewCreated.
 */
package ru.lorrevio.client.v3.ui.settings.list

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.Constants
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.interactors.PushPopupInteractor
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.WebViewFragment
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment
import ru.lorrevio.client.v3.ui.delete_profile.options.DeleteAnketaOptionsFragment
import ru.lorrevio.client.v3.ui.logout.SimpleLogoutBottomSheet
import ru.lorrevio.client.v3.ui.navigation.setActivityResultListener
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.settings.email.ChangeEmailBottomSheet
import ru.lorrevio.client.v3.ui.settings.email.ChangeEmailFragment
import ru.lorrevio.client.v3.ui.settings.email.ConfirmEmailFragment
import ru.lorrevio.client.v3.ui.settings.model.AboutUrls
import ru.lorrevio.client.v3.ui.settings.model.SettingItem
import ru.lorrevio.client.v3.ui.settings.password.ChangePasswordFragment
import ru.lorrevio.client.v3.ui.settings.payments.SettingsPaymentsFragment
import ru.lorrevio.client.v3.ui.settings.personal_data.PersonalDataSettingsFragment
import ru.lorrevio.client.v3.ui.settings.promo_code.PromoCodeFragment
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingFragment
import ru.lorrevio.client.v3.ui.verification.VerificationCase
import ru.lorrevio.client.v3.ui.verification.VerificationFragment
import ru.lorrevio.client.v3.ui.verification.liveness.LivenessNavigationFacade
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class SettingsFragment : MvpFragment() {

    /**
     * Created once when the fragment is constructed and handed out unchanged by the insetsStrategy
     * override.
     */
    private val insetsStrategy41: InsetsStrategy? = Insets.defaultStrategy()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var pushPopupInteractor: PushPopupInteractor

    /**
     * Assigned in onCreate because it needs the injected navigator; the OpenPhotoVerification
     * effect uses it, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var livenessNavigationFacade: LivenessNavigationFacade

    /**
     * Resolved on first access, then the same instance is reused by the composables, the result
     * listeners and the lifecycle callbacks.
     */
    private val viewModel by lazy { extractViewModel(SettingsViewModel::class.java) }

    override fun isEdgeToEdgeEnabled(): Boolean = true

    /**
     * The returned view's whole content is screenContent; no XML layout is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView = composeView { screenContent() }

    /**
     * Collects state with lifecycle awareness, so collection pauses while the fragment is below
     * STARTED.
     */
    @Composable
    private fun screenContent() {
        val state = viewModel.state.collectAsStateWithLifecycle()
        val changeEmailBottomSheetState = rememberMambaBottomSheetState()
        val logoutBottomSheetState = rememberMambaBottomSheetState()
        val coroutineScope = rememberCoroutineScope()

        // Holds the address from the last Email item click and feeds it to ChangeEmailBottomSheet;
        // it stays empty until an Email item is clicked.
        var email by remember { mutableStateOf("") }

        // The two remember(viewModel) blocks keep one method-reference instance across
        // recompositions, changing only if the view model instance changes.
        SettingsScreen(
            state = state.value,
            onTabClick = remember(viewModel) { viewModel::selectTab },
            onSettingClick = { item ->
                handleSettingItem(
                    item = item,
                    onEmailClick = { _email, isVerified, requiresPassword ->
                        email = _email
                        if (isVerified) coroutineScope.launch { changeEmailBottomSheetState.show() }
                        else navigationRouter?.navigateTo(ConfirmEmailFragment.Route(_email, !requiresPassword))
                    },
                    onLogoutClick = { coroutineScope.launch { logoutBottomSheetState.show() } },
                )
            },
            onEasterEggTriggered = remember(viewModel) { viewModel::enableDeveloperMode }
        )

        // onChangeClick reads email when clicked, so it routes with the address captured by the
        // latest Email click.
        ChangeEmailBottomSheet(
            email = email,
            state = changeEmailBottomSheetState,
            onChangeClick = { navigationRouter?.navigateTo(ChangeEmailFragment.Route(email)) },
        )
        // Logout passes the fragment itself to the view model; cancelling runs no code of its own.
        SimpleLogoutBottomSheet(
            sheetState = logoutBottomSheetState,
            onSignoutClick = { viewModel.logout(this) },
            onCancelClick = {},
        )

        // Called on every composition of screenContent so effect collection lives as long as this
        // content.
        ObserveEffect()
    }

    @Composable
    private fun ObserveEffect() {
        // Each effect is handled once as it arrives; the branches either show a popup, navigate,
        // or delegate to the navigator or the liveness facade.
        CollectEvent(viewModel.effects) {
            when (it) {
                is SettingsViewModel.Effect.OpenPushPopup ->
                    pushPopupInteractor.checkAndShowPopup(PushPopupInteractor.SourceType.NOTIFICATION_SETTINGS)

                SettingsViewModel.Effect.GoToDeleteProfile ->
                    navigationRouter?.navigateTo(DeleteAnketaOptionsFragment.Route())

                is SettingsViewModel.Effect.OpenPhotoUpload -> openPhotoUpload(it.scenario)

                SettingsViewModel.Effect.OpenPhotoVerification ->
                    livenessNavigationFacade.showLivenessInfo()

                is SettingsViewModel.Effect.OpenProfileVerification -> {
                    // Passes the verification case carried by the effect on to the navigator.
                    navigator.openPhoneConfirmation(this, it.case)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        livenessNavigationFacade = LivenessNavigationFacade(
            startPoint = this,
            navigator = navigator
        )

        // apply makes settingChanged, emailChanged and passwordChanged resolve on
        // FragmentResultCode; inside apply, this is FragmentResultCode, hence the explicit
        // this@SettingsFragment. All three results ignore their payload and just call
        // fetchSettings.
        FragmentResultCode.apply {
            observeFragmentResult(settingChanged(), this@SettingsFragment) { _, _ -> viewModel.fetchSettings() }

            observeFragmentResult(emailChanged(), this@SettingsFragment) { _, _ -> viewModel.fetchSettings() }

            observeFragmentResult(passwordChanged(), this@SettingsFragment) { _, _ -> viewModel.fetchSettings() }
        }

        // The two whens are independent. REQUEST_VERIFICATION_CODE calls fetchSettings for any
        // result code, while REQUEST_EDIT_POSITION does so only on RESULT_OK. For example,
        // requestCode 10036 with RESULT_CANCELED still calls fetchSettings, but 10068 with
        // RESULT_CANCELED does nothing, and any other code is ignored.
        setActivityResultListener { requestCode, resultCode, data ->
            when (requestCode) {
                REQUEST_VERIFICATION_CODE -> {
                    viewModel.fetchSettings()
                }
            }
            when (resultCode) {
                Activity.RESULT_OK -> {
                    when (requestCode) {
                        REQUEST_EDIT_POSITION -> {
                            viewModel.fetchSettings()
                        }
                    }
                }
            }
        }

        // Registers the push popup callbacks before any popup is requested: a skipped popup resets
        // the view model's shown flag, and already-enabled notifications open the push settings
        // instead.
        pushPopupInteractor.attach(this, savedStateRegistryOwner, object : PushPopupInteractor.PushPopupCallback {
            override fun onSkipped() = viewModel.resetPushPopupShown()

            override fun onAlreadyEnabled() {
                navigator.openPushSettings(this@SettingsFragment)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The view model is told about every resume, including returns from the screens opened
        // here.
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is honoured only once: after the popup is requested, arguments is replaced with
        // an empty Bundle, so a later view recreation reads false and shows nothing.
        if (arguments?.getBoolean(ARG_OPEN_NOTIFICATION_SETTINGS, false) == true) {
            pushPopupInteractor.checkAndShowPopup(PushPopupInteractor.SourceType.NOTIFICATION_SETTINGS)
            arguments = Bundle()
        }
    }

    /**
     * Returns the strategy captured at construction rather than asking Insets again.
     */
    override val insetsStrategy: InsetsStrategy? get() = insetsStrategy41

    /**
     * Maps each setting item either to navigation or to a view model call; the Email and LogOut
     * branches defer to the callbacks, because the composable owns the email state and sheet
     * states they need. Language does nothing here.
     */
    fun handleSettingItem(
        item: SettingItem,
        onEmailClick: (email: String, isVerified: Boolean, isPasswordNeeded: Boolean) -> Unit,
        onLogoutClick: () -> Unit
    ) {
        when (item) {
            is SettingItem.AboutCompany -> {
                // The external opener is tried first; only when openUrlOrFail returns false does
                // the page open in the in-app WebViewFragment with the about-company title.
                val url = AboutUrls.getCorpUrl(30)
                if (!navigator.openUrlOrFail(this, url)) {
                    navigationRouter?.navigateTo(
                        WebViewFragment.Route(getString(R.string.settings_category_about_company), url)
                    )
                }
            }

            is SettingItem.PersonalData -> navigationRouter?.navigateTo(
                PersonalDataSettingsFragment.Route(true)
            )

            is SettingItem.Agreement -> navigationRouter?.navigateTo(
                WebViewFragment.Route(
                    title = getString(R.string.user_agreement_title),
                    url = Constants.Build.getUserAgreementUrl()
                )
            )

            is SettingItem.ChildSafety -> activityRouter?.navigateTo(
                WebViewFragment.Route(
                    title = getString(R.string.child_safety_policy),
                    url = Constants.Build.childSafetyPolicyUrl
                )
            )

            is SettingItem.Datebook -> {
                // The link comes from a string resource and follows the same external-first,
                // in-app-fallback order as AboutCompany.
                val url = getString(R.string.date_book_link)
                if (!navigator.openUrlOrFail(this, url)) {
                    navigationRouter?.navigateTo(
                        WebViewFragment.Route(
                            getString(R.string.settings_list_datebook_title),
                            url
                        )
                    )
                }
            }

            is SettingItem.Privacy -> navigationRouter?.navigateTo(
                WebViewFragment.Route(
                    getString(R.string.privacy_policy_settings_title),
                    Constants.Build.getPrivacyPolicyUrl()
                )
            )

            is SettingItem.Blocked -> navigator.openPaidServices(this)
            is SettingItem.DeleteProfile -> viewModel.onDeleteProfileClick()
            is SettingItem.Email -> onEmailClick(
                item.email,
                item.isVerified,
                item.passwordRequiredToChange
            )

            is SettingItem.Language -> {}
            is SettingItem.LogOut -> onLogoutClick()
            is SettingItem.Notifications -> viewModel.onNotificationsClick()
            is SettingItem.Password -> navigationRouter?.navigateTo(
                ChangePasswordFragment.Route()
            )

            is SettingItem.Payments -> navigationRouter?.navigateTo(
                SettingsPaymentsFragment.Route()
            )

            is SettingItem.PhotoVerification -> viewModel.onPhotoVerificationClick(item.action)

            is SettingItem.Support -> navigator.openSupportForm(this)

            is SettingItem.Verification -> navigationRouter?.navigateTo(
                VerificationFragment.Route(VerificationCase.DEFAULT)
            )

            is SettingItem.DeveloperMode -> navigator.openHomeScreen(this)

            is SettingItem.PromoCode -> navigate(PromoCodeFragment.Route(null))

            is SettingItem.Calls,
            is SettingItem.Biometric,
            is SettingItem.HideAge,
            is SettingItem.HideOnline,
            is SettingItem.HidePhotos,
            is SettingItem.HideProfile,
            is SettingItem.HideVisits,
            is SettingItem.MainPhoto,
            is SettingItem.MessageFilter -> navigationRouter?.navigateTo(
                SelectableSettingFragment.Route(item.category)
            )
        }
    }

    private fun openPhotoUpload(scenario: UploadContentScenario) {
        // Routes to the upload source screen with the scenario taken from the OpenPhotoUpload
        // effect.
        navigationRouter?.navigateTo(PhotoUploadSourceFragment.Route(scenario, false, -2L))
    }

    /**
     * Describes how the navigation layer opens this screen; openNotificationSettings defaults to
     * false, so a plain Route() never triggers the push popup.
     */
    class Route(
        private val openNotificationSettings: Boolean = false,
    ) : FragmentIntentRoute() {
        /**
         * ClearTop with the settings list tag, so the navigation layer is told to clear the stack
         * above an existing instance with this tag rather than push a duplicate.
         */
        override val navigationType = NavigationType.ClearTop(FragmentTag.settingsList)

        /**
         * The URI carries the same flag as the arguments bundle.
         */
        override val uri get() = NavigationUri.SettingsList(openNotificationSettings)

        override fun createFragment() = SettingsFragment()

        /**
         * A new Bundle is built on each read, holding only the flag under the key that
         * onViewCreated checks.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putBoolean(ARG_OPEN_NOTIFICATION_SETTINGS, openNotificationSettings)
        }

    }

    companion object {
        /**
         * The key shared by Route.arguments and onViewCreated; both must use the same string for
         * the flag to arrive.
         */
        private const val ARG_OPEN_NOTIFICATION_SETTINGS = "ARG_OPEN_NOTIFICATION_SETTINGS"
        /**
         * Both request codes are matched only in the activity result listener set up in onCreate.
         */
        private const val REQUEST_VERIFICATION_CODE = 10036
        private const val REQUEST_EDIT_POSITION = 10068
    }
}
