/*
 * Renders MultiChoiceBottomSheetScreen with fixed sample items and empty callbacks, and adds two
 * spacer helpers that can be called only inside a LazyItemScope, such as a LazyColumn item.
 */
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
 * Fixed sample data; the first two entries share a name and value and are both checked, and the
 * third is unchecked and disabled.
 */
@Composable
fun MultiChoiceContent() {
    // Callbacks do nothing, so clicks and save leave the shown state unchanged; the sheet renders
    // without a bottom bar while save stays enabled.
    MultiChoiceBottomSheetScreen(
        title = "Title",
        items = listOf(
            ListVariantVO(
                name = "Name 1",
                value = "Value 1",
                enabled = true,
                checked = true,
                prevChecked = false,
                nextChecked = true
            ),
            ListVariantVO(
                name = "Name 1",
                value = "Value 1",
                enabled = true,
                checked = true,
                prevChecked = true,
                nextChecked = false
            ),
            ListVariantVO(
                name = "Name 3",
                value = "Value 3",
                enabled = false,
                checked = false,
                prevChecked = true,
                nextChecked = false
            )
        ),
        hasBottomBar = false,
        isSaveEnabled = true,
        onItemClick = {},
        onSavePressed = {}
    )
}

/**
 * A fixed gap 32dp tall and 16dp wide; the receiver only limits where it can be called.
 */
@Composable
inline fun LazyItemScope.SpacerItem() = Spacer(modifier = Modifier.height(32.dp).width(16.dp))

/**
 * Height follows the bottom navigation-bar inset, so the last list item can clear the system bar;
 * the spacer is zero high where that inset is zero.
 */
@Composable
inline fun LazyItemScope.InsetsSpacerItem() =
    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
