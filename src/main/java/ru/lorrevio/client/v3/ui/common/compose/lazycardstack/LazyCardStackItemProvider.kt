/*
 * Builds a lazily rebuilt item provider for the stack. Content and provider live in derived
 * states, so they are recreated when the builder lambda or the first visible index changes.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
internal fun rememberLazyCardStackItemProviderLambda(
    state: LazyCardStackState,
    customLazyListScope: LazyCardStackScope.() -> Unit
): () -> LazyLayoutItemProvider {
    // Created on every composition, but only the instance seen when remember first runs is
    // captured.
    val itemScope = LazyCardStackItemScopeImpl()
    // Lets the derived state read the newest builder without restarting remember.
    val latestContent = rememberUpdatedState(customLazyListScope)
    return remember(state) {
        val derivedContent = derivedStateOf(referentialEqualityPolicy()) {
            LazyCardStackIntervalContent(latestContent.value)
        }
        val derivedProvider = derivedStateOf(referentialEqualityPolicy()) {
            LazyCardStackItemProviderImpl(
                intervalContent = derivedContent.value,
                keyIndexMap = NearestRangeKeyIndexMap(
                    // A window from 10 items before to 10 items after the first visible one
                    nearestRange = (state.firstVisibleItemIndex - 10).coerceAtLeast(0).let { start ->
                        start until state.firstVisibleItemIndex + 10
                    },
                    intervalContent = derivedContent.value
                ),
                itemScope = itemScope
            )
        }
        // Returns a getter rather than a value, so reads stay tracked by the derived state.
        derivedProvider::value
    }
}
