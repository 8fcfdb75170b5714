/*
 * Fetches three kinds of profile data by user id over GraphQl as suspend functions; each one
 * awaits the GraphQl call and wraps its outcome with toResult, so callers receive a Result whose
 * payload may be null rather than a raw response.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.model.api.graphql.IGraphQlProfile
import ru.lorrevio.client.model.api.graphql.call.IOpponentProfile
import ru.lorrevio.client.model.api.graphql.profile.ITeamoResult
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v3.domain.utils.Result

@Singleton
class ProfileQlController @Inject constructor(private val graphQl: GraphQl) {

    suspend fun getCallOpponentProfile(userId: String): Result<IOpponentProfile?> =
        graphQl.getOpponentProfile(userId).toResult()

    /**
     * hitType is passed to GraphQl unchanged; this controller neither checks nor maps it.
     */
    suspend fun getProfile(userId: String, hitType: Int): Result<IGraphQlProfile?> =
        graphQl.getProfile(userId, hitType).toResult()

    suspend fun getProfileTeamoScores(userId: String): Result<ITeamoResult?> =
        graphQl.getProfileTeamoScores(userId).toResult()
}
