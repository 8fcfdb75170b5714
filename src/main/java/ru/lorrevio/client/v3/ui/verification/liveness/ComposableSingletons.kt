/*
 * Holds two fixed composable lambdas that render the liveness UI with callbacks that do nothing.
 * The first places LivenessInfoPagePrepare, unchecked, in a start-aligned, vertically centred row
 * on the theme's primary background. The second renders LivenessInfoScreen on its own.
 */
package ru.lorrevio.client.v3.ui.verification.liveness

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object ComposableSingletons {

    // 'Row' composable scope
    val rowLambda: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.background(MambaTheme.colors.background.primary)
        ) {
            LivenessInfoPagePrepare(
                checked = false,
                onCheckClick = {},
                onDisclaimerClick = {},
            )
        }
    }

    val livenessInfoScreenLambda: @Composable () -> Unit = {
        LivenessInfoScreen(
            onDisclaimerClick = { url ->
            }, onStartAnalyzeClick = {}
        )
    }
}
