/*
 * Renders a notice screen as one vertical column: an optional image, title and body text, up to
 * two buttons, and small auxiliary text, all behind a loader. NoticeContainerScreen reads the
 * state, adds a close-style toolbar, and passes everything to NoticeContainer with the SEPARATELY
 * packing. Body texts are turned into Spanned and shown in AppCompatTextViews through AndroidView,
 * so that link taps go through NoticeLinkListener to the caller's onLinkClicked. Each button's
 * type picks either the primary or the secondary design-system button. Spacers are added only
 * between parts that are present, so missing parts leave no gaps.
 */
package ru.lorrevio.client.v3.ui.notice

import android.content.Context
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material3.Text
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.network.api.data.notice.ActionButton
import ru.lorrevio.client.v2.network.api.data.notice.ActionButtonType
import ru.lorrevio.client.v3.extension.bulletListToSpanned
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ContentOrBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.widget.ListenableLinkMovementMethod

@Composable
fun NoticeActionBtn(button: ActionButton, onClick: () -> Unit) {
    // The test tag holds the action id; when action is null, Kotlin string templating writes
    // "null" into the tag.
    val commonModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .withSemanticsTag("notice_action_btn_${button.action?.actionId}")

    // A missing type falls back to the primary button
    when (button.type) {
        // SECONDARY_BTN also draws the primary accent button here. The title is passed as-is and
        // may be null, unlike the link branch.
        ActionButtonType.SECONDARY_BTN, ActionButtonType.PRIMARY_BTN, null -> PrimaryAccentButton(
            text = button.title,
            onClick = onClick,
            modifier = commonModifier,
            size = ComponentSize.LARGE,
            isEnabled = true,
        )

        // Both link types draw an accent-coloured secondary button. A null title becomes empty
        // text.
        ActionButtonType.PRIMARY_LINK, ActionButtonType.SECONDARY_LINK -> SecondaryButton(
            text = button.title ?: "",
            size = ComponentSize.LARGE,
            modifier = commonModifier,
            colors = SecondaryButtonColors.accent(),
            onClick = onClick,
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun NoticeContainer(
    screenState: NoticeContainerScreenState,
    packingStyle: PackingStyle,
    onActionBtnClicked: (button: ActionButton) -> Unit,
    onAuxBtnClicked: (button: ActionButton) -> Unit,
    onLinkClicked: (link: String) -> Boolean
) {
    // screenState.loading is passed as the loader's visibility flag, and the column below is its
    // content.
    ContentOrBirdLoader(
        visible = screenState.loading,
        content = {
            val linkListener = NoticeLinkListener(onLinkClicked)
            val context = LocalContext.current
            val textColor = MambaTheme.colors.text.primary

            Column {
                // This top weighted spacer shares free height with any later weighted spacer. With
                // SEPARATELY, the content block is centred above bottom-pushed buttons. With
                // PACKED_CENTER, the whole stack is centred. With neither style, only this spacer
                // is weighted, so the stack sits at the bottom.
                Spacer(Modifier.weight(1f))

                // The leading 16dp gap appears only if at least one content part exists. The
                // trailing gap below uses the same condition.
                if (screenState.imageModel != null || screenState.title != null || screenState.text != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // A String model is loaded by Glide. An Int is read as a vector drawable resource
                // id. Any other non-null type draws nothing but still counts as present for the
                // spacer checks.
                when (val model = screenState.imageModel) {
                    null -> {}
                    is String -> {
                        GlideImage(
                            model = model,
                            contentDescription = "",
                            modifier = Modifier
                                .size(200.dp)
                                .padding(horizontal = 16.dp)
                                .align(Alignment.CenterHorizontally),
                            contentScale = ContentScale.Crop,
                        )
                    }

                    is Int -> {
                        // vectorResource needs the id to name a vector drawable. A bitmap resource
                        // id would not load here.
                        Image(
                            imageVector = ImageVector.vectorResource(model),
                            contentDescription = "",
                            modifier = Modifier
                                .size(200.dp)
                                .padding(horizontal = 16.dp)
                                .align(Alignment.CenterHorizontally),
                        )
                    }

                    else -> {}
                }

                // The 32dp gap appears only when both the image and the title exist. An image
                // followed directly by text gets no gap of its own.
                if (screenState.imageModel != null && screenState.title != null) {
                    Spacer(modifier = Modifier.height(32.dp))
                }

                screenState.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = Typography.subheading,
                    )
                }

                // The 16dp gap appears only when both the title and the body text exist.
                if (screenState.title != null && screenState.text != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                }

                screenState.text?.let { text ->
                    val spanned = context.bulletListToSpanned(text)
                    // A classic TextView is hosted because link taps rely on the custom movement
                    // method, which Compose Text does not use.
                    AndroidView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        factory = {
                            createLargeLinkTextView(spanned, textColor, linkListener, it)
                        }
                    )
                }

                // This closes the content block with 16dp, under the same condition as the leading
                // gap.
                if (screenState.imageModel != null || screenState.title != null || screenState.text != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // With SEPARATELY, a second weighted spacer takes half the free height, pushing
                // the buttons and auxiliary text toward the bottom.
                if (packingStyle == PackingStyle.SEPARATELY) {
                    Spacer(Modifier.weight(1f))
                }

                // These are plain locals set during this composition pass. They only decide the
                // spacers between and below the buttons.
                var hasActionBtn = false
                screenState.actionBtn?.let { button ->
                    NoticeActionBtn(
                        button = button,
                        onClick = { onActionBtnClicked(button) }
                    )
                    hasActionBtn = true
                }

                var hasAuxBtn = false
                screenState.auxBtn?.let { button ->
                    if (hasActionBtn) {
                        // The 12dp gap between the buttons appears only when the action button was
                        // drawn above.
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    NoticeActionBtn(
                        button = button,
                        onClick = { onAuxBtnClicked(button) }
                    )
                    hasAuxBtn = true
                }

                // A single 16dp gap goes below the buttons when at least one was drawn.
                if (hasActionBtn || hasAuxBtn) {
                    Spacer(Modifier.height(16.dp))
                }

                screenState.auxText?.let { text ->
                    val spanned = context.bulletListToSpanned(text)
                    AndroidView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        factory = {
                            createSmallLinkTextView(spanned, textColor, linkListener, it)
                        }
                    )
                    // The auxiliary text always carries its own 16dp gap below.
                    Spacer(Modifier.height(16.dp))
                }

                // With PACKED_CENTER, this weighted spacer balances the top one, so the whole
                // stack is vertically centred.
                if (packingStyle == PackingStyle.PACKED_CENTER) {
                    Spacer(Modifier.weight(1f))
                }

                // Reserves the navigation bar's inset height so the last item is not drawn under
                // the system bar.
                Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }
    )
}

/**
 * Builds the 16sp centred body text view. Setting the text as SPANNABLE keeps the spans that the
 * movement method needs to find links.
 */
private fun createLargeLinkTextView(
    spanned: Spanned,
    textColor: Color,
    linkListener: NoticeLinkListener,
    context: Context
): AppCompatTextView = AppCompatTextView(context).apply {
    this.setText(spanned, TextView.BufferType.SPANNABLE)
    this.typeface = ResourcesCompat.getFont(context, R.font.cyrillic_micro_regular)
    // A plain float passed to textSize is taken as sp, so the text follows the user's font scale.
    this.textSize = 16f
    this.setTextColor(textColor.toArgb())
    this.gravity = Gravity.CENTER_HORIZONTAL
    this.textAlignment = View.TEXT_ALIGNMENT_CENTER
    this.movementMethod = ListenableLinkMovementMethod(linkListener)
}

/**
 * Builds the 11sp variant used for the auxiliary text. Apart from the size and highlight colour,
 * it is set up the same way as the large view.
 */
private fun createSmallLinkTextView(
    spanned: Spanned,
    textColor: Color,
    linkListener: NoticeLinkListener,
    context: Context
): AppCompatTextView = AppCompatTextView(context).apply {
    this.setText(spanned, TextView.BufferType.SPANNABLE)
    this.typeface = ResourcesCompat.getFont(context, R.font.cyrillic_micro_regular)
    this.textSize = 11f
    this.setTextColor(textColor.toArgb())
    this.gravity = Gravity.CENTER_HORIZONTAL
    this.textAlignment = View.TEXT_ALIGNMENT_CENTER
    // A transparent highlight colour hides the selection tint that a tapped link would otherwise
    // show.
    this.setHighlightColor(Color.Transparent.toArgb())
    this.movementMethod = ListenableLinkMovementMethod(linkListener)
}

@Composable
fun NoticeContainerScreen(
    screenState: State<NoticeContainerScreenState>,
    onActionBtnClicked: (button: ActionButton) -> Unit,
    onAuxBtnClicked: (button: ActionButton) -> Unit,
    onLinkClicked: (link: String) -> Boolean
) {
    // Reading value inside the composable subscribes this screen to state changes, so each new
    // state recomposes it.
    val v = screenState.value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MambaTheme.colors.background.primary)
    ) {
        // The toolbar is shown only when showCloseBtn is set, styled as a close control, with an
        // empty title.
        ToolbarWithTitle(
            rememberToolbarState(visible = v.showCloseBtn, showAsClose = true),
            title = ""
        )

        // The standalone screen always uses SEPARATELY, so its buttons sit toward the bottom,
        // apart from the content.
        NoticeContainer(
            screenState = v,
            packingStyle = PackingStyle.SEPARATELY,
            onActionBtnClicked = onActionBtnClicked,
            onAuxBtnClicked = onAuxBtnClicked,
            onLinkClicked = onLinkClicked
        )
    }
}
