/*
 * Fixed item sizes in dp; ProductRow keeps item width between minSize and maxSize.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product

import androidx.compose.ui.unit.dp

internal object ProductSizes {
    val minSize = 109.dp
    val maxSize = 150.dp
    val extraLargeSize = 204.dp
}
