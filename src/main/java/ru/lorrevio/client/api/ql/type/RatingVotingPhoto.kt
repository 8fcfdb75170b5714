/*
 * Holds one shared Apollo descriptor for the GraphQL object type RatingVotingPhoto.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class RatingVotingPhoto {
    companion object {
        val type: ObjectType = ObjectType.Builder("RatingVotingPhoto").build()
    }
}
