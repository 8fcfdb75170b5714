/*
 * Holds one composable lambda that fills the available space with a Box and draws AnimatedAvatar
 * centered in it. The avatar gets a fixed CallUiScreenState for an outgoing call with the
 * microphone and loudspeaker on and both videos off.
 */
package ru.lorrevio.client.v3.ui.call.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.call.model.CallOpponentInfo
import ru.lorrevio.client.v3.ui.call.model.CallUiScreenState
import ru.lorrevio.client.v3.ui.call.model.ScreenType

internal object ComposableSingletonsAnimatedAvatarKt {

  val avatarPreviewLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
      // Alignment.Center is available only because the avatar is placed inside the Box scope.
      AnimatedAvatar(modifier = Modifier.align(Alignment.Center),
          state = CallUiScreenState(screenType = ScreenType.OUTGOING_CALL, opponentInfo =
          CallOpponentInfo("Александр", null, 36, true, false),
          isMyVideoActive = false, isOpponentVideoActive = false,
          isMicActive = true, isLoudSpeakerActive = true))
    }
  }
}
