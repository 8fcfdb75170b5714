package ru.lorrevio.client.v3.ui.common.compose.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Fixed sample data; the first two entries share a name and URL but differ in their default flags,
 * and the third is unselected and disabled.
 */
@Composable
fun MultiChoiceContent() {
    MultiChoiceBottomSheetScreen(
        title = "Title",
        list = listOf(
            ListVariantVO(
                iconName = "Name 1",
                iconUrl = "Value 1",
                isSelected = true,
                isEnabled = true,
                isAvailableByDefault = false,
                isEnabledByDefault = true
            ),
            ListVariantVO(
                iconName = "Name 1",
                iconUrl = "Value 1",
                isSelected = true,
                isEnabled = true,
                isAvailableByDefault = true,
                isEnabledByDefault = false
            ),
            ListVariantVO(
                iconName = "Name 3",
                iconUrl = "Value 3",
                isSelected = false,
                isEnabled = false,
                isAvailableByDefault = false,
                isEnabledByDefault = false
            )
        ),
        hasHeader = false,
        hasDivider = false,
        onVariantSelected = {},
        onDismiss = {}
    )
}

/**
 * Gives a fixed 32dp-high, 16dp-wide gap between lazy list items.
 */
@Composable
inline fun LazyItemScope.SpacerItem() = Spacer(modifier = Modifier.height(32.dp).width(16.dp))

/**
 * Pads the end of the list by the navigation bar height so the last item is not hidden behind it.
 */
@Composable
inline fun LazyItemScope.InsetsSpacerItem() =
    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
