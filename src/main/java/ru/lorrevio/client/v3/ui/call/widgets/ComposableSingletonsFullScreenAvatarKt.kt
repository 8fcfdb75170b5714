/*
 * Holds one composable lambda that draws FullScreenAvatar for a single fixed CallOpponentInfo
 * value.
 */
package ru.lorrevio.client.v3.ui.call.widgets

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.call.model.CallOpponentInfo

internal object ComposableSingletonsFullScreenAvatarKt {

  val fullScreenAvatarLambda: @Composable () -> Unit = {
    FullScreenAvatar(opponentInfo = CallOpponentInfo("Александр", null, 36, true, false))
  }
}
