/*
 * Shows a blocking captcha screen whose content and navigation are driven by a view model. The
 * view model's state flow picks between a full-size loader and an error screen with a support
 * button. Its side-effect flow triggers leaving the screen, opening support or showing a logout
 * sheet. UI events go back to the view model through onEvent rather than acting directly. The back
 * button asks the view model to refresh instead of closing the screen.
 */
package ru.lorrevio.client.captcha

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.edna.EdnaRepository
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.logout.LogoutBottomSheet
import ru.lorrevio.client.v3.ui.logout.LogoutDialogCase
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class CaptchaFragment : MvpFragment() {

    /**
     * Read only by openSupport, to choose between the support chat and the support form.
     */
    @Inject
    lateinit var ednaRepository: EdnaRepository

    /**
     * Used only by openSupport; leaving the screen goes through navigateBack instead.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Opens the fragment with a ClearTop navigation toward the main fragment tag and passes no
     * arguments.
     */
    class Route : FragmentIntentSupportRoute() {

        override val navigationType: NavigationType.ClearTop = NavigationType.ClearTop(FragmentTag.main)

        override val uri: NavigationUri.Captcha get() = NavigationUri.Captcha
        /**
         * A getter, so every read returns a new empty Bundle.
         */
        override val arguments: Bundle get() = Bundle()

        override fun createFragment(): CaptchaFragment = CaptchaFragment()
    }

    /**
     * Lazy, so the view model is first extracted when the composition reads it, after onCreateView
     * has started.
     */
    private val viewModel: ICaptchaViewModel by lazy {
        extractViewModel(CaptchaViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeViewDefault {
        // Overrides the system back press so it cannot dismiss the screen; it only triggers
        // refresh on the view model.
        BackHandler {
            viewModel.refresh()
        }

        val blockingReasonSheetState = rememberMambaBottomSheetState()
        // show() is a suspend call, so it runs in its own coroutine and the side-effect collector
        // keeps receiving events while the sheet animates.
        val scope = rememberCoroutineScope()
        // Collection pauses while the lifecycle is below STARTED and resumes with the latest
        // state.
        val captchaState: ICaptchaViewModel.CaptchaState by viewModel.state.collectAsStateWithLifecycle()
        // Success also shows the loader; the screen is left only when the CaptchaSuccess side
        // effect arrives.
        when (captchaState) {
            ICaptchaViewModel.CaptchaState.Checking,
            ICaptchaViewModel.CaptchaState.Loading,
            ICaptchaViewModel.CaptchaState.Success -> {
                FullsizeBirdLoader()
            }

            ICaptchaViewModel.CaptchaState.Error -> ErrorScreen(onEvent = viewModel::onEvent)
        }
        // Always in the composition but hidden until ShowLogoutDialog shows it; cancel does
        // nothing beyond the sheet's own behaviour, and sign-out hands this fragment to the view
        // model as the start point.
        LogoutBottomSheet(
            sheetState = blockingReasonSheetState,
            case = LogoutDialogCase.BLOCKING_NOTICE,
            onSignoutClick = {
                viewModel.onEvent(
                    ICaptchaViewModel.CaptchaUiEvent.LogoutClick(
                        startPoint = this@CaptchaFragment
                    )
                )
            },
            onCancelClick = { }
        )
        // Keyed on Unit, so a single collector runs for as long as this composition lives and is
        // not restarted on recomposition.
        LaunchedEffect(Unit) {
            viewModel.sideEffects.collect { sideEffect ->
                when (sideEffect) {
                    // Passing true releases the error lock before navigating back.
                    ICaptchaViewModel.CaptchaSideEffect.CaptchaSuccess -> finishCaptcha(resolveIssue = true)
                    ICaptchaViewModel.CaptchaSideEffect.OpenSupport -> openSupport()
                    ICaptchaViewModel.CaptchaSideEffect.ShowLogoutDialog -> scope.launch {
                        blockingReasonSheetState.show()
                    }
                }
            }
        }
    }

    @Composable
    private fun ErrorScreen(
        onEvent: (ICaptchaViewModel.CaptchaUiEvent) -> Unit = { }
    ) {
        // safeDrawingPadding keeps the content clear of system bars, and the empty topBar leaves
        // no header.
        Scaffold(
            containerColor = MambaTheme.colors.background.primary,
            modifier = Modifier
                .safeDrawingPadding(),
            topBar = { },
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                // The button sends GoToSupportClick to the view model instead of calling
                // openSupport directly, so the view model decides whether support opens.
                ListInfo(
                    modifier = Modifier
                        .background(MambaTheme.colors.background.primary),
                    icon = R.drawable.art_crab_no_network,
                    isCompact = false,
                    title = stringResource(R.string.profile_blocked_by_captcha_title),
                    description = stringResource(R.string.profile_blocked_by_captcha_descriptions),
                    primaryText = stringResource(R.string.reject_content_main_button_support),
                    isPrimaryEnabled = true,
                    onPrimaryClick = { onEvent(ICaptchaViewModel.CaptchaUiEvent.GoToSupportClick) }
                )
            }
        }
    }

    /**
     * @param resolveIssue if true, the captcha error lock is released before leaving the screen
     */
    fun finishCaptcha(resolveIssue: Boolean) {
        // With false, the lock is left as it is and only the navigation back happens.
        if (resolveIssue) ApiErrorLocker.unlock(26)
        navigateBack()
    }

    fun openSupport() {
        // Uses the support chat when the repository reports it available, otherwise falls back to
        // the support form.
        if (ednaRepository.isAvailable()) {
            navigator.openSupportOrPush(this)
        } else {
            navigator.openSupportForm(this)
        }
    }
}
