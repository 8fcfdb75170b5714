/*
 * Shows the call opponent's avatar, name with age and verification mark, and either a call status
 * badge or a running call timer. The layout has a centered mode, used when neither side's video is
 * on, and a bottom-aligned mode over a full-screen avatar. AnimatedContent cross-fades between the
 * two modes. A remembered flag delays hiding the full-screen avatar until the fade has finished.
 * While the call is connected, a coroutine rebuilds the timer text from the start time held in the
 * state.
 */
package ru.lorrevio.client.v3.ui.call.widgets

import android.os.SystemClock
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.call.model.CallOpponentInfo
import ru.lorrevio.client.v3.ui.call.model.CallUiEvent
import ru.lorrevio.client.v3.ui.call.model.CallUiScreenState
import ru.lorrevio.client.v3.ui.call.model.ScreenType
import ru.lorrevio.client.v3.ui.common.compose.component.MambaIcon
import ru.lorrevio.client.v3.ui.common.compose.component.NameProfile
import ru.lorrevio.client.v3.ui.common.compose.component.NameProfileStyle
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.badges.Badge
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.badges.BadgeColor
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.badges.BadgeCustomIcon
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.badges.BadgeSaturation

@Composable
internal fun CallOpponentInfo(
    modifier: Modifier = Modifier,
    state: CallUiScreenState,
    onEvent: (CallUiEvent) -> Unit,
) {
    // Centered mode applies only when both video flags are false, so if either party's video is on
    // the block moves to the bottom.
    val alignCenter = !state.isOpponentVideoActive && !state.isMyVideoActive

    // With no opponent info nothing is drawn, and the remembered state and effects below are set
    // up only once info is present.
    val info = state.opponentInfo ?: return

    // Starts true, so after a switch to the non-centered layout the full-screen avatar stays
    // opaque during the 300 ms fade and turns transparent after it.
    var showBigAvatar by remember { mutableStateOf(true) }
    // The big avatar is hidden with a delay once the layout leaves the centered mode
    LaunchedEffect(alignCenter) {
        if (alignCenter) {
            showBigAvatar = true
        } else {
            // Matches the 300 ms fade in the transition spec below, so the avatar's alpha drops
            // only after the cross-fade is over.
            delay(300)
            showBigAvatar = false
        }
    }
    // This lambda's alignCenter shadows the outer one, because during a transition the old and new
    // target values are composed together and each lays out its own branch.
    AnimatedContent(
        targetState = alignCenter,
        transitionSpec = {
            fadeIn(animationSpec = tween(300, 0)) togetherWith
                    fadeOut(animationSpec = tween(300, 0))
        },
        label = "callOpponentInfo"
    ) { alignCenter ->
        Box(
            modifier = modifier,
        ) {
            if (!alignCenter) {
                FullScreenAvatar(
                    modifier = Modifier.graphicsLayer {
                        // Changing alpha in a graphics layer hides the avatar without removing it
                        // from composition.
                        alpha = if (showBigAvatar) 1f else 0f
                    },
                    opponentInfo = info,
                )
            }
            // The column sits at the top of the box in centered mode and at the bottom over the
            // full-screen avatar otherwise, and systemBarsPadding keeps it clear of the system
            // bars.
            Column(
                modifier = Modifier
                    .align(
                        alignment = if (alignCenter) {
                            Alignment.TopCenter
                        } else {
                            Alignment.BottomCenter
                        },
                    )
                    .systemBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Taken from ColumnScope and reused to center the avatar and both badges, while
                // the Column itself aligns its children to the start.
                val alignModifier = Modifier.align(Alignment.CenterHorizontally)

                if (alignCenter) {
                    // The animated avatar and its extra 8 dp gap appear only in centered mode, and
                    // the full-screen avatar takes their place in the other mode.
                    AnimatedAvatar(
                        modifier = alignModifier,
                        state = state
                    )
                    Spacer(Modifier.height(8.dp))
                }

                Spacer(Modifier.height(16.dp))

                NameProfile(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    name = info.name,
                    count = info.age,
                    isVerified = info.isVerified,
                    isVip = false,
                    color = MambaTheme.colors.text.primary,
                    nameProfileStyle = NameProfileStyle.MINI
                )

                Spacer(Modifier.height(16.dp))

                if (state.screenType != ScreenType.CONNECTED) {
                    val statusText = when (state.screenType) {
                        ScreenType.ANSWER_CALL -> stringResource(R.string.answer_status)
                        // Incoming and outgoing calls share one status string, while answering has
                        // its own.
                        ScreenType.INCOMING_CALL, ScreenType.OUTGOING_CALL -> stringResource(R.string.сall_start_status)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    BadgeCustomIcon(
                        modifier = alignModifier,
                        text = statusText,
                        icon = {
                            MambaIcon(
                                modifier = Modifier.width(18.dp).height(3.dp),
                                assetId = R.drawable.ic_three_dots_colored,
                                contentDescription = null,
                                colorFilter = null
                            )
                        },
                        color = BadgeColor.Purpur,
                        saturation = BadgeSaturation.SOFT
                    )
                } else {
                    // Remembered inside the connected branch, so it starts again at 00:00 each
                    // time this branch re-enters composition, and the effect below writes to it.
                    val timerText = remember { mutableStateOf("00:00") }

                    Badge(
                        modifier = alignModifier,
                        text = timerText.value,
                        icon = null,
                        color = BadgeColor.Purpur,
                        saturation = BadgeSaturation.SOFT
                    )
                    // Keyed on the start time, so it restarts when that value changes and is
                    // cancelled when the branch leaves composition.
                    LaunchedEffect(state.timerStartTime) {
                        // The lambda keeps the state from the moment the effect launched, so this
                        // check and the start time come from that snapshot, and the loop ends by
                        // cancellation.
                        while (state.screenType == ScreenType.CONNECTED) {
                            val startTime = state.timerStartTime
                            // Elapsed time is measured against uptimeMillis, so timerStartTime has
                            // to come from the same clock. A null start time gives a null diff,
                            // which is read as zero.
                            val diff = startTime?.let { SystemClock.uptimeMillis() - startTime }
                                ?.div(1000)

                            // For example, a diff of 3725 s gives hours 1, minutes 2 and seconds
                            // 5, shown as 01:02:05. A diff of 125 s has hours 0 and is shown as
                            // 02:05.
                            val hours = ((diff ?: 0) / 60) / 60
                            val minutes = ((diff ?: 0) / 60) % 60
                            val seconds = ((diff ?: 0) % 60)
                            timerText.value = if (hours > 0) {
                                "%02d:%02d:%02d".format(hours, minutes, seconds)
                            } else {
                                "%02d:%02d".format(minutes, seconds)
                            }
                            // Updating every 200 ms keeps the displayed seconds within a fifth of
                            // a second of the clock without updating on every frame.
                            delay(200)
                        }

                    }
                }
                Spacer(Modifier.height(60.dp))
            }
        }
    }
}
