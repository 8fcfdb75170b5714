/*
 * Holds one composable lambda used as a LazyColumn item, with a fixed 90dp spacer. Because the
 * lambda is stored in an object, every use shares the same instance.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsChangeTravelListFragmentKt {

    // List item that only adds 90dp of vertical space
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(90.dp))
    }
}
