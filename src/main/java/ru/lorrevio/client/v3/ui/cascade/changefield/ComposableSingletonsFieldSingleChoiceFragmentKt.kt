/*
 * Holds one composable lambda used as a lazy-list item, with a fixed 92dp spacer. Because the
 * lambda is stored in an object, every use shares the same instance.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsFieldSingleChoiceFragmentKt {

    // List item that only adds 92dp of vertical space
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(92.dp))
    }
}
