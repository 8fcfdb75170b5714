/*
 * Declares two LazyItemScope extensions that each add a 24 dp Spacer. Their receiver means they
 * can be called only inside the content of a lazy list item.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.TopSpacer() {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
internal fun LazyItemScope.BottomSpacer() {
    Spacer(modifier = Modifier.height(24.dp))
}
