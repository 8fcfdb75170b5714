/*
 * Holds one shared Apollo descriptor for the GraphQL object type SystemSettings.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class SystemSettings {
    companion object {
        val type: ObjectType = ObjectType.Builder("SystemSettings").build()
    }
}
