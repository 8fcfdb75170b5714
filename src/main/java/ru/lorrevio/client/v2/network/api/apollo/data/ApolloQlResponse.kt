/*
 * Wraps an Apollo response of any data type as an IResponse.
 */
package ru.lorrevio.client.v2.network.api.apollo.data

import com.apollographql.apollo.api.ApolloResponse
import ru.lorrevio.client.v2.network.api.data.IResponse

data class ApolloQlResponse(val response: ApolloResponse<*>): IResponse
