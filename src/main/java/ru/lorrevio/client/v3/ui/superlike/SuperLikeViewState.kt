/*
 * Immutable screen state holding the payment rows and whether advanced payment is offered.
 */
package ru.lorrevio.client.v3.ui.superlike

import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

data class SuperLikeViewState(
    val products: List<ShowcaseProductPaymentViewModel>,
    val advancedPaymentAvailable: Boolean
)
