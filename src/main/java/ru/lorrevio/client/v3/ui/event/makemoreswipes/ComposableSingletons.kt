/*
 * Supplies a composable lambda that fills MakeMoreSwipesScreen with fixed sample data for each
 * screen type.
 */
package ru.lorrevio.client.v3.ui.event.makemoreswipes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.event.makemoreswipes.MakeMoreSwipesDialogFragment.ScreenType

// Both screen states one above the other; actions are ignored
internal val dialogContent: @Composable () -> Unit = {
    Column {
        // Sample progress is 10 swipes made out of 100 wanted.
        MakeMoreSwipesScreen(
            type = ScreenType.MoreSwipesNeeded(
    swipeMade = 10,
    swipeWant = 100,
), action = {
            /* no-op */
        })
        Spacer(Modifier.height(24.dp))
        // The countdown end is 3600000 ms, one hour, after the clock time when this body runs, so
        // it is recomputed on every recomposition.
        MakeMoreSwipesScreen(
            type = ScreenType.SwipesTargetMet(
    startCountDownUntil = System.currentTimeMillis() + 3600000,
), action = {
            /* no-op */
        })
    }
}
