/*
 * Builds the bottom sheet that explains why an account was locked, by lock type.
 * LockReasonsBottomSheet shows a title, an extra intro line for NAME locks and a numbered list of
 * reasons from getBlockReasons. It then adds a footer: IpBlockAdditionalInfo for IP,
 * AnketaBlockAdditionalInfo for ANKETA and TRACKER, and nothing for other types. Each footer turns
 * a localized sentence into tagged spans, maps a tap offset back to its tag and calls the matching
 * callback.
 */
package ru.lorrevio.client.v3.ui.lockuser

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.TextListItem
import ru.lorrevio.client.v3.ui.common.compose.utils.addTaggedSpan
import ru.lorrevio.client.v3.ui.gdpr.GdprStatus
import java.util.Date

@Composable
internal fun IpBlockAdditionalInfo(
    modifier: Modifier = Modifier,
    onSupportClick: () -> Unit
) {
    // The Context resolves the string resources used to build the clickable sentence.
    val code = LocalContext.current
    val colorPrimaryText = MambaTheme.colors.text.primary
    val colorSecondaryText = MambaTheme.colors.text.secondary
    // The style is built only on the first composition, because remember has no keys, so the
    // primary colour read at that moment stays in use.
    val textStyle = remember {
        Typography.bodySmall.copy(
            color = colorPrimaryText,
            textAlign = TextAlign.Start
        )
    }
    // The support phrase is both a format argument of the sentence and the target of its span, so
    // the span always finds text that is really in the string. The click handler below expects
    // addTaggedSpan to leave an annotation whose item is "TAG_SUPPORT".
    val annotatedString = remember() {
        AnnotatedString.Builder().apply {
            val spanStyle = SpanStyle(color = colorSecondaryText)
            val tagSupport = code.getString(R.string.contact_support)

            append(code.getString(R.string.you_can_enable_personal_ip_contact_support, tagSupport))
            addTaggedSpan(tagSupport, "TAG_SUPPORT", spanStyle)
        }.toAnnotatedString()
    }

    // The handler is rebuilt only when onSupportClick changes. getStringAnnotations(offset,
    // offset) returns the annotations covering the tapped character, so a tap inside the support
    // phrase yields TAG_SUPPORT.
    val onTextClick: (Int) -> Unit = remember(
        onSupportClick
    ) {
        { offset: Int ->
            val result = annotatedString.getStringAnnotations(offset, offset).firstOrNull()
            // A tap outside any tagged span gives null, and nothing is called.
            result?.let {
                // Annotation items other than the listed tags are ignored.
                when (it.item) {
                    "TAG_SUPPORT" -> onSupportClick()
                }
            }
        }
    }

    // ClickableText reports the character offset of each tap to onTextClick.
    ClickableText(
        modifier = modifier,
        text = annotatedString,
        onClick = onTextClick,
        style = textStyle
    )
}

@Composable
internal fun AnketaBlockAdditionalInfo(
    modifier: Modifier = Modifier,
    reviewRepealDate: Date?,
    onSupportClick: () -> Unit,
    onAgreementClick: () -> Unit,
    onConfidentialClick: () -> Unit,
    onGdprRejectClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val code = LocalContext.current

        val colorPrimaryText = MambaTheme.colors.text.primary
        val colorSecondaryText = MambaTheme.colors.text.secondary

        val textStyle = remember {
            Typography.bodySmall.copy(
                color = colorPrimaryText,
                textAlign = TextAlign.Start
            )
        }
        // Both phrases go into the one format string as arguments, so each span can be placed over
        // its own phrase. For example, a tap inside the agreement phrase resolves to
        // TAG_AGREEMENT.
        val annotatedString = remember() {
            AnnotatedString.Builder().apply {
                val spanStyle = SpanStyle(color = colorSecondaryText)
                val tagAggreement = code.getString(R.string.in_aggreement)
                val tagSupport = code.getString(R.string.to_contact_support)

                append(
                    code.getString(
                        R.string.aggreement_contains_same_rules_contact_support,
                        tagAggreement,
                        tagSupport
                    )
                )

                addTaggedSpan(tagAggreement, "TAG_AGREEMENT", spanStyle)
                addTaggedSpan(tagSupport, "TAG_SUPPORT", spanStyle)
            }.toAnnotatedString()
        }

        // The handler is keyed only on the two callbacks it calls. The confidential and GDPR
        // callbacks go to GdprStatus instead.
        val onTextClick: (Int) -> Unit = remember(
            onSupportClick,
            onAgreementClick
        ) {
            { offset: Int ->
                val result = annotatedString.getStringAnnotations(offset, offset).firstOrNull()
                result?.let {
                    when (it.item) {
                        "TAG_SUPPORT" -> onSupportClick()
                        "TAG_AGREEMENT" -> onAgreementClick()
                    }
                }
            }
        }

        ClickableText(
            text = annotatedString,
            onClick = onTextClick,
            modifier = Modifier.fillMaxWidth(),
            style = textStyle
        )

        // The gap keeps the rules text apart from the GDPR status block.
        Spacer(modifier = Modifier.size(24.dp))

        // reviewRepealDate is passed through unchanged and may be null.
        GdprStatus(
            modifier = Modifier.fillMaxWidth(),
            date = reviewRepealDate,
            onConfidentialClick = onConfidentialClick,
            onGdprRejectClick = onGdprRejectClick
        )
    }
}

@Composable
fun LockReasonsBottomSheet(
    sheetState: MambaBottomSheetState,
    lockType: LockType,
    reviewRepealDate: Date?,
    onAgreementClick: () -> Unit,
    onConfidentialClick: () -> Unit,
    onSupportClick: () -> Unit,
    onGdprRejectClick: () -> Unit
) {
    MambaBottomSheet(
        state = sheetState
    ) {
        // This scope is tied to the sheet content, so hide() coroutines launched from the click
        // lambdas end when it leaves the composition.
        val scope = rememberCoroutineScope()
        Spacer(modifier = Modifier.size(32.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.block_reasons),
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Start,
            style = Typography.subheading
        )
        Spacer(modifier = Modifier.size(36.dp))

        // Only NAME locks get this intro sentence before the numbered list.
        if (lockType == LockType.NAME) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                text = stringResource(R.string.your_name_cannot_containt),
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Start,
                style = Typography.bodyLarge
            )
            Spacer(modifier = Modifier.size(24.dp))
        }

        val code = LocalContext.current
        // The reasons are recomputed only when lockType changes, not on every recomposition.
        val reasons = remember(
            lockType
        ) {
            getBlockReasons(code, lockType)
        }

        // Numbering starts at 1, so with six ANKETA reasons the items show 1 to 6.
        reasons.forEachIndexed { index, lockReason ->
            TextListItem(
                index + 1,
                lockReason,
                Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
            )
        }


        // The footer depends on the lock type. NAME, and any type not listed, gets no footer, only
        // the closing spacer.
        when (lockType) {
            LockType.IP -> {
                Spacer(modifier = Modifier.size(24.dp))

                IpBlockAdditionalInfo(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                    onSupportClick = onSupportClick)
            }
            LockType.ANKETA, LockType.TRACKER -> {

                Spacer(modifier = Modifier.size(24.dp))
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)

                // Hide the sheet, then forward the click
                val onSupportLambda = remember(
                    scope,
                    sheetState,
                    onSupportClick
                ) {
                    {
                        // launch does not wait for hide() to finish, so onSupportClick runs right
                        // away while the sheet is still animating closed.
                        scope.launch { sheetState.hide() }
                        onSupportClick()
                    }
                }

                // The confidential click also hides the sheet. Agreement and GDPR reject clicks
                // are passed through unwrapped, so the sheet stays open for them.
                val onConfidentialLambda = remember(
                    scope,
                    sheetState,
                    onConfidentialClick
                ) {
                    {
                        scope.launch { sheetState.hide() }
                        onConfidentialClick()
                    }
                }

                // The arguments are positional and follow the parameter order of
                // AnketaBlockAdditionalInfo. All four callbacks share the same type, so reordering
                // that signature would swap handlers without a compile error.
                AnketaBlockAdditionalInfo(modifier,
                    reviewRepealDate,
                    onSupportLambda,
                    onAgreementClick,
                    onConfidentialLambda,
                    onGdprRejectClick)
            }
            else -> {

            }
        }
        // This closing spacer is added for every lock type, after whatever footer was chosen.
        Spacer(modifier = Modifier.size(24.dp))
    }
}

/**
 * The result is a when expression with no else branch, so every LockType needs a case here.
 * Currently ANKETA gives 6 reasons, IP gives 5, and NAME and TRACKER give 4 each. The strings are
 * read from the Context each time the function is called.
 */
private fun getBlockReasons(context: Context, lockType: LockType): Array<String> {
    return when (lockType) {
        LockType.ANKETA ->
            arrayOf(
                context.getString(R.string.anketa_block_reason_1),
                context.getString(R.string.anketa_block_reason_2),
                context.getString(R.string.anketa_block_reason_3),
                context.getString(R.string.anketa_block_reason_4),
                context.getString(R.string.anketa_block_reason_5),
                context.getString(R.string.anketa_block_reason_6)
            )
        LockType.NAME ->
            arrayOf(
                context.getString(R.string.name_restriction_1),
                context.getString(R.string.name_restriction_2),
                context.getString(R.string.name_restriction_3),
                context.getString(R.string.name_restriction_4)
            )
        LockType.IP ->
            arrayOf(
                context.getString(R.string.ip_block_reason_1),
                context.getString(R.string.ip_block_reason_2),
                context.getString(R.string.ip_block_reason_3),
                context.getString(R.string.ip_block_reason_4),
                context.getString(R.string.ip_block_reason_5)
            )
        LockType.TRACKER ->
            arrayOf(
                context.getString(R.string.temporaly_block_reason_1),
                context.getString(R.string.temporaly_block_reason_2),
                context.getString(R.string.temporaly_block_reason_3),
                context.getString(R.string.temporaly_block_reason_4)
            )
    }
}
