/*
 * Builds an Apollo GraphQL client on top of the shared client-creation base class. The hooks
 * overridden here supply the GraphQL endpoint, a request interceptor, a log tag and a plain Gson.
 * create() uses that endpoint as the server URL and the OkHttp client from createHttpClient, and
 * registers a converter for the DateTime scalar.
 */
package ru.lorrevio.client.v2.network.api.apollo.client.creator

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Inject
import okhttp3.Interceptor
import ru.lorrevio.client.api.ql.type.DateTime
import ru.lorrevio.client.v2.network.api.BaseClientCreator
import ru.lorrevio.client.v2.network.api.apollo.client.interceptor.ApolloClientInterceptor
import ru.lorrevio.client.v2.network.api.apollo.serialization.DateTimeSerializer
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository

class ApolloClientCreator @Inject constructor(
    private val apiFeatureProvider: ApiFeatureProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val endpointRepository: EndpointRepository
): BaseClientCreator() {

    /**
     * Answers the base class's SSL-check hook with false for this client.
     */
    override fun needSSLCheck(): Boolean = false

    override fun getEndpoint(): String = endpointRepository.graphqlEndpoint

    override fun createRequestInterceptor(): Interceptor {
        return ApolloClientInterceptor(
            apiFeatureProvider,
            deviceInfoProvider,
            endpointRepository
        )
    }

    fun create(): ApolloClient {
        return ApolloClient.Builder()
            .serverUrl(getEndpoint())
            .okHttpClient(createHttpClient())
            .addCustomScalarAdapter(
                DateTime.type,
                DateTimeSerializer()
            )
            .build()
    }

    override fun getLogTag(): String {
        return "MAMBA_GRAPH_QL"
    }

    /**
     * No adapters or settings are added, so this is a default Gson.
     */
    override fun getGson(): Gson {
        val builder = GsonBuilder()
        return builder.create()
    }
}
