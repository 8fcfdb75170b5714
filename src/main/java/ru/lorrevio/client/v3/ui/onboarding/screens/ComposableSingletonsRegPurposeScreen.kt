/*
 * Holds one composable lambda that renders RegPurposeScreen inside a box aligned to the top start,
 * on a fixed white background rather than a theme colour. The screen receives a remembered state
 * whose nameInput is "name", and an onPurposeChoosen callback that does nothing.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ComposableSingletonsRegPurposeScreenKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    color = Color.White
                ),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            val state = remember {
                mutableStateOf(
                    value = RegPurposeUiState(
                        nameInput = "name"
                    )
                )
            }
            RegPurposeScreen(
                uiState = state,
                onPurposeChoosen = { }
            )
        }
    }
}
