/*
 * Wraps a make-top showcase as a presented-showcase request, carrying its order and service ids
 * and the first product's amount.
 */
package ru.lorrevio.client.v3.mvp.maketop.model

import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel

class AdvancedPaymentRequest(showcase: IMakeTopViewModel.Showcase) : IServiceShowcaseViewModel.IPresentedShowcase {

	override var renewable: Boolean = false

	override val orderId: String = showcase.orderId

	override val serviceId: String = showcase.serviceId

	/**
	 * Needs at least one product, since index zero is read.
	 */
	override val amount: Long = showcase.products[0].amount.toLong()
}
