/*
 * Builds a single Apollo object type descriptor named PublicTravelAtlasVisitedCountriesConnection,
 * created once in the companion object.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class PublicTravelAtlasVisitedCountriesConnection {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("PublicTravelAtlasVisitedCountriesConnection").build()
    }
}
