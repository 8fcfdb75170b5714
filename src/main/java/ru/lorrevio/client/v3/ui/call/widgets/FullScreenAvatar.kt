/*
 * Shows the call opponent's photo as a full-size, square-cornered avatar through AvatarRoundCalls,
 * passing the opponent's hidden flag as incognito; the caller's modifier is chained after
 * fillMaxSize, so it can further constrain or decorate the avatar.
 */
package ru.lorrevio.client.v3.ui.call.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ru.lorrevio.client.v3.ui.call.model.CallOpponentInfo
import ru.lorrevio.client.v3.ui.common.compose.component.calls.AvatarRoundCalls

@Composable
fun FullScreenAvatar(
    modifier: Modifier = Modifier,
    opponentInfo: CallOpponentInfo
) {
    AvatarRoundCalls(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        url = opponentInfo.photoUrl,
        shape = RectangleShape,
        incognito = opponentInfo.isHidden,
    )
}
