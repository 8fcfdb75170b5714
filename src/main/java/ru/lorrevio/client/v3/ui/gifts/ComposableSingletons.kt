/*
 * Holds two ready-made composable lambdas that draw GiftsShowcaseScreen in its Loading and Error
 * states on the theme's primary background. Each screen's events go to an empty handler, so
 * nothing it emits has any effect.
 */
package ru.lorrevio.client.v3.ui.gifts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.sales.ShowcaseViewState

internal object ComposableSingletons {
    object GiftsShowcaseScreenKt {
        /**
         * The screen gets a fixed Loading state and no live view model, so it needs no arguments
         * from the caller.
         */
        val loadingContentLambda: @Composable () -> Unit = {
            Column(
                modifier = Modifier.background(MambaTheme.colors.background.primary),
            ) {
                GiftsShowcaseScreen(
                    viewState = ShowcaseViewState.Loading,
                    onEvent = ::ignoreLoadingEvent
                )
            }
        }
        val errorContentLambda: @Composable () -> Unit = {
            Column(
                modifier = Modifier.background(MambaTheme.colors.background.primary),
            ) {
                GiftsShowcaseScreen(
                    viewState = ShowcaseViewState.Error,
                    onEvent = ::ignoreErrorEvent
                )
            }
        }

        /**
         * Both handlers drop every event they receive, which makes taps on these placeholder
         * screens do nothing.
         */
        private fun ignoreLoadingEvent(event: GiftsShowcaseScreenEvent) {}
        private fun ignoreErrorEvent(event: GiftsShowcaseScreenEvent) {}
    }
}
