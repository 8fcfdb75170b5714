/*
 * Declares a Retrofit service with one suspending call that reports a mail statistics click.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client

import retrofit2.http.Body
import retrofit2.http.POST
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v2.network.api.retrofit.request.statistic.MailStatRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponseImpl

/**
 * Интерфейс для отправки своего рода "обратной связи" по статистике.
 */
interface WambaStatistics {

    /**
     * The request may be null, and the path resolves against the base URL of whichever Retrofit
     * instance builds this interface.
     */
    @POST("mailstat/click")
    suspend fun sendMailStatStatistics(@Body mailStatRequest: MailStatRequest?): ApiResult<RetrofitResponseImpl>?
}
