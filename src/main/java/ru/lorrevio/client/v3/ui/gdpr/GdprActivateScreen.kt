/*
 * Lays out the consent screen inside a Column: a heading, a consent sentence with a highlighted,
 * tappable privacy policy phrase, an agree button and a cancel button. Tapping the phrase opens
 * the privacy policy URL in a web view bottom sheet through a coroutine. The agree callback
 * receives the whole formatted consent sentence, and agreeInProgress switches the agree button
 * into its loading look. Two weighted spacers split the spare height equally, centring the text
 * block vertically, and a last spacer reserves the navigation bar's height.
 */
package ru.lorrevio.client.v3.ui.gdpr

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.lorrevio.client.Constants
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.addTaggedSpan
import ru.lorrevio.client.v3.ui.onboarding.screens.WebViewBottomSheet
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberWebViewBottomSheetState

@Composable
fun ColumnScope.GdprActivateScreen(
    agreeInProgress: State<Boolean>,
    onAgreeClick: (lexemeWithAnnotation: String) -> Unit,
    onCancelClick: () -> Unit
) {
    val privacyPolicyLink = Constants.Build.getPrivacyPolicyUrl()
    val webViewBottomSheet = rememberWebViewBottomSheetState()
    // This scope is cancelled when the composable leaves composition, which also cancels a pending
    // openUrl call.
    val scope = rememberCoroutineScope()
    val gdprModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp)

    Spacer(modifier = Modifier.height(16.dp))
    // Because the function extends ColumnScope, weight is available here. This spacer and the one
    // below the sentence each get half of the leftover height.
    Spacer(modifier = Modifier.weight(1f))

    Text(
        modifier = gdprModifier,
        text = stringResource(id = R.string.gdpr_agreement),
        style = Typography.subheading,
        color = MambaTheme.colors.text.primary,
        textAlign = TextAlign.Center
    )

    Spacer(modifier = Modifier.height(16.dp))

    // The same privacyPolicyWho value is formatted into the sentence and later given to
    // addTaggedSpan. The tag is therefore tied to that phrase inside the sentence.
    val privacyPolicyWho = stringResource(id = R.string.gdpr_the_privacy_policy_who)
    val privacyPolicyText = stringResource(
        id = R.string.gdpr_agreement_lexeme_23,
        privacyPolicyWho
    )

    val accentColor = MambaTheme.colors.accent.primary
    // remember has no keys, so the style keeps the accent colour from the first composition even
    // if theme colours change afterwards.
    val accentStyle = remember {
        SpanStyle(color = accentColor)
    }
    // Also built once without keys. A later change of privacyPolicyText or privacyPolicyWho would
    // not rebuild the annotated string.
    val annotatedString = remember {
        buildAnnotatedString {
            append(privacyPolicyText)
            addTaggedSpan(privacyPolicyWho, TAG_CONFIDENTIAL, accentStyle)
        }
    }

    val textColor = MambaTheme.colors.text.primary
    val textStyle = remember {
        Typography.bodySmall.copy(
            color = textColor
        )
    }

    // The onClick handler looks up annotations that cover the tapped character offset and checks
    // only the first one. It opens the sheet only when that annotation's item equals
    // TAG_CONFIDENTIAL. A tap outside the phrase yields an empty list and does nothing.
    ClickableText(
        modifier = gdprModifier,
        text = annotatedString,
        style = textStyle,
        onClick = { offset ->
            annotatedString.getStringAnnotations(offset, offset)
                .firstOrNull()
                ?.let { annotation ->
                    if (annotation.item == TAG_CONFIDENTIAL) {
                        scope.launch {
                            webViewBottomSheet.openUrl(privacyPolicyLink)
                        }
                    }
                }
        }
    )

    Spacer(modifier = Modifier.weight(1f))

    Spacer(modifier = Modifier.height(16.dp))

    // The callback gets the plain formatted sentence, not the annotated string. The button is
    // always enabled, and reading agreeInProgress.value here recomposes it when loading starts or
    // ends.
    primaryAccentButton(
        onClick = { onAgreeClick(privacyPolicyText) },
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        size = ComponentSize.LARGE,
        text = stringResource(id = R.string.gdpr_give_agreement),
        enabled = true,
        isLoading = agreeInProgress.value
    )

    Spacer(modifier = Modifier.height(12.dp))

    SecondaryButton(
        text = stringResource(id = R.string.cancel),
        size = ComponentSize.LARGE,
        onClick = onCancelClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Keeps the buttons clear of the navigation bar, since the fragment draws edge to edge.
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))

    // Hosts the sheet with the same state object that the click handler drives.
    WebViewBottomSheet(webViewBottomSheet)
}

/**
 * Private to this file and used both when the span is added and when a click is matched.
 */
private const val TAG_CONFIDENTIAL = "TAG_CONFIDENTIAL"
