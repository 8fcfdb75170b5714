/*
 * Holds shared composable lambdas for the last step of profile deletion: a single-line centered
 * toolbar title, a toolbar preview that hosts that title, and a preview of the screen in its error
 * state.
 */
package ru.lorrevio.client.v3.ui.delete_profile.last_step

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarState

public object ComposableSingletonsDeleteAnketaLastStepScreenKt {
  /**
   * The title fills the width and is centered in the toolbar box, and longer text is cut to one
   * line with an ellipsis.
   */
  public val composeToolbarLambda: @Composable BoxScope.() -> Unit = {
    Text(
      text = "",
      modifier = Modifier.fillMaxWidth().align(Alignment.Center),
      color = MambaTheme.colors.text.primary,
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = Typography.titleMedium
    )
  }

  public val toolbarPreviewLambda: @Composable () -> Unit = {
    Toolbar(
      state = ToolbarState(true, false),
      content = composeToolbarLambda
    )
  }

  /**
   * Both callbacks are no-ops, so this preview only renders the Error state.
   */
  public val errorPreviewLambda: @Composable () -> Unit = {
    DeleteAnketaLastStepScreen(DeleteAnketaLastStepViewModel.State.Error, {}, {})
  }
}
