/*
 * Renders the personal-data consent settings screen. A scaffold with a toolbar hosts a body that
 * shows a full-size loader while state.isLoading is true. Otherwise it shows the consent text, the
 * agreement date, two GDPR action links and an agree button. Taps in the content flow up to
 * ScreenBody as a LinkCategory, which opens the privacy policy in a web-view sheet or shows the
 * reject or download sheet. The three sheet states and one coroutine scope are remembered in
 * ScreenBody and shared between the content callback and the sheets. Profile deletion, the brand
 * link and closing are left to the caller's callbacks.
 */
package ru.lorrevio.client.v3.ui.settings.personal_data.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.lorrevio.client.Constants
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.utils.addClickableLink
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.WebViewBottomSheet
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberWebViewBottomSheetState
import ru.lorrevio.client.v3.ui.settings.personal_data.PersonalDataSettingsViewModel
import ru.lorrevio.client.v3.ui.settings.personal_data.model.LinkCategory

/**
 * Takes all its data from state and reports every outcome through the three callbacks. ScreenBody
 * takes those callbacks in a different order (close, delete, brand), so keep the call below in
 * step when changing either signature.
 */
@Composable
fun PersonalDataSettingsScreen(
    state: PersonalDataSettingsViewModel.State,
    onProfileDeleteClick: () -> Unit,
    onBrandLinkClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Window insets come from the shared WindowInsets.systemBars value, and the resulting padding is passed
    // into the body rather than applied here.
    Scaffold(
        topBar = { Toolbar(state = rememberToolbarState()) },
        containerColor = MambaTheme.colors.background.page,
        contentWindowInsets = WindowInsets.systemBars
    ) { paddingValues ->
        ScreenBody(state, onCloseClick, onProfileDeleteClick, onBrandLinkClick, paddingValues)
    }
}

@Composable
private fun ScreenBody(
    state: PersonalDataSettingsViewModel.State,
    onCloseClick: () -> Unit,
    onProfileDeleteClick: () -> Unit,
    onBrandLinkClick: () -> Unit,
    paddingValues: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The sheet states and scope are remembered before the loading branch, so they survive
        // switches between loading and content. The sheets themselves are composed only when not
        // loading.
        val webViewBottomSheet = rememberWebViewBottomSheetState()
        val rejectBottomSheet = rememberMambaBottomSheetState()
        val downloadBottomSheet = rememberMambaBottomSheetState()
        // rememberCoroutineScope ties this scope to the composition, so coroutines launched from
        // the click handlers are cancelled when ScreenBody leaves composition.
        val coroutinesScoop = rememberCoroutineScope()

        if (state.isLoading) {
            FullsizeBirdLoader()
        } else {
            // The agree button is wired to the close callback, so agreeing here only closes the
            // screen.
            Content(
                state = state,
                onAgreeClick = onCloseClick::invoke,
                onLinkClick = { category ->
                    coroutinesScoop.launch {
                        // For example, tapping the unsubscribe text sends LINK_GDPR_DELETE and
                        // reaches rejectBottomSheet.show(). Any category not listed falls to else
                        // and does nothing.
                        when (category) {
                            // The policy URL is read from Constants.Build at tap time, not at
                            // composition.
                            LinkCategory.LINK_POLICY -> webViewBottomSheet.openUrl(
                                Constants.Build.getPrivacyPolicyUrl()
                            )

                            LinkCategory.LINK_GDPR_DELETE -> rejectBottomSheet.show()
                            LinkCategory.LINK_GDPR_DOWNLOAD -> downloadBottomSheet.show()
                            else -> Unit
                        }
                    }
                }
            )
            WebViewBottomSheet(state = webViewBottomSheet)
            // Delete is forwarded straight to the caller without hiding the sheet, while cancel
            // only hides it.
            RejectGdprBottomSheet(
                state = rejectBottomSheet,
                rejectLexeme = state.rejectLexeme,
                onDeleteClick = onProfileDeleteClick::invoke,
                onCancelClick = {
                    coroutinesScoop.launch {
                        rejectBottomSheet.hide()
                    }
                }
            )
            DownloadGdprBottomSheet(
                state = downloadBottomSheet,
                onLinkClick = {
                    coroutinesScoop.launch {
                        // The hide is launched and onBrandLinkClick then runs in the same click,
                        // without waiting for the sheet to finish closing.
                        downloadBottomSheet.hide()
                    }
                    onBrandLinkClick()
                })
        }
    }
}

/**
 * Declared on ColumnScope so Modifier.weight is available for the spacer that pushes the agree
 * button to the bottom of the caller's Column.
 */
@Composable
private fun ColumnScope.Content(
    state: PersonalDataSettingsViewModel.State,
    onAgreeClick: () -> Unit,
    onLinkClick: (LinkCategory) -> Unit
) {
    Image(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_settings_personal_data),
        contentDescription = "personal_data_icon",
        modifier = Modifier
            .padding(top = 68.dp, bottom = Spacing.spacing24Compact)
            .size(200.dp)
    )
    // policyText is used both as the format argument of the description and as the phrase handed
    // to addClickableLink, so both uses take the same string.
    val policyText = stringResource(id = R.string.gdpr_the_privacy_policy_with)
    val policyDescription = stringResource(
        id = R.string.setting_gdpr_consent_policy_desc,
        policyText
    )
    val linkStyle = SpanStyle(color = MambaTheme.colors.accent.primary)
    // The policy phrase inside the description is styled and opens the policy link on tap
    val annotatedText = remember {
        // remember has no keys, so this string and its click lambda are built on first composition
        // and reused on every recomposition, even if policyDescription or onLinkClick later
        // change.
        buildAnnotatedString {
            append(policyDescription)
            addClickableLink(
                policyText, "TAG_CONFIDENTIAL", linkStyle,
                onClick = {
                    onLinkClick(LinkCategory.LINK_POLICY)
                }
            )
        }
    }
    val textColor = MambaTheme.colors.text.primary
    // Also remembered without keys, so the style keeps the text colour read on first composition.
    val textStyle = remember { Typography.bodySmall.copy(color = textColor) }
    Text(
        text = annotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        textAlign = TextAlign.Center,
        style = textStyle
    )
    Spacer(modifier = Modifier.height(height = Spacing.spacing12Compact))
    // agreementDate is shown exactly as state provides it, with no formatting here.
    Text(
        text = state.agreementDate,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        color = MambaTheme.colors.text.primary,
        textAlign = TextAlign.Center,
        style = Typography.bodyMedium
    )
    Spacer(modifier = Modifier.height(height = Spacing.spacing48Compact))
    // clickable comes after padding, so the tap area is the full width minus 24dp on each side. On
    // a 360dp-wide column that is 312dp.
    Text(
        text = stringResource(id = R.string.setting_gdpr_unsubscribe),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .clickable { onLinkClick(LinkCategory.LINK_GDPR_DELETE) },
        color = MambaTheme.colors.accent.primary,
        textAlign = TextAlign.Center,
        style = Typography.bodyMedium
    )
    Spacer(modifier = Modifier.height(height = Spacing.spacing20Compact))
    Text(
        text = stringResource(id = R.string.setting_gdpr_download_my_data),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .clickable { onLinkClick(LinkCategory.LINK_GDPR_DOWNLOAD) },
        color = MambaTheme.colors.accent.primary,
        textAlign = TextAlign.Center,
        style = Typography.bodyMedium
    )
    Spacer(modifier = Modifier.weight(1f))
    // enabled is fixed to true, so the button stays tappable whatever the state holds.
    primaryAccentButton(
        onAgreeClick::invoke,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        size = ComponentSize.LARGE,
        text = stringResource(id = R.string.button_agree),
        enabled = true
    )
    Spacer(modifier = Modifier.height(height = Spacing.spacing16Compact))
}
