/*
 * Base for call adapters that hold three per-endpoint filters and report the declared response
 * type to Retrofit. Its notice handler ignores responses that carry no notice and skips notices
 * whose id the filter accepts. It passes every other notice to the component's notice handler,
 * together with a delay flag.
 */
package ru.lorrevio.client.network_module

import java.lang.reflect.Type
import retrofit2.CallAdapter
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.api.data.INoticeHolder
import ru.lorrevio.client.v2.network.api.data.IResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm
import ru.lorrevio.client.v3.domain.network.resolve.FilterApiRegularDataAlgorithm

abstract class BaseApiCallAdapter<R: RetrofitResponse, T>(
    private val responseType: Type

) : CallAdapter<R, T> {

    /**
     * Фильтрация многократых разрешений Api Errors.
     */
    var apiErrorAlgorithm: FilterApiRegularDataAlgorithm<Int> = FilterAlgorithm.createNothing()
    /**
     * Фильтрация получения Notice контроллером.
     */
    var noticeFilterAlgorithm: FilterApiRegularDataAlgorithm<String> = FilterAlgorithm.createNothing()
    /**
     * Задержка нотиса
     */
    var noticeDelayAlgorithm: FilterApiRegularDataAlgorithm<String> = FilterAlgorithm.createNothing()

    override fun responseType() = responseType

    /**
     * The filter and delay checks read the fields when a response arrives, so values assigned
     * after construction take effect.
     */
    val noticeHandler: ApiResponseNoticeHandler = object : ApiResponseNoticeHandler {
        override fun handleResponseNotice(response: IResponse?) {
            if (response !is INoticeHolder) {
                return
            }
            val notice = response.notice ?: return
            if (noticeFilterAlgorithm.accept(notice.noticeId)) {
                logTrace(this, "Ignore api notice: ${notice.noticeId}")
                return
            }
            // Acceptance by the delay filter does not drop the notice; it only sets the flag that
            // is passed on.
            val isNoticeDelay = noticeDelayAlgorithm.accept(notice.noticeId)

            Injector.getComponent().apiNoticeHandler().handle(notice, isNoticeDelay)
        }
    }
}
