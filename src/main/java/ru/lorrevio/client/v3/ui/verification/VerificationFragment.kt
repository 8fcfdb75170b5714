/*
 * Shows a list of verification methods backed by VerificationViewModel, and sends each tap on a
 * method to the matching screen or action. Route builds the fragment with its verification case in
 * the arguments. onCreateView reads that case to decide whether back opens a logout sheet or
 * leaves the screen. Results from later screens arrive through fragment-result listeners
 * registered in onCreate, which either reload the status or pass a liveness status to
 * handleStatus. View-model events and LiveData drive logout navigation, the success result,
 * network notices and external URLs.
 */
package ru.lorrevio.client.v3.ui.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.liveness.LivenessRepository
import ru.lorrevio.client.core_module.verification.MessengerVerificationVendor
import ru.lorrevio.client.core_module.verification.PhotoVerificationMethod
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.verificatoin.SocialVerificationVendor
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment
import ru.lorrevio.client.v3.ui.logout.LogoutBottomSheet
import ru.lorrevio.client.v3.ui.logout.LogoutDialogCase
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.verification.liveness.LivenessNavigationFacade
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class VerificationFragment : MvpFragment() {

    /**
     * Navigation descriptor holding one verification case; uri and arguments are both rebuilt from
     * that case on every read, so they always agree.
     */
    class Route(
        private val verificationCase: VerificationCase
    ) : FragmentIntentSupportRoute() {

        /**
         * Built once per Route instance and returned unchanged each time navigationType is read.
         */
        private val clearTop = NavigationType.ClearTop(FragmentTag.getFragmentTagLowerT())

        override val uri get(): NavigationUri.Verification = NavigationUri.Verification(verificationCase)

        /**
         * A fresh Bundle on every access; the fragment later reads the case back through
         * requireArguments, so a fragment created without these arguments throws in onCreateView
         * and handleStatus.
         */
        override val arguments get(): Bundle = Bundle().apply {
            CommonFragmentBundle.setVerificationCase(this, verificationCase)
        }

        override val navigationType get(): NavigationType.ClearTop = clearTop

        override fun createFragment(): VerificationFragment = VerificationFragment()
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Lazy, so the view model is resolved on first use: in a result listener, during composition
     * or in onViewCreated, all after the fragment is attached.
     */
    val viewModel: VerificationViewModel by lazy { extractViewModel(VerificationViewModel::class.java) }

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate, before any view exists, because a tap on the method list can call
        // showLivenessInfo; reading it before onCreate runs throws for an uninitialized lateinit.
        livenessNavigationFacade = LivenessNavigationFacade(startPoint = this, navigator = navigator)

        // The dismiss result carries no data that is read; it only triggers a status reload.
        observeFragmentResult(FragmentResultCode.getDismissResultCode(), this) { _, _ ->
            viewModel.refreshVerificationStatus()
        }

        observeFragmentResult(FragmentResultCode.getStatusResultCode(), this) { _, bundle ->
            val status = CommonFragmentBundle.getVerificationLivenessResult(bundle) ?: return@observeFragmentResult
            handleStatus(status)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val arguments = requireArguments()
        val verificationCase = CommonFragmentBundle.getVerificationCase(arguments)

        // Both MANDATORY and REGISTRATION count as mandatory for the back behaviour; any other
        // case, such as DEFAULT, lets back leave the screen.
        val isMandatory = verificationCase == VerificationCase.MANDATORY ||
                verificationCase == VerificationCase.REGISTRATION

        return composeViewDefault {
            composeContent(isMandatory = isMandatory)
        }
    }

    @Composable
    private fun ColumnScope.composeContent(isMandatory: Boolean) {
        // Remembered across recompositions, so the back handler and LogoutBottomSheet work on the
        // same sheet instance.
        val sheetState = rememberMambaBottomSheetState()
        val bottomSheetScope = rememberCoroutineScope()
        Toolbar(state = rememberToolbarState())

        // collectAsState turns the view model's state into Compose State, so the screen recomposes
        // whenever the method list changes.
        val state = viewModel.uiState.collectAsState()
        VerificationScreen(
            uiState = state,
            onBackClicked = {
                onBottomSheetAction(isMandatory = isMandatory, scope = bottomSheetScope, state = sheetState)
            },
            refreshMethodList = ::onRetryClick,
            onMethodClick = { methodId, isActivated ->
                onMethodSelected(methodId, isActivated)
            },
        )

        // Show logout confirmation dialog
        LogoutBottomSheet(
            sheetState = sheetState,
            case = LogoutDialogCase.MANDATORY_VERIFICATION,
            onSignoutClick = {
                onLogoutConfirmed()
            },
            onCancelClick = ::onLogoutDismissed
        )

        // Collects one-off view-model events inside composition and forwards each one to the
        // fragment's handleEvent method below.
        handleEvent(viewModel.events) { event ->
            handleEvent(event)
        }
    }

    /**
     * In a mandatory case back cannot leave, so it launches show on the remembered scope to open
     * the logout sheet. Otherwise the router pops the screen; with no router attached, nothing
     * happens.
     */
    private fun onBottomSheetAction(isMandatory: Boolean, scope: CoroutineScope, state: MambaBottomSheetState) {
        if (isMandatory) {
            scope.launch { state.show() }
        } else {
            navigationRouter?.goBack()
        }
    }

    private fun onRetryClick() {
        viewModel.refreshVerificationStatus()
    }

    /**
     * Dispatches on the numeric method type. Most branches act only when the method is not yet
     * activated, so a tap on an activated method does nothing. Type 6 is the exception: it opens
     * the support form instead of the settings list. Ids not listed here are ignored.
     */
    private fun onMethodSelected(id: Int, isActivated: Boolean) {
        when (id) {
            0 -> navigationRouter?.navigateTo(VerificationPhoneFragment.Route(true))

            3,
            10,
            12 -> {
                if (!isActivated) {
                    // The vendor lookup can return null for an id it does not map, and the tap is
                    // then dropped.
                    val vendor = SocialVerificationVendor.fromVerificationMethodType(id) ?: return
                    navigationRouter?.navigateTo(VerificationBySocialFragment.Route(vendor, true))
                }
            }

            4,
            5,
            7 -> {
                if (!isActivated) {
                    // As with social vendors, an unmapped id returns early; a mapped vendor is
                    // handed to the view model, which may emit a confirmation URL.
                    val vendor = MessengerVerificationVendor.fromVerificationMethodType(id) ?: return
                    viewModel.onMessengerVerificationOpenClick(vendor)
                }
            }

            6 -> {
                if (!isActivated) {
                    navigator.openSettingsList(this)
                } else {
                    navigator.openSupportForm(this)
                }
            }

            2 -> {
                if (!isActivated) {
                    navigationRouter?.navigateTo(VerificationPhotoFragment.Route())
                }
            }

            11 -> {
                if (!isActivated) {
                    // Reads the current state snapshot directly. If the list holds no method of
                    // type 11, find returns null, the is-check fails and the else branch opens the
                    // liveness info.
                    val method = viewModel.uiState.value.verificationMethods
                        .find { it.type == 11 }

                    if (method is PhotoVerificationMethod) {
                        // Each action picks one path: photo upload, liveness info, or loading
                        // notice data for a UniNotice along with its payload.
                        when (val action = method.photoState.action) {
                            PhotoVerification.Action.PhotoUploader -> openPhotoUpload()
                            PhotoVerification.Action.ProfileVerification,
                            PhotoVerification.Action.PhotoVerification -> {
                                livenessNavigationFacade.showLivenessInfo()
                            }

                            is PhotoVerification.Action.UniNotice -> {
                                viewModel.loadNoticeData(action)
                            }
                        }
                    } else {
                        livenessNavigationFacade.showLivenessInfo()
                    }
                }
            }
        }
    }

    private fun onLogoutConfirmed() {
        viewModel.logOut()
    }

    private fun onLogoutDismissed() {
        // no-op
    }

    /**
     * An expression-bodied when, so every event subtype must have a branch. LogoutSuccess replaces
     * the flow with onboarding through the activity router. RealStatusConfirmed reports a resolve
     * to ApiErrorLocker and sends an empty success result.
     */
    private fun handleEvent(event: VerificationViewModel.Event) = when (event) {
        VerificationViewModel.Event.LogoutSuccess -> {
            activityRouter?.navigateTo(OnboardingFragment.Route(null, false))
        }

        VerificationViewModel.Event.RealStatusConfirmed -> {
            ApiErrorLocker.notifyResolve(1)
            sendFragmentResult(FragmentResultCode.getSuccessResultCode(), Bundle())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view lifecycle owner, so the observers stop when the view is destroyed
        // and are not doubled after the view is recreated.
        viewModel.noDataEvent.observe(viewLifecycleOwner, ::showNotice)
        viewModel.confirmationUrl.observe(viewLifecycleOwner, ::onNavigationRequested)
    }

    private lateinit var livenessNavigationFacade: LivenessNavigationFacade

    /**
     * The Unit payload is unused; every noDataEvent shows the same light network error.
     */
    private fun showNotice(it: Unit) = noticeInteractor.showNetworkErrorLight(requireActivity())

    /**
     * Each emitted URL is opened externally through the navigator.
     */
    private fun onNavigationRequested(it: String) = navigator.openExternalUrl(this, it)

    private fun openPhotoUpload() {
        navigationRouter?.navigateTo(
            PhotoUploadSourceFragment.Route(
                UploadContentScenario.PHOTO_FOR_SERVICES,
                isSupportContent = false,
                -2L
            )
        )
    }

    /**
     * Handles a liveness status sent back through the status result. Only MANDATORY counts as
     * mandatory here, so a REGISTRATION case takes the non-mandatory branches. For example,
     * VERIFIED in MANDATORY goes back, NOT_VERIFIED in DEFAULT goes back, and PENDING_RESULT
     * always stays.
     */
    fun handleStatus(status: LivenessRepository.Status) {
        val arguments = requireArguments()
        val isMandatory = CommonFragmentBundle.getVerificationCase(arguments) == VerificationCase.MANDATORY

        when (status) {
            LivenessRepository.Status.VERIFIED -> {
                // Finish the flow on success only when verification is mandatory.
                if (isMandatory) {
                    navigationRouter?.goBack()
                }
            }

            LivenessRepository.Status.PENDING_RESULT -> {
                // Stay on this screen while the result is pending.
            }

            LivenessRepository.Status.ERROR,
            LivenessRepository.Status.NOT_VERIFIED,
                -> {
                // Finish only when verification is not mandatory.
                if (!isMandatory) {
                    navigationRouter?.goBack()
                }
            }
        }
    }

    companion object {
        /**
         * The simple class name, "VerificationFragment".
         */
        val tag: String = VerificationFragment::class.java.simpleName

        /**
         * The methods list as its Route opens it: a blocking verification is the mandatory case.
         */
        fun newInstance(isBlocking: Boolean): VerificationFragment =
            Route(if (isBlocking) VerificationCase.MANDATORY else VerificationCase.DEFAULT).let { route ->
                route.createFragment().apply { arguments = route.arguments }
            }
    }
}
