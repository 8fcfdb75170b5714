package ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Size of the window the card stack is shown in, in dp.
 */
data class ComposeWindow(val screenWidthDp: Int, val screenHeightDp: Int)

/**
 * The window of the enclosing card stack screen; reading it outside one is an error.
 */
val LocalComposeWindow = staticCompositionLocalOf<ComposeWindow> { error("No ComposeWindow provided") }
