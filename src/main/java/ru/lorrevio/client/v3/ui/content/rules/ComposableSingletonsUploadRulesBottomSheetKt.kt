/*
 * Keeps two composable lambdas as object fields so each is created once, both rendering
 * PhotoUploadRulesContent.
 */
package ru.lorrevio.client.v3.ui.content.rules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Suppress("ComposableName", "ComposableNaming", "ComposableFunContainsReturn", "DEPRECATED_JAVA_ANNOTATION",
    "FunctionName", "LocalVariableName")
object ComposableSingletonsUploadRulesBottomSheetKt {
  /**
   * Has a ColumnScope receiver, so it can only be invoked inside a column, such as a bottom sheet
   * body.
   */
  public val bottomSheetContent: @Composable ColumnScope.() -> Unit = @Composable {
    PhotoUploadRulesContent()
  }

  /**
   * Wraps the rules content in a top-arranged column painted with the theme's primary surface
   * color.
   */
  public val preview: @Composable () -> Unit = @Composable {
    Column(modifier =  Modifier.background(color = MambaTheme.colors.surface.primary),
    verticalArrangement =  Arrangement.Top) {
      PhotoUploadRulesContent()
    }
  }
}
