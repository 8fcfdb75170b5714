/*
 * Ignores both the loaded notice and any load error, so a notice request using it is
 * fire-and-forget.
 */
package ru.lorrevio.client.v3.mvp.maketop.model

import ru.lorrevio.client.v2.network.api.data.INotice

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.ResultCallback

class PaymentMethodsNotFoundCallback : ResultCallback<INotice> {

	// The notice result is not used
	override fun onSuccess(notice: INotice) {

	}

	/**
	 * A failed load is dropped without any handling.
	 */
	override fun onError(processErrorInfo: ProcessErrorInfo?) {
	}
}
