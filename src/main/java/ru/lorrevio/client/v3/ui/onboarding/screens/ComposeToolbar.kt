/*
 * Draws a top app bar that shows a back-arrow or close icon button and an optional content slot,
 * plus a variant that fills the slot with one centered title line. The ToolbarState created by
 * rememberToolbarState decides whether the button and content are drawn and on which side the
 * button sits. Toolbar needs an OnBackPressedDispatcherOwner in the composition, because a tap
 * with no onBackClick callback is sent to that dispatcher.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.utils.conditional
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

/**
 * Symmetric padding reserves 64 on both sides, so the title stays centered on screen whichever
 * side the button takes. No onBackClick is passed, so a tap goes to the back dispatcher.
 */
@Composable
fun ToolbarWithTitle(
    state: ToolbarState,
    title: String
) = Toolbar(
    state = state,
    symmetricPadding = true
) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center),
        text = title,
        style = Typography.titleMedium,
        color = MambaTheme.colors.text.primary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * When animated is true, both the outer and the inner Box get animateContentSize, so size changes
 * animate.
 */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    state: ToolbarState,
    onBackClick: (() -> Unit)? = null,
    symmetricPadding: Boolean = false,
    animated: Boolean = true,
    height: Dp = Spacing.spacing48Compact,
    content: (@Composable BoxScope.() -> Unit)? = null
) {
    Box(
        modifier = modifier
            .conditional(
                animated,
                { animateContentSize() }
            )
    ) {
        // The inset padding comes before height, so the bar's total height is the top system-bar
        // inset plus height.
        Box(
            modifier = Modifier
                .windowInsetsPadding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal)
                )
                .fillMaxWidth()
                .conditional(animated, { animateContentSize() })
                .height(height),
        ) {
            // A close cross is placed at the end and a back arrow at the start.
            val (drawableRes: Int, alignment: Alignment) = if (state.showAsClose) {
                R.drawable.ic_cross_black to Alignment.CenterEnd
            } else {
                R.drawable.ic_back_arrow_black to Alignment.CenterStart
            }

            // This lookup runs before the visible check, so composing without a dispatcher owner
            // throws IllegalStateException even when the toolbar is hidden.
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current
                ?: error("OnBackPressedDispatcher not set")

            // When not visible, neither the button nor the content is drawn, so a title passed as
            // content disappears too.
            if (state.visible) {
                IconButton(
                    onClick = {
                        onBackClick?.invoke() ?: run {
                            backDispatcher.onBackPressedDispatcher.onBackPressed()
                        }
                    },
                    modifier = Modifier
                        .align(alignment)
                        .withSemanticsTag("toolbar_back_button")
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(drawableRes),
                        contentDescription = null,
                        modifier = Modifier
                            .size(Spacing.spacing24Compact),
                        tint = MambaTheme.colors.text.primary
                    )
                }

                // Leave room for the button on the side where it is shown
                val (startPadding: Dp, endPadding: Dp) = remember(symmetricPadding) {
                    // Symmetric padding takes priority. Otherwise the 64 side matches the button:
                    // showAsClose gives start 16 and end 64, and the back arrow gives start 64 and
                    // end 16.
                    when {
                        symmetricPadding -> Spacing.spacing64Compact to Spacing.spacing64Compact
                        state.showAsClose -> Spacing.spacing16Compact to Spacing.spacing64Compact
                        else -> Spacing.spacing64Compact to Spacing.spacing16Compact
                    }
                }
                Box(
                    modifier = Modifier
                        .padding(start = startPadding, end = endPadding)
                        .fillMaxSize()
                ) {
                    // The content receives this inner BoxScope, so it can call align, as
                    // ToolbarWithTitle does for its title.
                    content?.invoke(this)
                }
            }
        }
    }
}

/**
 * remember has no keys, so the arguments are read only on the first composition. Later argument
 * values do not replace the stored state.
 */
@Composable
fun rememberToolbarState(
    visible: Boolean = true,
    showAsClose: Boolean = false
): ToolbarState = remember { ToolbarState(visible, showAsClose) }
