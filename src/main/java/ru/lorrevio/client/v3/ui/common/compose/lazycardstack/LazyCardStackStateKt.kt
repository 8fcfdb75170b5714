/*
 * Default scale curves and spring offset spec, plus a composable that creates a LazyCardStackState
 * and keeps it across recomposition and saved-state restore.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.geometry.Offset

/**
 * Linear scale; an offset of 100 gives 21.
 */
internal val scaleFunctionSmall: (Float) -> Float = { offset -> offset * 0.21f }

/**
 * Linear scale; an offset of 100 gives 30.
 */
internal val scaleFunctionLarge: (Float) -> Float = { offset -> offset * 0.3f }

internal val offsetSpec: AnimationSpec<Offset> = SpringSpec()

@Composable
@Stable
fun rememberLazyCardStackState(
    itemCount: Int = 0,
    smallScaleFunction: (Float) -> Float = scaleFunctionSmall,
    largeScaleFunction: (Float) -> Float = scaleFunctionLarge,
    animationSpec: AnimationSpec<Offset> = offsetSpec,
): LazyCardStackState {
    // The animation spec and scale functions go to both the saver and the initial constructor.
    // itemCount is used only when the state is first created, so later argument changes do not
    // reach an existing state.
    return rememberSaveable(
        saver = LazyCardStackState.saver(animationSpec, smallScaleFunction, largeScaleFunction),
        init = { LazyCardStackState(itemCount, animationSpec, smallScaleFunction, largeScaleFunction) }
    )
}
