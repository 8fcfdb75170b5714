package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Composable-контейнер, который ограничивает свой контент по высоте [maxHeight] и при переполнении
 * даёт родителю возможность разворачивать/сворачивать контент через [ExpandCollapseState].
 *
 * ПОВЕДЕНИЕ
 * - [ExpandCollapseState] хранится в родительском Composable: [rememberExpandCollapseState].
 * - Контент обёрнут в [Box] и размещается через кастомный [Layout], который при ПЕРВОМ measure:
 *   1) Запрашивает intrinsic-высоту ребёнка при максимальной входящей ширине.
 *   2) Если она > [maxHeight] — помечает [ExpandCollapseState.tooLong] = true.
 *   3) Сбрасывает [ExpandCollapseState.expanded] и выставляет [ExpandCollapseState.measured].
 * - Если контент слишком длинный и не развёрнут, ребёнок измеряется с ограничением высоты [maxHeight];
 *   иначе — с исходными constraints.
 *
 * НА СЛУЧАЙ BYPASS NULL
 * - [maxHeight] — [Dp], обязательный.
 * - [state] — ВСЕГДА должен приходить извне.
 */
@Composable
fun ExpandCollapseIfTooLong(
    modifier: Modifier = Modifier,
    maxHeight: Dp,
    state: ExpandCollapseState,
    content: @Composable () -> Unit
) {
    // Converted once per composition, so a change in maxHeight or screen density yields a new
    // pixel value and rebuilds the measure policy below.
    val maxHeightPx = with(LocalDensity.current) { maxHeight.roundToPx() }
    // Кастомный MeasurePolicy
    val measurePolicy = remember(maxHeightPx, state) {
        // Only measurables[0] is used: the Layout always wraps content in a single Box, so there
        // is exactly one child.
        MeasurePolicy { measurables, incomingConstraints ->
            // Первый measure: получаем потребность по ВЫСОТЕ при максимальной входящей ширине.
            if (!state.measured) {
                // Intrinsic height is asked before any real measure, at maxWidth, so the overflow
                // decision matches the widest layout the parent allows.
                val dry = measurables[0].maxIntrinsicHeight(incomingConstraints.maxWidth)
                state.tooLong = dry > maxHeightPx
                // The check runs once per state object; later changes to content or width do not
                // re-evaluate tooLong unless measured is reset to false.
                state.expanded = false
                state.measured = true
            }

            // Reading expanded here lets a parent toggle it and have the child re-measured with or
            // without the height cap.
            val childConstraints = if (state.tooLong && !state.expanded) {
                // Only the upper bound is lowered; if incoming minHeight exceeds maxHeightPx the
                // constraints would be inconsistent.
                incomingConstraints.copy(maxHeight = maxHeightPx)
            } else {
                // либо контент помещается, либо развёрнут — не ограничиваем
                incomingConstraints
            }

            val placeable = measurables[0].measure(childConstraints)
            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        }
    }

    Layout(
        content = {
            androidx.compose.foundation.layout.Box { content() }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Удобный фабричный хелпер: создаёт и запоминает состояние.
 */
@Composable
fun rememberExpandCollapseState(): ExpandCollapseState = remember { ExpandCollapseState() }
