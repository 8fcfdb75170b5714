/*
 * Holds one shared Apollo descriptor for the GraphQL object type Time.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class Time {
    companion object {
        val type: ObjectType = ObjectType.Builder("Time").build()
    }
}
