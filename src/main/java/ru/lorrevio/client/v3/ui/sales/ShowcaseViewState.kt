/*
 * Screen state that is loading, failed, or a showcase with a purchasing flag; covariance lets the
 * Nothing-typed Loading and Error objects serve every ShowcaseState.
 */
package ru.lorrevio.client.v3.ui.sales

import androidx.compose.runtime.Immutable

@Immutable
sealed class ShowcaseViewState<out ShowcaseState> {

    fun asShowcase(): Showcase<ShowcaseState>? {
        return this as? Showcase
    }

    /**
     * Null for Loading and Error, where the safe cast fails.
     */
    fun getShowcaseState(): ShowcaseState? {
        return asShowcase()?.showcase
    }

    data object Loading : ShowcaseViewState<Nothing>()

    data object Error : ShowcaseViewState<Nothing>()

    data class Showcase<out ShowcaseState>(
        val showcase: ShowcaseState,
        val isPurchasing: Boolean
    ) : ShowcaseViewState<ShowcaseState>()
}
