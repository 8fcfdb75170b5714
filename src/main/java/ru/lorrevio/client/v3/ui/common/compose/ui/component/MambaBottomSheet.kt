/*
 * Shows a Material 3 modal bottom sheet driven by a MambaBottomSheetState, composing it only while
 * the state's visible flag is true. The sheet gets no drag handle and zero content insets, so
 * ContentWrapper draws its own handle, a rounded column holding the caller's content and a bottom
 * spacer as tall as the navigation bar, and paints the dialog window's navigation bar. Back
 * presses and outside clicks reach the state through onDismissed.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.window.SecureFlagPolicy
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MambaBottomSheet(
    state: MambaBottomSheetState,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Theme colors are read on every composition, so the sheet container and bar colors follow
    // theme changes while the inner column keeps the remembered value.
    val mambaColors = MambaTheme.colors
    val background = mambaColors.background.page
    // The sheet body keeps the color it was first composed with
    val containerColor = remember { background }
    // While the flag is false none of the sheet is in composition, which is why show() must set it
    // before animating.
    if (state.visibleState.value) {
        // Navigation bars take the light appearance only when the background's luminance is above
        // 0.5; for example, white at 1.0 does and black at 0.0 does not. Status bars never do.
        ModalBottomSheet(
            onDismissRequest = state::onDismissed,
            sheetState = state.sheetState,
            containerColor = background,
            contentColor = Color.Unspecified,
            dragHandle = null,
            contentWindowInsets = {
                WindowInsets(
                    top = 0,
                    left = 0,
                    right = 0,
                    bottom = 0
                )
            },
            properties = ModalBottomSheetProperties(
                isAppearanceLightStatusBars = false,
                isAppearanceLightNavigationBars = background.luminance() > 0.5f,
                securePolicy = SecureFlagPolicy.Inherit,
                shouldDismissOnBackPress = true,
                shouldDismissOnClickOutside = true
            ),
            content = {
                ContentWrapper(
                    navigationBarColor = background,
                    containerColor = containerColor,
                    content = content
                )
            }
        )
    }
}

@Composable
private fun ColumnScope.ContentWrapper(
    navigationBarColor: Color,
    containerColor: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    val handlerColor = MambaTheme.colors.border.muted
    // The brush is rebuilt only when the muted border color changes.
    val handlerBrush = remember(handlerColor) { SolidColor(handlerColor) }
    val shapes = Shapes
    val shape = shapes.topRoundedCard
    val view = LocalView.current
    // Runs after each successful composition; outside the sheet's dialog window the as? cast gives
    // null and the bar color is left alone.
    SideEffect {
        val dialogWindowProvider = view.parent as? DialogWindowProvider
        dialogWindowProvider?.run {
            window.navigationBarColor = navigationBarColor.toArgb()
        }
    }

    // Stack above the content: an 8 dp gap, a centred half-transparent handle spacing4Compact tall
    // and spacing48Compact wide, then a spacing8Compact gap.
    Spacer(modifier = Modifier.height(8.dp))
    // Drag handle
    Spacer(
        Modifier
            .height(Spacing.spacing4Compact)
            .width(Spacing.spacing48Compact)
            .background(handlerBrush, shapes.shape2Point5, alpha = 0.5f)
            .align(Alignment.CenterHorizontally)
    )
    Spacer(modifier = Modifier.height(Spacing.spacing8Compact))
    // Background and clip share the topRoundedCard shape, so children cannot draw past its rounded
    // top corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor, shape)
            .clip(shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content.invoke(this)
    }
    // Makes up for the zeroed content insets, keeping the last content above the navigation bar.
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberMambaBottomSheetState(): MambaBottomSheetState {
    // skipPartiallyExpanded makes the sheet move straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val inspectionMode = LocalInspectionMode.current
    // A keyless remember fixes the state object and its starting visibility at first composition;
    // it starts visible only in inspection mode, so previews render the open sheet.
    return remember {
        MambaBottomSheetState(sheetState = sheetState).apply {
            visibleState.value = inspectionMode
        }
    }
}

object MambaBottomSheetDefaults {
    /**
     * The page background, the colour MambaBottomSheet gives its container.
     */
    val containerColor: Color
        @Composable get() = MambaTheme.colors.background.page
}
