/*
 * Retrofit consults this factory for each service method. It answers only for methods that return
 * Call<ApiResult<X>>, building an adapter around X and then setting that adapter's error, notice
 * and notice-delay filters from the method's annotations. Any other return type gets null, which
 * lets Retrofit ask the next registered factory.
 */
package ru.lorrevio.client.network_module

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.network_module.annotation.ApiErrorFilter
import ru.lorrevio.client.network_module.annotation.NoticeDelay
import ru.lorrevio.client.network_module.annotation.NoticeFilter
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm

/**
 * CallAdapter factory for creating [RetrofitApiResultProxyCall].
 */
public class MambaApiCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Пытается найти тип ответа позвращаемый API в обёрнутом виде [ApiResult]->[RetrofitResponse].
     *
     * @param commonType переданный тип.
     * @return Тот самый [RetrofitResponse] c возвращаемого в ответе [ApiResult].
     */
    private fun findResponseClass(commonType: Type): Type? {
        // For Call<ApiResult<SomeResponse>>, the first argument of Call is
        // ApiResult<SomeResponse>, and that argument must itself be parameterized.
        if (commonType !is ParameterizedType) return null

        val effectiveType = CallAdapter.Factory.getParameterUpperBound(0, commonType)
        if (effectiveType !is ParameterizedType) return null

        // it's too hard to check full signature of Type so we just check root
        // это именно Result, не Call или любой другой вид обертки данных
        val requiredRoot: Class<*> = ApiResult::class.java
        // Only the raw class is compared, so ApiResult with any type argument passes this check.
        if (CallAdapter.Factory.getRawType(effectiveType) !== requiredRoot) {
            return null
        }

        val finalType = CallAdapter.Factory.getParameterUpperBound(0, effectiveType)

        val finalRawType: Class<*> = CallAdapter.Factory.getRawType(finalType)

        // isAssignableFrom is true for RetrofitResponse itself and for its supertypes such as
        // Object, so those are rejected. Subclasses and unrelated classes continue.
        if (finalRawType.isAssignableFrom(RetrofitResponse::class.java)) return null

        // Returns the raw class, so any generic arguments of X are dropped.
        return finalRawType
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): MambaApiResultCallAdapter? {
        val containerType = CallAdapter.Factory.getRawType(returnType)
        val resultCallAdapter: MambaApiResultCallAdapter? =
            if (containerType == Call::class.java) {
                createResultAdapter(returnType)
            } else null

        if (resultCallAdapter != null) {
            applyAnnotationFilters(annotations, resultCallAdapter)
            return resultCallAdapter
        }

        return null
    }

    /**
     * Each recognised annotation replaces the matching filter with one built from its strategy and
     * id list. Other annotations are ignored.
     */
    private fun applyAnnotationFilters(annotations: Array<Annotation>, callAdapter: BaseApiCallAdapter<*, *>) {
        for (annotation in annotations) {
            if (annotation is ApiErrorFilter) {
                callAdapter.apiErrorAlgorithm = FilterAlgorithm.create(
                    strategy = annotation.strategy,
                    ignoreList = annotation.apiErrorTypes.toList()
                )
            } else if (annotation is NoticeFilter) {
                callAdapter.noticeFilterAlgorithm = FilterAlgorithm.create(
                    strategy = annotation.strategy,
                    ignoreList = annotation.noticeIdList.toList()
                )
            } else if (annotation is NoticeDelay) {
                callAdapter.noticeDelayAlgorithm = FilterAlgorithm.create(
                    strategy = annotation.strategy,
                    ignoreList = annotation.noticeIdList.toList()
                )
            }
        }
    }

    /**
     * Returns null when the return type does not fit, so get returns null as well.
     */
    private fun createResultAdapter(returnType: Type): MambaApiResultCallAdapter? {
        return findResponseClass(returnType)?.let { MambaApiResultCallAdapter(it) }
    }

}
