/*
 * Hosts a Compose notice screen that is set up from a NoticeFormInfo passed in the launching
 * intent and driven by NoticeContainerViewModel. onCreate reads the form info, hands it to the
 * view model and renders NoticeScreenContent, which sends button, link and back presses to the
 * view model and reacts to its events with bottom sheets or support navigation. Results arrive
 * either through actionResultLiveData or through onActivityResult, and both routes end in
 * setResultAndFinish, which writes the notice and action ids into a result intent. Callers read
 * that intent with parseActivityResult.
 */
package ru.lorrevio.client.v3.ui.notice

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.Constants
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.Int
import ru.lorrevio.client.v3.extension.delegate.intent.base.Parcelable
import ru.lorrevio.client.v3.extension.delegate.intent.base.String
import ru.lorrevio.client.v3.mvp.notice.model.NoticeContainerViewModel
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.lockuser.LockType
import ru.lorrevio.client.v3.ui.lockuser.LockReasonsBottomSheet
import ru.lorrevio.client.v3.ui.logout.LogoutBottomSheet
import ru.lorrevio.client.v3.ui.logout.LogoutDialogCase
import ru.lorrevio.client.v3.ui.onboarding.screens.WebViewBottomSheet
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberWebViewBottomSheetState

class NoticeContainerActivity : MvpActivity() {

    /**
     * Created lazily on first access; the activity and NoticeScreenContent share this one
     * instance.
     */
    val viewModel: NoticeContainerViewModel by lazy { createViewModel(NoticeContainerViewModel::class.java) }

    // The notice is re-checked only when the screen is resumed again, not right after creation
    private var firstResume: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When MambaApplication.isTablet() is false the screen is fixed to portrait.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // When the intent carries no form info, setParams is skipped entirely.
        with(IntentOptions) { intent.formInfo }?.let {
            viewModel.setParams(it)
        }

        val activity = this

        setContent {
            MambaTheme {
                NoticeScreenContent(activity)
            }
        }

        // Every ActionResult emitted here goes straight to setResultAndFinish, and the observer is
        // bound to this activity's lifecycle.
        viewModel.actionResultLiveData.observe(activity) { event ->
            setResultAndFinish(event)
        }
    }

    override fun onResume() {
        super.onResume()

        if (!firstResume) {
            viewModel.checkNoticeValidityOnResume()
        }

        // The flag is not saved, so a recreated activity starts at true again and also skips its
        // first resume.
        firstResume = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // The activity finishes only when matchesNoticeId accepts the returned id; the result
            // then reports the view model's noticeId, and success comes only from resultCode, so
            // RESULT_OK gives true and anything else gives false.
            10047 -> {
                val noticeId = with(ActivityResultField) { data?.bndlNoticeId }
                if (viewModel.matchesNoticeId(noticeId)) {
                    setResultAndFinish(
                        NoticeContainerViewModel.ActionResult(
                            noticeId = viewModel.noticeId,
                            success = resultCode == Activity.RESULT_OK
                        )
                    )
                }
            }
        }
    }

    /**
     * With success set, the activity always finishes with RESULT_OK. A failed result finishes with
     * RESULT_CANCELED only when isAuthRequired is false; when it is true, neither branch runs and
     * the activity stays open with the notice still shown.
     */
    fun setResultAndFinish(result: NoticeContainerViewModel.ActionResult) {
        // Both ids are written for either outcome, and either may be null.
        val resultIntent = Intent().apply {
            with(ActivityResultField) {
                bndlNoticeId = result.noticeId
                bndlActionId = result.actionId
            }
        }

        when {
            result.success -> {
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }

            !viewModel.isAuthRequired() -> {
                setResult(Activity.RESULT_CANCELED, resultIntent)
                finish()
            }
        }
    }

    /**
     * Screen writes this parcelable extra and onCreate reads it back, so both sides use the same
     * key.
     */
    object IntentOptions {
        var Intent.formInfo: NoticeFormInfo? by IntentExtra.Parcelable<NoticeFormInfo>()
    }

    class Screen(private val noticeFormInfo: NoticeFormInfo) : ActivityScreen() {
        override fun getActivityClass() = NoticeContainerActivity::class.java

        override fun populateIntent(intent: Intent) {
            with(IntentOptions) {
                intent.formInfo = noticeFormInfo
            }

            // With CLEAR_TOP and SINGLE_TOP, a blocking notice reuses an instance already in the
            // task and removes the activities above it instead of stacking a second copy.
            if (noticeFormInfo.blocking) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    /**
     * Shared by setResultAndFinish, onActivityResult and parseActivityResult, so the writer and
     * the readers use the same extra keys.
     */
    object ActivityResultField {
        var Intent.bndlNoticeId: String? by IntentExtra.String()

        var Intent.bndlActionId: Int? by IntentExtra.Int()
    }

    companion object {
        /**
         * A null data intent gives a NoticeActivityResult with both fields null.
         */
        fun parseActivityResult(data: Intent?): NoticeActivityResult = with(ActivityResultField) {
            NoticeActivityResult(data?.bndlNoticeId, data?.bndlActionId)
        }
    }
}

@Composable
private fun NoticeScreenContent(activity: NoticeContainerActivity) {
    // Back presses go to onCloseRequested instead of the default finish.
    BackHandler {
        activity.viewModel.onCloseRequested()
    }

    // collectAsState recomposes the screen on each new screenState value.
    NoticeContainerScreen(
        screenState = activity.viewModel.screenState.collectAsState(),
        onActionBtnClicked = { activity.viewModel.executeMainAction() },
        onAuxBtnClicked = { activity.viewModel.executeAuxiliaryAction() },
        onLinkClicked = { activity.viewModel.handleUrl(activity, it) }
    )

    val logoutBottomSheetState = rememberMambaBottomSheetState()
    val lockReasonsBottomSheetState = rememberMambaBottomSheetState()
    val webViewBottomSheetState = rememberWebViewBottomSheetState()

    val privacyPolicyLink = Constants.Build.getPrivacyPolicyUrl()
    val agreementLink = Constants.Build.getUserAgreementUrl()

    val coroutineScope = rememberCoroutineScope()

    // Cancel does nothing beyond the sheet's own handling; only sign-out calls into the view
    // model.
    LogoutBottomSheet(
        sheetState = logoutBottomSheetState,
        case = LogoutDialogCase.BLOCKING_NOTICE,
        onSignoutClick = { activity.viewModel.logout(activity) },
        onCancelClick = {}
    )

    LockReasonsBottomSheet(
        sheetState = lockReasonsBottomSheetState,
        lockType = LockType.ANKETA,
        reviewRepealDate = activity.viewModel.consentDate.collectAsState().value,
        onAgreementClick = {
            coroutineScope.launch {
                webViewBottomSheetState.openUrl(agreementLink)
            }
        },
        onConfidentialClick = {
            coroutineScope.launch {
                webViewBottomSheetState.openUrl(privacyPolicyLink)
            }
        },
        onGdprRejectClick = {
            activity.viewModel.sendPhotoRequiredCloseEvent()
        },
        onSupportClick = {
            activity.navigator.openSupportForm(activity)
        }
    )

    WebViewBottomSheet(webViewBottomSheetState)

    activity.viewModel.event.handleEvent {
        when (it) {
            // Showing a sheet is a suspending call, so it runs in the composition's coroutine
            // scope, which is cancelled when this composable leaves the composition.
            NoticeContainerViewModel.Event.ShowLockReasonBottomSheet -> coroutineScope.launch {
                lockReasonsBottomSheetState.show()
            }

            NoticeContainerViewModel.Event.ShowLogoutBottomSheet -> coroutineScope.launch {
                logoutBottomSheetState.show()
            }

            is NoticeContainerViewModel.Event.OpenSupport -> {
                // Authorised users get the support chat; others get the support form.
                if (it.isAuthorized) {
                    activity.navigator.openSupportOrPush(activity)
                } else {
                    activity.navigator.openSupportForm(activity)
                }
            }
        }
    }
}
