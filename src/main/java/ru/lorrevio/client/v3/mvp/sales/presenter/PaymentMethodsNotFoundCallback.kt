/*
 * A notice callback whose success and error handlers both do nothing, for notice loads whose
 * outcome the caller does not use.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.ResultCallback

class PaymentMethodsNotFoundCallback: ResultCallback<INotice> {
    override fun onSuccess(@NotNull notice: INotice) {
    }

    override fun onError(@Nullable processErrorInfo: ProcessErrorInfo?) {
    }
}
