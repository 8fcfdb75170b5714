/*
 * Wraps each Call in a RetrofitApiResultProxyCall. It passes the error filter and notice handler
 * as they stand when adapt runs, which is after the factory has set the filters.
 */
package ru.lorrevio.client.network_module

import java.lang.reflect.Type
import retrofit2.Call
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse

public class MambaApiResultCallAdapter(responseType: Type) :
    BaseApiCallAdapter<RetrofitResponse, Call<ApiResult<RetrofitResponse>>>(responseType) {

    override fun adapt(call: Call<RetrofitResponse>): Call<ApiResult<RetrofitResponse>> {
        return RetrofitApiResultProxyCall(call, apiErrorAlgorithm, noticeHandler)
    }

}
