/*
 * Adapts a no-argument function into a notice callback that runs it once, whether the notice loads
 * or fails.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.ResultCallback

class FunctionNoticeCallback(private val function: ()->kotlin.Unit): ResultCallback<INotice> {
    override fun onSuccess(@NotNull notice: INotice) {
        function()
    }

    override fun onError(@Nullable processErrorInfo: ProcessErrorInfo?) {
        function()
    }
}
