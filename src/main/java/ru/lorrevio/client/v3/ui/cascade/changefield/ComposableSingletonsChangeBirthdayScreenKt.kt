package ru.lorrevio.client.v3.ui.cascade.changefield

import androidx.compose.runtime.Composable
import java.time.LocalDate

/**
 * Holds composable lambdas as single shared instances, so each is allocated once and not rebuilt
 * on every recomposition.
 */
object ComposableSingletonsChangeBirthdayScreenKt {

    // Preview content: the screen in its normal state with today's date and no-op callbacks
    val previewContent: @Composable () -> Unit = {
        ChangeBirthdayScreen(
            ChangeBirthdayFragment.UiState.Normal(null, LocalDate.now(), false, false),
            {},
            {}
        )
    }
}
