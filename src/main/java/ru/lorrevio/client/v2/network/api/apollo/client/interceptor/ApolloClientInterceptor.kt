/*
 * Gives the Apollo client its own interceptor type while reusing Api6ClientInterceptor as it is.
 * The three providers go straight to the parent constructor and nothing is overridden, so request
 * handling is the same as the parent's.
 */
package ru.lorrevio.client.v2.network.api.apollo.client.interceptor

import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider
import ru.lorrevio.client.v2.network.api.retrofit.client.interceptor.Api6ClientInterceptor
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository

class ApolloClientInterceptor(
    apiFeatureProvider: ApiFeatureProvider,
    deviceInfoProvider: DeviceInfoProvider,
    endpointRepository: EndpointRepository
) : Api6ClientInterceptor(
    apiFeatureProvider,
    deviceInfoProvider,
    endpointRepository
)
