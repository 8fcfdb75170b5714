package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.Composable

/**
 * Internal representation of the interval defined by an [items] or [item] call.
 */
internal class LazyCardStackInterval(
    override val key: ((index: Int) -> Any)?,
    override val type: (index: Int) -> Any?,
    val item: @Composable (LazyCardStackItemScope.(index: Int) -> Unit)
) : LazyLayoutIntervalContent.Interval
