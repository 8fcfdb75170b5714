/*
 * Holds two composable lambdas with fixed inputs. One draws the CallOpponentInfo widget in a
 * full-size Box for an outgoing-call state; the other draws animated dots 3 dp wide with 2 dp
 * spacing.
 */
package ru.lorrevio.client.v3.ui.call.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.call.model.CallOpponentInfo
import ru.lorrevio.client.v3.ui.call.model.CallUiEvent
import ru.lorrevio.client.v3.ui.call.model.CallUiScreenState
import ru.lorrevio.client.v3.ui.call.model.ScreenType
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaAnimatedDots

internal object ComposableSingletonsCallOpponentInfoKt {

  val opponentInfoLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
      // The onEvent handler ignores every CallUiEvent, so interacting with the widget here changes
      // nothing.
      CallOpponentInfo(state = CallUiScreenState(screenType = ScreenType.OUTGOING_CALL,
          opponentInfo = CallOpponentInfo("Александр", null, 36, true, false),
          isMyVideoActive = false, isOpponentVideoActive = false,
          isMicActive = true, isLoudSpeakerActive = true), onEvent = { _: CallUiEvent ->
          })
    }
  }

  /**
   * The colour is read from MambaTheme at composition time, so it follows whatever theme wraps the
   * call site.
   */
  val dotsLambda: @Composable () -> Unit = {
    MambaAnimatedDots(
      size = 3.dp,
      spacing = 2.dp,
      color = MambaTheme.colors.text.secondary,
    )
  }
}
