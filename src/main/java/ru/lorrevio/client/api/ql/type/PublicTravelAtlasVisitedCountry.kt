/*
 * Builds a single Apollo object type descriptor named PublicTravelAtlasVisitedCountry, created
 * once in the companion.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class PublicTravelAtlasVisitedCountry {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("PublicTravelAtlasVisitedCountry").build()
    }
}
