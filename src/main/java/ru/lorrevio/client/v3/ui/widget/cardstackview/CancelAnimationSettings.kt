/*
 * Holds the duration and interpolator for the animation that cancels a card swipe, defaulting to
 * NORMAL and a decelerating curve, while the direction it reports is always LEFT.
 */
package ru.lorrevio.client.v3.ui.widget.cardstackview

import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import ru.lorrevio.client.v3.ui.widget.cardstackview.internal.AnimationSetting

/**
 * Настройки анимации отмены свайпа карточки.
 */
class CancelAnimationSettings(
    private val duration: Int = Duration.NORMAL.duration,
    private val interpolator: Interpolator = DecelerateInterpolator()
) : AnimationSetting {

    private val direction: Direction = Direction.LEFT

    override fun getDirection(): Direction {
        return direction
    }

    fun getDuration(): Int {
        return duration
    }

    fun getInterpolator(): Interpolator {
        return interpolator
    }
}
