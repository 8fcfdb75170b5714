/*
 * Builds the call screen as two layers: a view-based video area inflated from a binding, with the
 * call controls and opponent info drawn over it in Compose. At inflation the factory's two slots
 * are attached and reported up once through a VideoSlotsReady event, and taps on the video layout
 * go out as swap events. Each recomposition re-runs the update block, which shows or hides the
 * video area from the state's video flags. A show may be delayed, so a shared hide counter lets a
 * later hide cancel it.
 */
package ru.lorrevio.client.v3.ui.call

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.lorrevio.client.call.video.CallParticipantVideoSlotFactory
import ru.lorrevio.client.databinding.FragmentV3CallVideoViewsBinding
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.ui.call.model.CallUiEvent
import ru.lorrevio.client.v3.ui.call.model.CallUiScreenState
import ru.lorrevio.client.v3.ui.call.model.ScreenType
import ru.lorrevio.client.v3.ui.call.widgets.CallButtons
import ru.lorrevio.client.v3.ui.call.widgets.CallOpponentInfo
import ru.lorrevio.client.v3.ui.call.widgets.DraggableMediaLayout
import ru.lorrevio.client.v3.ui.common.compose.theme.paletteLowerY2

/**
 * The factory is optional; without it the video layout is still inflated, but no slots are created
 * or reported.
 */
@Composable
fun CallScreen(
    state: CallUiScreenState,
    factory: CallParticipantVideoSlotFactory? = null,
    onEvent: (CallUiEvent) -> Unit
) {
    Box(
        modifier = Modifier.background(paletteLowerY2),
    ) {
        VideoViews(
            state = state,
            factory = factory,
            onEvent = onEvent
        )
        // Placed after VideoViews so the controls and opponent info are drawn above the video.
        CallUi(
            state = state,
            onEvent = onEvent
        )
    }
}

@Composable
fun CallUi(
    state: CallUiScreenState,
    onEvent: (CallUiEvent) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        CallOpponentInfo(
            modifier = Modifier.fillMaxSize(),
            state = state,
            onEvent = onEvent
        )
        // The buttons sit at the bottom centre, padded above the navigation bar, over the
        // full-size opponent info.
        CallButtons(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding(),
            state = state,
            onEvent = onEvent
        )
    }
}

@Composable
fun VideoViews(
    modifier: Modifier = Modifier,
    state: CallUiScreenState,
    factory: CallParticipantVideoSlotFactory?,
    onEvent: (CallUiEvent) -> Unit,
) {
    // This scope is tied to the composable, so delayed show jobs are cancelled when it leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // Флаг: true после клика — анимируем появление большого вью.
    // При первом показе клика не было, поэтому анимации нет.
    val shouldAnimate = remember { mutableStateOf(false) }
    // Counts the times video turned off; a show launched before the latest of them does nothing.
    val hideCount = remember { intArrayOf(0) }
    // Inflation runs once and creates the video slots, while update runs on every recomposition
    // with the current state.
    AndroidViewBinding(
        modifier = modifier
            .fillMaxSize(),
        factory = { inflater, parent, attachToParent ->
            val ctx = parent.context
            val binding = FragmentV3CallVideoViewsBinding.inflate(inflater, parent, attachToParent)

            val finalView = binding.root
            val smallView = binding.videoRenderSmall
            val largeView = binding.videoRenderLarge
            largeView.pivotX = 0f
            largeView.pivotY = 0f

            finalView.setOnViewTapCallback(object : DraggableMediaLayout.ViewTapCallback {
                override fun onTap() {
                    onEvent(CallUiEvent.SwapVideoSlotsClick)
                    shouldAnimate.value = true // клик → большое вью появится с анимацией
                }
            })
            // установка размеров для маленького вид
            smallView.layoutParams = ConstraintLayout.LayoutParams(
                MambaUiUtils.getScreenWidth(ctx) / 3,
                MambaUiUtils.getScreenHeight(ctx) / 4
            )

            fun lp() = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Constraining all four sides to the parent centres each wrap-content slot view
                // inside its container.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
            factory?.let {
                // If the first slot can't be created, nothing is attached and VideoSlotsReady is
                // never sent.
                val myVideoSlot = factory.createSlot(ctx) ?: return@let
                myVideoSlot.attachTo(smallView, lp())
                // The first slot goes into the small view as the user's own video, and the second
                // into the large view for the opponent.
                val opponentVideoSlot = factory.createSlot(ctx)
                opponentVideoSlot.attachTo(largeView, lp())

                onEvent(
                    CallUiEvent.VideoSlotsReady(
                        opponentVideoSlot,
                        myVideoSlot
                    )
                )

                // The root is hidden right after the slots are reported and only reappears when an
                // update sees a video flag on.
                binding.root.setGone()
            }
            binding
        },
        update = {
            val binding = this
            val previouslyVisible = binding.root.isVisible

            val playTransition = shouldAnimate.value
            if (playTransition) {
                // The flag is consumed here so that a later recomposition without a new tap
                // doesn't replay the scale animation.
                shouldAnimate.value = false
            }

            val isVideoViewOn = state.isMyVideoActive || state.isOpponentVideoActive
            if (isVideoViewOn) {
                // Snapshot of the hide count; any hide after this point makes the launched job
                // return without showing anything.
                val hidesAtLaunch = hideCount[0]
                scope.launch {
                    // Небольшая задержка, если видео ещё не было видно.
                    if (!previouslyVisible) {
                        // A view that was already showing is updated at once; only a hidden one
                        // waits 300 ms first.
                        delay(300)
                    }
                    // Example: turning my video on launches a job with snapshot 2. If video goes
                    // off within 300 ms, the count becomes 3, so the job returns and the root
                    // stays gone.
                    if (hideCount[0] != hidesAtLaunch) return@launch

                    binding.root.show()

                    val areBothVideoActive = state.isMyVideoActive && state.isOpponentVideoActive
                    if (areBothVideoActive) {
                        binding.videoRenderSmall.show()
                        // Only the first update after a tap reaches here with playTransition true;
                        // because the large view's pivot is its top-left corner, it grows out from
                        // that corner over 250 ms.
                        if (playTransition) {
                            // Клик: анимируем большое вью (scale 0→1)
                            binding.videoRenderLarge.scaleX = 0f
                            binding.videoRenderLarge.scaleY = 0f
                            binding.videoRenderLarge.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(250)
                                .start()
                        }
                    } else {
                        // With only one side's video active, the small view is hidden and only the
                        // large view is left.
                        binding.videoRenderSmall.setGone()
                    }
                }
            } else {
                // The root hides at once, with no delay, and the counter is bumped so pending
                // shows are discarded.
                hideCount[0]++
                binding.root.setGone()
            }

            val isConnectionEstablished = state.screenType == ScreenType.CONNECTED
            if (isConnectionEstablished) {
                // This is called on every update while connected, not only when the screen type
                // changes to CONNECTED.
                binding.root.armTap()
            }
        }
    )
}
