/*
 * Holds one swipe animation of the card stack: the side the card flies to, the length in
 * milliseconds and the easing. CardStackLayoutManager reads the side in swipe and the other two in
 * startSwipe.
 */
package ru.lorrevio.client.v3.ui.widget.cardstackview

import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import ru.lorrevio.client.v3.ui.widget.cardstackview.internal.AnimationSetting

/**
 * Настройки анимации свайпа карточки: сторона, длительность и интерполятор.
 */
class SwipeAnimationSetting(
    private val direction: Direction,
    private val duration: Int = Duration.NORMAL.duration,
    private val interpolator: Interpolator = AccelerateInterpolator()
) : AnimationSetting {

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
