/*
 * Builds a single Apollo object type descriptor named SpaceTimeLocationRelation, created once.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class SpaceTimeLocationRelation {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("SpaceTimeLocationRelation").build()
    }
}
