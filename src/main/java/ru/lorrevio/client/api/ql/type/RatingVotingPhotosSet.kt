/*
 * Holds one shared Apollo descriptor for the GraphQL object type RatingVotingPhotosSet.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class RatingVotingPhotosSet {
    companion object {
        val type: ObjectType = ObjectType.Builder("RatingVotingPhotosSet").build()
    }
}
