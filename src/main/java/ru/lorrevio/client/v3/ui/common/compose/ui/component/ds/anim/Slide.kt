/*
 * Supplies ready-made horizontal slide transitions for Compose animations. Each transition runs a
 * 1500 ms tween with no delay. Its start or end offset comes from one of the offset functions.
 * Each of these receives the content's full width in pixels and returns that width with a plus or
 * minus sign.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.anim

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

object Slide {

    /**
     * For a width of 400 this returns 400, so the content starts one full width along positive x
     * and is entirely out of its own bounds.
     */
    fun offsetPositive(width: Int): Int = width

    fun offsetNegative(width: Int): Int = -width

    fun offsetNegativeExit(width: Int): Int = -width

    fun offsetPositiveExit(width: Int): Int = width

    fun enterFromEnd(): EnterTransition {
        return slideInHorizontally(animationSpec = tween(durationMillis = 1500,
            delayMillis = 0),
            initialOffsetX = ::offsetPositive)
    }

    fun enterFromStart(): EnterTransition {
        return slideInHorizontally(animationSpec = tween(durationMillis = 1500,
            delayMillis = 0),
            initialOffsetX = ::offsetNegative)
    }

    fun exitToStart(): ExitTransition {
        return slideOutHorizontally(animationSpec = tween(durationMillis = 1500,
            delayMillis = 0),
            targetOffsetX = ::offsetNegativeExit)
    }

    fun exitToEnd(): ExitTransition {
        return slideOutHorizontally(animationSpec = tween(durationMillis = 1500,
            delayMillis = 0),
            targetOffsetX = ::offsetPositiveExit)
    }
}
