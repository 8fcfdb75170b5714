/*
 * Holds one composable lambda, created once, that draws a visible toolbar with an empty title, the
 * same toolbar UploadFailedRulesScreen builds inline in its top bar.
 */
package ru.lorrevio.client.v3.ui.content.rules

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Suppress("ComposableName", "ComposableNaming", "ComposableFunContainsReturn", "DEPRECATED_JAVA_ANNOTATION",
    "FunctionName", "LocalVariableName")
object ComposableSingletonsUploadFailedRulesScreenKt {
  public val toolbar: @Composable () -> Unit = @Composable() {
    ToolbarWithTitle(rememberToolbarState(visible = true), "")
  }
}
