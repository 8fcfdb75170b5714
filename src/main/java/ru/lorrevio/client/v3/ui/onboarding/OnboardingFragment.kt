/*
 * Hosts the whole sign-in and registration flow in one fragment whose view is a Compose tree with
 * its own navigation host, one destination per handled OnboardingRoute value. Three view models
 * feed it: the onboarding one drives login, the registration steps and most events, the promo-code
 * one handles code entry, and the verification one handles verification sources and logout.
 * onCreate restores view-model state from the arguments, builds the smartlock presenter and
 * subscribes to fragment results from other screens. onCreateView wires screens, shared UI state
 * and event flows into one navigation controller, while onViewCreated and onStart attach the
 * remaining LiveData observers and the activity-result listener. The nested Route packs the
 * social-auth result and promo-code flag into the bundle that onCreate reads back.
 */
package ru.lorrevio.client.v3.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.PerformanceClass
import ru.lorrevio.client.android.PerformanceClassProvider
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.verification.MessengerVerificationVendor
import ru.lorrevio.client.domain.smartlock.SmartlockPresenter
import ru.lorrevio.client.navigation.ActiveScreenProvider
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.store.ProprietarySoftInformation
import ru.lorrevio.client.ui.presenter.BiometricAuthPresenter
import ru.lorrevio.client.v2.domain.social.SocialUtils
import ru.lorrevio.client.v2.domain.verificatoin.SocialVerificationVendor
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressSinus
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.anim.Slide
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.CircleButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.CircleButtonSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.wave.WaveComponent
import ru.lorrevio.client.v3.ui.common.compose.ui.component.wave.rememberBirthdayFloatingDrawable
import ru.lorrevio.client.v3.ui.common.compose.ui.component.wave.rememberInputNameFloatingDrawable
import ru.lorrevio.client.v3.ui.common.compose.ui.component.wave.rememberWavesState
import ru.lorrevio.client.v3.ui.common.compose.utils.HandleEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.gdpr.GdprActivateFragment
import ru.lorrevio.client.v3.ui.logout.LogoutBottomSheet
import ru.lorrevio.client.v3.ui.logout.LogoutDialogCase
import ru.lorrevio.client.v3.ui.navigation.setActivityResultListener
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.LoginScreen
import ru.lorrevio.client.v3.ui.onboarding.screens.OnboardingBackground
import ru.lorrevio.client.v3.ui.onboarding.screens.OnboardingBackgroundState
import ru.lorrevio.client.v3.ui.onboarding.screens.OnboardingFabState
import ru.lorrevio.client.v3.ui.onboarding.screens.OnboardingScreen
import ru.lorrevio.client.v3.ui.onboarding.screens.PromoCodeOnboardingScreen
import ru.lorrevio.client.v3.ui.onboarding.screens.RegBirthdayScreen
import ru.lorrevio.client.v3.ui.onboarding.screens.RegEmailScreen
import ru.lorrevio.client.v3.ui.onboarding.screens.RegGenderScreen
import ru.lorrevio.client.v3.ui.onboarding.screens.RegNameScreen
import ru.lorrevio.client.v3.ui.onboarding.screens.RegPurposeScreen
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarState
import ru.lorrevio.client.v3.ui.onboarding.screens.WelcomeBackScreen
import ru.lorrevio.client.v3.ui.restore.RestorePasswordFragment
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult
import ru.lorrevio.client.v3.ui.support_form.SupportFormFragment
import ru.lorrevio.client.v3.ui.verification.MessageWithAction
import ru.lorrevio.client.v3.ui.verification.MessageWithActionBtnBottomSheet
import ru.lorrevio.client.v3.ui.verification.MessageWithActionBtnBottomSheetState
import ru.lorrevio.client.v3.ui.verification.VerificationBySocialFragment
import ru.lorrevio.client.v3.ui.verification.VerificationEmailFragment
import ru.lorrevio.client.v3.ui.verification.VerificationLivenessFragment
import ru.lorrevio.client.v3.ui.verification.VerificationPhoneFragment
import ru.lorrevio.client.v3.ui.verification.VerificationPhotoFragment
import ru.lorrevio.client.v3.ui.verification.VerificationScreen
import ru.lorrevio.client.v3.ui.verification.VerificationViewModel
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Opened as a root screen through the nested Route; the same view-model instances are shared by
 * the lifecycle callbacks, the smartlock callbacks and every composable below.
 */
class OnboardingFragment : MvpFragment() {

    /**
     * Resolved on first access through extractViewModel and cached by lazy, so every later read in
     * callbacks, observers and composables returns that same instance.
     */
    private val onboardingViewModel: OnboardingViewModel by lazy {
        this.extractViewModel(OnboardingViewModel::class.java)
    }

    /**
     * The injected fields are lateinit: reading any of them before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var performanceClassProvider: PerformanceClassProvider

    @Inject
    lateinit var proprietarySoftInformation: ProprietarySoftInformation

    /**
     * Not injected: onCreate assigns it from proprietarySoftInformation, so it is only usable from
     * onCreate onward, which covers onStart, the login screen buttons and the loginEvent observer.
     */
    lateinit var smartlockPresenter: SmartlockPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var biometricAuthPresenter: BiometricAuthPresenter

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    override fun getActiveScreen(): ActiveScreenProvider.Screen? = ActiveScreenProvider.Screen.ONBOARDING

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Only a received login is acted on: cancel and error are empty, so the login form keeps
     * whatever the user already typed. The password may be null and is passed to setCredentials as
     * is.
     */
    private val smartlockRequestCredentialsCallback: SmartlockPresenter.RequestCallback =
        object : SmartlockPresenter.RequestCallback() {
            override fun onCancel() {}
            override fun onError() {}
            override fun onCredentialsReceived(login: String, password: String?) {
                this@OnboardingFragment.onboardingViewModel.setCredentials(
                    login,
                    password
                )
            }
        }

    /**
     * All three outcomes call onContinueClick, so the flow moves on after a login whether or not
     * the credentials were stored; the save itself is started by the loginEvent observer in
     * onViewCreated.
     */
    private val smartlockSaveCredentialsCallback: SmartlockPresenter.SaveCallback =
        object : SmartlockPresenter.SaveCallback() {
            override fun onSaved() {
                this@OnboardingFragment.onboardingViewModel.onContinueClick()
            }

            override fun onCancel() {
                this@OnboardingFragment.onboardingViewModel.onContinueClick()
            }

            override fun onError() {
                this@OnboardingFragment.onboardingViewModel.onContinueClick()
            }
        }

    private val promoCodeViewModel: OnboardingPromoCodeViewModel by lazy {
        this.extractViewModel(OnboardingPromoCodeViewModel::class.java)
    }

    private val verificationViewModel: VerificationViewModel by lazy {
        this.extractViewModel(VerificationViewModel::class.java)
    }

    /**
     * Order matters here: the view model is restored from the arguments before the smartlock
     * presenter is created, and the fragment-result listeners are registered before the biometric
     * presenter is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = this@OnboardingFragment

        val args = requireArguments()
        // The social-auth result travels as a nested Bundle; when it is absent, socialAuthResult
        // is null and restoreState receives null.
        val socialAuthArgument = CommonFragmentBundle.getSocialAuthResult(args)
        val socialAuthResult = socialAuthArgument?.let { SocialAuthResult.fromBundle(it) }
        // Runs on every onCreate, including after recreation, with the redirect flag and auth
        // result written by Route.arguments.
        onboardingViewModel.restoreState(
            fragment,
            CommonFragmentBundle.getRedirectToPromoCode(requireArguments()),
            socialAuthResult
        )
        // Both callbacks reach the onboarding view model through its lazy property, so a
        // credentials reply or a save result can arrive at any time after this point.
        this@OnboardingFragment.smartlockPresenter = proprietarySoftInformation.createSmartlockPresenter(
            fragment,
            smartlockRequestCredentialsCallback,
            smartlockSaveCredentialsCallback
        )

        // let only gives the result-key holder a short name. Each listener below reacts to one
        // key: social-auth bundles are parsed and passed on, verification results trigger a status
        // refresh, onboarding results advance the flow, and email-fill results supply an email.
        FragmentResultCode.let { fresultCode ->
            fragment.observeFragmentResult(fresultCode.socialAuthResultKey, fragment) { _, bundle ->
                fragment.onboardingViewModel.handleSocialAuthResult(SocialAuthResult.fromBundle(bundle))
            }
            // The bundle is ignored; any result on this key only refreshes the verification
            // status.
            fragment.observeFragmentResult(fresultCode.verificationResultKey, fragment) { _, _ ->

                fragment.verificationViewModel.refreshVerificationStatus()
            }
            // Payload ignored: any result on this key counts as a request to continue.
            fragment.observeFragmentResult(fresultCode.onboardingResultKey, fragment) { _, _ ->

                fragment.onboardingViewModel.onContinueClick()
            }
            // Unlike the other keys this one comes from a function call. If the bundle has no
            // email, nothing happens and the flow stays where it is.
            fragment.observeFragmentResult(fresultCode.onboardingEmailFill(), fragment) { _, bundle ->

                with(CommonFragmentBundle) { bundle.getEmail() }?.let {
                    // Pairs with the EmailForSocialRegistrationNeeded event below, which opens
                    // OnboardingEmailFillFragment to collect this email.
                    fragment.onboardingViewModel.onEmailEntered(it)
                }
            }
        }

        // Attached in onCreate, while its successEvent is only observed from onViewCreated, where
        // it maps to onContinueClick.
        this@OnboardingFragment.biometricAuthPresenter.attach(fragment)
    }

    /**
     * The opt-in is needed for WindowInsets.isImeVisible, which sizes the floating button further
     * down.
     */
    @OptIn(ExperimentalLayoutApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragment = this@OnboardingFragment

        // The tree always renders with the LIGHT theme type, whatever the rest of the app uses.
        return fragment.composeView(MambaThemeType.LIGHT) {
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            val configuration = LocalConfiguration.current
            // The background starts in the ONBOARDING look even when startRoute is WELCOME_BACK;
            // the same state object goes to both the background and the navigation controller.
            val backgroundState = rememberSaveable { OnboardingBackgroundState(OnboardingRoute.ONBOARDING) }
            val wavesState = rememberWavesState()
            // Queried once per composition and kept by remember, so the performance class is not
            // re-read on recomposition.
            val isHighPerformance = remember { fragment.performanceClassProvider.getPerformanceClass().isAtLeast(PerformanceClass.HIGH) }
            // Waves are drawn only on tall screens of fast devices
            val showWaves = remember { configuration.screenHeightDp > 667 } && isHighPerformance
            // The flow is collected as State, so the floating letter drawable updates whenever the
            // view model emits a new initial letter.
            val primaryLetter = rememberInputNameFloatingDrawable(
                fragment.onboardingViewModel.initialLetter.collectAsState()
            )
            // birthdayFilled is true while the birthday holds an error (see OnboardingViewModel)
            val secondaryLetter = rememberBirthdayFloatingDrawable(
                fragment.onboardingViewModel.birthdayFilled.collectAsState(),
                fragment.onboardingViewModel.ageText.collectAsState()
            )
            // The floating button reads its visibility, loading, enabled flag and click handler
            // from this object, and the name and birthday screens receive the same instance.
            val fabState = remember { OnboardingFabState() }
            val toolbarState = remember { ToolbarState(true, false) }
            // Progress starts at 0 and the progress bar starts visible; both are handed to the
            // navigation controller with the other shared states.
            val progressState = remember { ProgressState(0) }
            val showProgress = remember { mutableStateOf(true) }
            // Chosen once and remembered, because it is both the NavHost start destination and the
            // controller's start: no initialSignInMethod gives ONBOARDING, any value gives
            // WELCOME_BACK.
            val startRoute = remember {
                if (fragment.onboardingViewModel.initialSignInMethod == null) {
                    OnboardingRoute.ONBOARDING
                } else {
                    OnboardingRoute.WELCOME_BACK
                }
            }
            // Built once here with every shared UI state, the fragment's navigationRouter, the
            // onboarding view model and the biometric presenter; all in-flow navigation below goes
            // through it.
            val navigationController = rememberOnboardingNavController(
                backgroundState,
                wavesState,
                primaryLetter,
                secondaryLetter,
                toolbarState,
                progressState,
                showProgress,
                fabState,
                fragment.navigationRouter,
                fragment.onboardingViewModel,
                fragment.biometricAuthPresenter,
                startRoute
            )
            // One sheet state serves two parts: the verification screen opens it, and
            // LogoutBottomSheet below renders it.
            val bottomSheetState = rememberMambaBottomSheetState()

            // Children are drawn in order: optional waves, then the toolbar and navigation column
            // pinned to the top, then the floating button at the bottom end.
            OnboardingBackground(backgroundState, isHighPerformance) {
                if (showWaves) {
                    WaveComponent(wavesState)
                }
                Column(modifier = Modifier.align(Alignment.TopCenter)) {
                    Toolbar(state = toolbarState) {
                        // showProgress is a shared MutableState, so hiding the bar only needs its
                        // value set to false, for example by the navigation controller that
                        // received it.
                        if (showProgress.value) {
                            ProgressSinus(
                                progressState,
                                Modifier
                                    .padding(vertical = 19.dp)
                                    .fillMaxWidth()
                                    .align(Alignment.Center)
                            )
                        }
                    }
                    NavHost(navigationController.navHostController, startRoute.route) {
                        // Each route value gets its destination through myComposable, so all
                        // screens share the same slide transitions.
                        OnboardingRoute.values().forEach { route ->
                            when (route) {
                                // Registration starts at REG_GENDER; sign-in methods are opened
                                // with false as the last flag, unlike the registration email step,
                                // which passes true.
                                OnboardingRoute.ONBOARDING -> myComposable(route) { _ ->
                                    OnboardingScreen(
                                        fragment.onboardingViewModel.signInMethods.collectAsState(),
                                        { navigationController.navigateTo(OnboardingRoute.REG_GENDER) },
                                        { navigationController.navigateToSignInMethod(fragment, it, false) },
                                        { navigationController.navigateToFragmentRoute(SupportFormFragment.Route(true, true)) }
                                    )
                                }

                                // Same actions as the first screen, plus the remembered
                                // initialSignInMethod and an external-link handler that goes
                                // through the navigator.
                                OnboardingRoute.WELCOME_BACK -> myComposable(route) { _ ->
                                    WelcomeBackScreen(
                                        fragment.onboardingViewModel.initialSignInMethod,
                                        fragment.onboardingViewModel.signInMethods.collectAsState(),
                                        { navigationController.navigateToSignInMethod(fragment, it, false) },
                                        { navigationController.navigateToFragmentRoute(SupportFormFragment.Route(true, true)) },
                                        { fragment.navigator.openExternalUrl(fragment, it) }
                                    )
                                }

                                // Field edits go straight to the view model; the two smartlock
                                // buttons only ask the presenter, whose request callback later
                                // fills the form through setCredentials.
                                OnboardingRoute.LOGIN -> myComposable(route) { _ ->
                                    LoginScreen(
                                        fragment.onboardingViewModel.loginState.collectAsState(),
                                        { fragment.onboardingViewModel.updateLogin(it) },
                                        { fragment.onboardingViewModel.updatePassword(it) },
                                        { fragment.onboardingViewModel.submitLogin() },
                                        { fragment.smartlockPresenter.requestSavedCredentials() },
                                        { fragment.smartlockPresenter.requestAccountHint() },
                                        { navigationController.navigateToFragmentRoute(RestorePasswordFragment.Route(true)) }
                                    )
                                }

                                // Backed by the promo-code view model; the last action leaves this
                                // screen through navigateToStart.
                                OnboardingRoute.PROMOCODE -> myComposable(route) { _ ->
                                    PromoCodeOnboardingScreen(
                                        fragment.promoCodeViewModel.uiStateFlow.collectAsState(),
                                        { fragment.promoCodeViewModel.updatePromoInput(it) },
                                        { fragment.promoCodeViewModel.applyPromoCode() },
                                        { navigationController.navigateToFragmentRoute(SupportFormFragment.Route(true, true)) },
                                        { navigationController.navigateToStart() }
                                    )
                                }

                                OnboardingRoute.REG_GENDER -> myComposable(route) { _ ->
                                    RegGenderScreen {
                                        // The gender is stored before navigating, so the view
                                        // model already holds it when the name step opens.
                                        fragment.onboardingViewModel.setGender(it)
                                        navigationController.navigateTo(OnboardingRoute.REG_NAME)
                                    }
                                }

                                // This step does not navigate itself: submitName only reports to
                                // the view model, so any move onward has to come from it, for
                                // example a NavigationEvent handled below.
                                OnboardingRoute.REG_NAME -> myComposable(route) { _ ->
                                    RegNameScreen(
                                        fragment.onboardingViewModel.regNameState.collectAsState(),
                                        fabState,
                                        { fragment.onboardingViewModel.updateName(it) },
                                        { fragment.onboardingViewModel.submitName() }
                                    )
                                }

                                OnboardingRoute.REG_BIRTHDAY -> myComposable(route) { _ ->
                                    RegBirthdayScreen(
                                        fragment.onboardingViewModel.regBirthdayState.collectAsState(),
                                        fabState,
                                        { fragment.onboardingViewModel.updateBirthday(it) },
                                        {
                                            // The flow moves to REG_PURPOSE only when
                                            // validateBirthday returns true; a rejected value
                                            // keeps the user on the birthday screen.
                                            if (fragment.onboardingViewModel.validateBirthday(it)) {
                                                navigationController.navigateTo(OnboardingRoute.REG_PURPOSE)
                                            }
                                        }
                                    )
                                }

                                OnboardingRoute.REG_PURPOSE -> myComposable(route) { _ ->
                                    RegPurposeScreen(fragment.onboardingViewModel.regPurposeState.collectAsState()) {
                                        // The goal is stored before the email step opens, as with
                                        // gender.
                                        fragment.onboardingViewModel.setGoal(it)
                                        navigationController.navigateTo(OnboardingRoute.REG_EMAIL)
                                    }
                                }

                                // Email entry and plain registration go to the view model by
                                // reference; social methods are opened with true as the last flag.
                                OnboardingRoute.REG_EMAIL -> myComposable(route) { _ ->
                                    val emailState = fragment.onboardingViewModel.regEmailState.collectAsState()
                                    val registrationState =
                                        fragment.onboardingViewModel.socialSignInMethods.collectAsState()
                                    RegEmailScreen(
                                        emailState,
                                        registrationState,
                                        fragment.onboardingViewModel::updateEmail,
                                        fragment.onboardingViewModel::registerWithoutSocial,
                                        { navigationController.navigateToSignInMethod(fragment, it, true) }
                                    )
                                }

                                // The first action shows the logout sheet inside scope.launch,
                                // tied to this composition; the second argument of the source
                                // callback is ignored.
                                OnboardingRoute.VERIFICATION_SOURCE -> myComposable(route) { _ ->
                                    VerificationScreen(
                                        fragment.verificationViewModel.uiState.collectAsState(),
                                        { scope.launch { bottomSheetState.show() } },
                                        fragment.verificationViewModel::refreshVerificationStatus,
                                        { sourceType, _ ->
                                            // Verification source codes as sent by the verification screen
                                            when (sourceType) {
                                                // Any code not listed in the cases falls to else and
                                                // does nothing; a null navigationRouter also makes
                                                // every navigating branch a no-op.
                                                0 -> fragment.navigationRouter?.navigateTo(VerificationPhoneFragment.Route(true))
                                                2 -> fragment.navigationRouter?.navigateTo(VerificationPhotoFragment.Route())
                                                // The code is looked up through
                                                // SocialVerificationVendor; if the lookup returns
                                                // null, no screen opens.
                                                3, 10, 12 -> SocialVerificationVendor.fromVerificationMethodType(sourceType)?.let { vendor ->
                                                    fragment.navigationRouter?.navigateTo(
                                                        VerificationBySocialFragment.Route(vendor, true)
                                                    )
                                                }

                                                // These codes do not navigate: the vendor is handed
                                                // to the verification view model, and a null lookup
                                                // does nothing.
                                                4, 5, 7 -> MessengerVerificationVendor.fromVerificationMethodType(sourceType)?.let { vendor ->
                                                    fragment.verificationViewModel.onMessengerVerificationOpenClick(vendor)
                                                }

                                                6 -> fragment.navigationRouter?.navigateTo(VerificationEmailFragment.Route())
                                                11 -> fragment.navigationRouter?.navigateTo(VerificationLivenessFragment.Route())
                                                else -> Unit
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                // The button shrinks to size M while the keyboard is visible and uses XL
                // otherwise.
                val fabSize = if (WindowInsets.isImeVisible) CircleButtonSize.M else CircleButtonSize.XL
                AnimatedVisibility(
                    visible = fabState.isVisible.value,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp)
                ) {
                    // windowInsetsPadding with the IME insets lifts the button above the keyboard;
                    // when onFabClick is null, a click does nothing.
                    CircleButton(
                        modifier = Modifier.windowInsetsPadding(WindowInsets.ime),
                        icon = R.drawable.ic_single_arrow,
                        size = fabSize,
                        isLoading = fabState.isLoading.value,
                        isEnabled = fabState.isEnabled.value,
                        onClick = { fabState.onFabClick?.invoke() }
                    )
                }
            }

            // Holds the latest link from an OpenExternalMessengerLink event so the sheet's action
            // button can open it later; while it is null, the action does nothing.
            var externalMessengerLink by remember {
                mutableStateOf<SocialAuthResult.ExternalMessengerLink?>(null)
            }
            val messageSheetState = remember { MessageWithActionBtnBottomSheetState() }
            MessageWithActionBtnBottomSheet(messageSheetState) {
                externalMessengerLink?.link?.let {
                    fragment.navigator.openExternalUrl(fragment, it)
                }
            }
            // Shown for the mandatory-verification case: confirming logs out through the
            // verification view model, whose LogoutSuccess event below returns to the start route;
            // the other action is empty.
            LogoutBottomSheet(
                bottomSheetState,
                LogoutDialogCase.MANDATORY_VERIFICATION,
                { fragment.verificationViewModel.logOut() },
                {}
            )

            // Onboarding events mostly become navigation: in-flow routes through the controller,
            // other screens through navigateToFragmentRoute.
            HandleEvent(fragment.onboardingViewModel.eventFlow) { event ->
                when (event) {
                    is OnboardingViewModel.Event.NavigationEvent -> navigationController.navigateTo(event.routeToNavigate)
                    is OnboardingViewModel.Event.EmailForSocialRegistrationNeeded -> navigationController.navigateToFragmentRoute(
                        OnboardingEmailFillFragment.Route(event.emailInput, event.error)
                    )

                    OnboardingViewModel.Event.RegSuccess -> navigationController.navigateToFragmentRoute(RegSuccessFragment.Route())
                    // Unlike the other events, the GDPR screen opens through fragment.navigate and
                    // bypasses the navigation controller.
                    OnboardingViewModel.Event.OpenGdprForm -> fragment.navigate(GdprActivateFragment.Route())
                    is OnboardingViewModel.Event.OpenExternalMessengerLink -> {
                        // The link is stored before the message is set, so it is already in place
                        // when the sheet's button is pressed.
                        externalMessengerLink = event.info
                        messageSheetState.setMessage(MessageWithAction.fromAuthVendor(context, event.info.vendor))
                    }

                    // A successful authentication surfaces as biometricAuthPresenter.successEvent,
                    // observed in onViewCreated, which continues the flow.
                    OnboardingViewModel.Event.ShowFingerprint -> fragment.biometricAuthPresenter.authenticate()
                }
            }
            HandleEvent(fragment.promoCodeViewModel.eventFlow) { event ->
                when (event) {
                    is OnboardingPromoCodeViewModel.Event.CodeApplySuccess -> {
                        // The back stack is reset to the start first, and only then is the success
                        // screen opened, so leaving it lands on the start route.
                        navigationController.navigateToStart()
                        navigationController.navigateToFragmentRoute(
                            PromoCodeSuccessFragment.Route(event.type, event.vipDays, event.coinsAmount)
                        )
                    }
                }
            }
            HandleEvent(fragment.verificationViewModel.events) { event ->
                when (event) {
                    // After logout the flow returns to its start route.
                    VerificationViewModel.Event.LogoutSuccess -> navigationController.navigateToStart()
                    // A confirmed real status does not navigate; it only asks the onboarding view
                    // model to schedule a GDPR check.
                    VerificationViewModel.Event.RealStatusConfirmed -> fragment.onboardingViewModel.scheduleGdprCheck()
                }
            }
        }
    }

    /**
     * Declared as a member extension, so it can only be called inside this fragment's NavHost
     * builder. Forward moves slide in from the end and out to the start; back navigation uses the
     * reverse pair.
     */
    fun NavGraphBuilder.myComposable(
        route: OnboardingRoute,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    ) {
        composable(
            route.route,
            enterTransition = { Slide.enterFromEnd() },
            exitTransition = { Slide.exitToStart() },
            popEnterTransition = { Slide.enterFromStart() },
            popExitTransition = { Slide.exitToEnd() },
            content = content
        )
    }

    override fun onStart() {
        super.onStart()

        val fragment = this@OnboardingFragment

        // Set on every start and forwards every activity result to the smartlock presenter.
        fragment.setActivityResultListener { requestCode, resultCode, intent ->
            fragment.smartlockPresenter.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again for a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragment = this@OnboardingFragment

        this@OnboardingFragment.biometricAuthPresenter.successEvent.observe(viewLifecycleOwner) {
            fragment.onboardingViewModel.onContinueClick()
        }

        // A social sign-in with no matching account shows a notice titled with the network's name
        // and the no_account_registred text.
        this@OnboardingFragment.onboardingViewModel.socialAuthVendorEvent.observe(viewLifecycleOwner) {
            val vendorName = SocialUtils.getSocialNetworkName(it)
            fragment.noticeInteractor.showNoticeOfType(
                fragment.requireActivity(),
                vendorName!!,
                fragment.getString(R.string.no_account_registred)
            )
        }
        // The pair's first value is the login and its second the password; the save callback then
        // calls onContinueClick for every outcome.
        this@OnboardingFragment.onboardingViewModel.loginEvent.observe(viewLifecycleOwner) {
            fragment.smartlockPresenter.saveCredentials(it.first, it.second)
        }
        // A no-data event from any of the three view models shows the same generic error notice.
        this@OnboardingFragment.onboardingViewModel.noDataEvents.observe(viewLifecycleOwner) {
            fragment.noticeInteractor.showErrorNotice(fragment.requireActivity())
        }
        // Deep-link routes from the view model go to handleDeepLink.
        this@OnboardingFragment.onboardingViewModel.deepLinkEvent.observe(viewLifecycleOwner) { deepLinkRoute ->
            fragment.handleDeepLink(deepLinkRoute)
        }
        this.promoCodeViewModel.noDataEvents.observe(viewLifecycleOwner) {
            fragment.noticeInteractor.showErrorNotice(fragment.requireActivity())
        }

        // Confirmation URLs from verification open outside the app through the navigator.
        this.verificationViewModel.confirmationUrl.observe(viewLifecycleOwner) {
            fragment.navigator.openExternalUrl(fragment, it)
        }
        this.verificationViewModel.noDataEvent.observe(viewLifecycleOwner) {
            fragment.noticeInteractor.showErrorNotice(fragment.requireActivity())
        }
    }

    /**
     * Carries what onCreate reads back: an optional social-auth result and the promo-code redirect
     * flag.
     */
    class Route(
        val authResult: SocialAuthResult?,
        val redirectToPromoCode: Boolean
    ) : FragmentIntentRoute() {

        override val navigationType = NavigationType.RootScreen

        /**
         * The getter builds a new Bundle on every access; a null authResult is stored as a null
         * nested bundle, which onCreate turns back into a null result.
         */
        override val arguments get(): Bundle = Bundle()
            .apply {
                CommonFragmentBundle
                    .setSocialAuthResult(this, authResult?.let(SocialAuthResult::toBundle))
                CommonFragmentBundle
                    .setRedirectToPromoCode(this, redirectToPromoCode)
            }

        /**
         * The uri is built from the same two values as the bundle.
         */
        override val uri: NavigationUri.Onboarding
            get() = NavigationUri.Onboarding(authResult, redirectToPromoCode)

        override fun createFragment(): OnboardingFragment = OnboardingFragment()
    }

    companion object
}
