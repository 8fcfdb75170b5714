package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.foundation.lazy.LazyScopeMarker
import androidx.compose.runtime.Stable

/**
 * Receiver scope which is used by
 * [items][LazyCardStackScope.items].
 */
@LazyScopeMarker
@Stable
public interface LazyCardStackItemScope
