package ru.lorrevio.client.v3.ui.settings.selectable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing

// Shared composable lambdas of SelectableSettingsScreen.kt
object ComposableSingletonsSelectableSettingsScreenKt {

    // List item that only adds vertical space
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Spacing.spacing24Compact))
    }
}
