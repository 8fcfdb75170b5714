package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Композабл-обёртка для элементов списков, поддерживающая вертикальную slide- и fade‑анимацию.
 *
 * Применение:
 *  - При появлении контент плавно выезжает с небольшим смещением снизу вверх и проявляется
 *    (slide in + fade in).
 *  - При скрытии (visible = false) контент анимированно исчезает (slide out + fade out).
 *
 * visible хранится извне (в ViewModel/родителе).
 */
@Composable
fun ItemAnimationVertical(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    content: @Composable () -> Unit
) {
    // Enter starts 20% of the item height below its final position, e.g. 15 px for a 75 px item,
    // and fades in linearly over the same 300 ms.
    val enter = slideInVertically(
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        initialOffsetY = { fullHeight -> (fullHeight * .2f).toInt() } // появление с небольшим отступом
    ) + fadeIn(animationSpec = tween(durationMillis = 300, easing = LinearEasing))

    // Exit uses library defaults, so it slides by the full height and its timing differs from
    // enter.
    val exit = slideOutVertically() + fadeOut()

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = enter,
        exit = exit
    ) {
        content()
    }
}
