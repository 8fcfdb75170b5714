/*
 * Supplies two ready-made lazy-list item bodies as top-level lambdas: a spacer that follows the
 * keyboard inset and a thin progress line. Each lambda calls a private LazyItemScope extension,
 * which gives the bodies access to item-scoped modifiers such as animateItem.
 */
package ru.lorrevio.client.v3.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressSinus
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressState

/**
 * A top-level val gives every list that uses it one shared lambda instance.
 */
val spacerItemLambda: @Composable LazyItemScope.() -> Unit = { spacerItem() }

@Composable
private fun LazyItemScope.spacerItem() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keeps the end of the list clear of the bottom window inset
        Spacer(
            Modifier.windowInsetsBottomHeight(WindowInsets.ime)
        )
    }
}

val progressItemLambda: @Composable LazyItemScope.() -> Unit = { progressItem() }

@Composable
private fun LazyItemScope.progressItem() {
    // remember keeps the one state built with 0 across recompositions of this item.
    val progressState = remember { ProgressState(0) }
    // The line spans the width minus 16dp per side and is 4dp tall, and animateItem lets the list
    // animate it as it enters, leaves or moves.
    ProgressSinus(
        state = progressState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(4.dp)
            .animateItem(),
        color = MambaTheme.colors.accent.primary,
        strokeWidth = 1.dp
    )
}
