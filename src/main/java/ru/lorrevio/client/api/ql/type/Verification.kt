/*
 * Holds one shared Apollo descriptor for the GraphQL object type Verification.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class Verification {
    companion object {
        val type: ObjectType = ObjectType.Builder("Verification").build()
    }
}
