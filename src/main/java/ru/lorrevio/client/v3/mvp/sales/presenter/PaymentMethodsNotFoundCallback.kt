package ru.lorrevio.client.v3.mvp.sales.presenter

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo as ErrorInfo
import unnamed.ResultCallback as NoticeCallback

/**
 * Notice result is ignored on both paths; the issue is already shown before the notice is
 * requested.
 */
class PaymentMethodsNotFoundCallback: NoticeCallback<INotice> {
    override fun onSuccess(@NotNull notice: INotice) {
    }

    override fun onError(@Nullable processErrorInfo: ErrorInfo?) {
    }
}
