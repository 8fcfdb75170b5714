package ru.lorrevio.client.v2.network.api.apollo.data

import ru.lorrevio.client.v2.network.api.data.IResponse

import com.apollographql.apollo.api.ApolloResponse as Response

/**
 * Обертка над результатом вызова сервисного метода графового апи
 */
data class ApolloResponse(val response: Response<*>) : IResponse
