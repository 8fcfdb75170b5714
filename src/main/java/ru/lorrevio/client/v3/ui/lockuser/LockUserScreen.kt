/*
 * Shows a full-screen notice for a locked account and picks its picture, title, body text and main
 * button action from the lock type in the UI state. LockUserScreen reads the state, shows a loader
 * or the content, and creates the sheet states and coroutine scope that it passes down. The "block
 * reasons" button in LockUserContent opens the reasons sheet through that scope. The reasons sheet
 * then opens the agreement or privacy-policy link in the web view sheet. The support and
 * GDPR-reject actions are passed straight through to the caller's callbacks.
 */
package ru.lorrevio.client.v3.ui.lockuser

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.Constants
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ContentOrBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.onboarding.screens.WebViewBottomSheet
import ru.lorrevio.client.v3.ui.onboarding.screens.WebViewBottomSheetState
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberWebViewBottomSheetState

@Composable
fun LockUserScreen(
    uiState: State<LockUserUiState>,
    onProfileEditClick: () -> Unit,
    onSupportClick: () -> Unit,
    onGdprRejectClick: () -> Unit,
) {
    // Reading uiState.value here subscribes this composable to the state, so each new
    // LockUserUiState recomposes the whole screen.
    val state = uiState.value
    val context = LocalContext.current

    // The sheet states and the scope are remembered so they survive recomposition, and the scope's
    // coroutines are cancelled when the screen leaves composition.
    val lockReasonsBottomSheetState = rememberMambaBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    val webViewBottomSheet: WebViewBottomSheetState = rememberWebViewBottomSheetState()

    // Both URLs are read on each recomposition and captured by the link callbacks of the reasons
    // sheet below.
    val privacyPolicyLink = Constants.Build.getPrivacyPolicyUrl()
    val agreementLink = Constants.Build.getUserAgreementUrl()

    // isInitialLoading is passed as the loader's visibility flag, and LockUserContent is passed as
    // the content to show.
    ContentOrBirdLoader(
        visible = state.isInitialLoading
    ) {
        LockUserContent(
            uiState = state,
            context = context,
            onSupportClick = onSupportClick,
            onProfileEditClick = onProfileEditClick,
            coroutineScope = coroutineScope,
            lockReasonsBottomSheetState = lockReasonsBottomSheetState,
        )
    }
    // The reasons sheet is composed outside the loader, so it exists whatever the loading flag is;
    // gdprDate is passed on as its reviewRepealDate.
    LockReasonsBottomSheet(
        sheetState = lockReasonsBottomSheetState,
        lockType = state.lockType,
        reviewRepealDate = state.gdprDate,
        onAgreementClick = {
            coroutineScope.launch {
                // openUrl runs inside launch so a click handler can start it, and the coroutine
                // stops if the screen leaves composition.
                webViewBottomSheet.openUrl(agreementLink)
            }
        },
        onConfidentialClick = {
            coroutineScope.launch {
                webViewBottomSheet.openUrl(privacyPolicyLink)
            }
        },
        onSupportClick = {
            onSupportClick()
        },
        onGdprRejectClick = {
            onGdprRejectClick()
        }
    )
    // The web view sheet is driven only through the state object that the agreement and privacy
    // callbacks use.
    WebViewBottomSheet(webViewBottomSheet)
}

@Composable
private fun LockUserContent(
    uiState: LockUserUiState,
    context: Context,
    onSupportClick: () -> Unit,
    onProfileEditClick: () -> Unit,
    coroutineScope: CoroutineScope,
    lockReasonsBottomSheetState: MambaBottomSheetState
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Together with the weighted spacer further down, this splits the spare height equally, so
        // the picture and text sit centred between the top and the buttons.
        Spacer(Modifier.weight(1f))

        Spacer(Modifier.height(16.dp))

        // Keyed on lockType, the icon is looked up again only when the type changes. ANKETA, NAME
        // and TRACKER share one drawable.
        val iconRes = remember(uiState.lockType) {
            when (uiState.lockType) {
                // Для всех трех состояний (Anketa, Name, Tracker) используем картинку профиля
                LockType.ANKETA,
                LockType.NAME,
                LockType.TRACKER -> R.drawable.art_octopus_block_profile

                LockType.IP -> R.drawable.art_octopus_block_ip
            }
        }
        Image(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(Modifier.height(32.dp))

        // None of these when blocks has an else branch, so they compile only while they cover
        // every LockType.
        val title = remember(uiState.lockType) {
            when (uiState.lockType) {
                LockType.ANKETA -> context.getString(R.string.profile_blocked)
                LockType.NAME -> context.getString(R.string.reject_content_name_toolbar_title)
                LockType.TRACKER -> context.getString(R.string.access_temporarly_blocked)
                LockType.IP -> context.getString(R.string.ip_adress_blocked)
            }
        }
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = Typography.subheading
        )

        Spacer(Modifier.height(16.dp))

        // The body is not remembered because the IP text also depends on credentials, which can
        // change while lockType stays the same.
        val body = when (uiState.lockType) {
            LockType.ANKETA ->
                context.getString(R.string.if_you_think_it_is_wrong_decision_contact_support)

            LockType.NAME ->
                context.getString(R.string.name_is_forbidden)

            LockType.TRACKER ->
                context.getString(R.string.profile_is_ok_but_your_device_broken)

            LockType.IP -> {
                val prefix = context.getString(R.string.profile_is_ok_but_your_ip_broken)
                // If credentials is null or getIP() returns null, ipPart becomes empty and the
                // body is the prefix followed by a trailing space. If getIP() returns an address,
                // that address is formatted into you_enter_from_this_ip and placed after the
                // prefix.
                val ipPart = uiState.credentials
                    ?.getIP()
                    ?.let { ip ->
                        context.getString(R.string.you_enter_from_this_ip, ip)
                    }
                    .orEmpty()
                "$prefix $ipPart"
            }
        }
        Text(
            text = body,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = Typography.bodySmall
        )

        Spacer(Modifier.weight(1f))
        Spacer(Modifier.height(16.dp))

        // Only NAME gets its own label. The other three types show the contact-support label,
        // which matches the routing in primaryCallback.
        val buttonText = remember(uiState.lockType) {
            when (uiState.lockType) {
                LockType.NAME -> context.getString(R.string.reject_content_name_main_button_label)
                LockType.ANKETA,
                LockType.TRACKER,
                LockType.IP -> context.getString(R.string.to_contact_support)
            }
        }

        // The lambda is rebuilt on each recomposition, so it always routes by the current
        // lockType: NAME goes to profile editing and the rest go to support.
        val primaryCallback: () -> Unit = {
            when (uiState.lockType) {
                LockType.ANKETA,
                LockType.TRACKER,
                LockType.IP -> onSupportClick.invoke()

                LockType.NAME -> onProfileEditClick.invoke()
            }
        }

        primaryAccentButton(
            onClick = primaryCallback,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            size = ComponentSize.LARGE,
            text = buttonText,
            enabled = true,
        )

        Spacer(Modifier.height(12.dp))

        // This button only shows the reasons sheet. show() is launched in the screen's scope
        // because it runs inside a click handler.
        SecondaryButton(
            text = stringResource(R.string.block_reasons),
            size = ComponentSize.LARGE,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            onClick = {
                coroutineScope.launch {
                    lockReasonsBottomSheetState.show()
                }
            }
        )

        Spacer(Modifier.height(16.dp))
        // Reserves the navigation bar's height so the buttons are not drawn under the system bar.
        Spacer(
            Modifier
                .windowInsetsBottomHeight(
                    WindowInsets.navigationBars
                )
        )
    }
}
