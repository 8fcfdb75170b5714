package ru.lorrevio.client.v3.ui.encounters.states

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.LazyCardStackItemScope

/**
 * Holds composable lambdas as singletons so the same instances are reused instead of being rebuilt
 * on each composition.
 */
internal object ComposableSingletonsDataStateKt {
    // Empty card stack item that only takes up the whole card area
    val emptyItem: @Composable LazyCardStackItemScope.(Int) -> Unit = {
        Box(Modifier.fillMaxSize())
    }
}
