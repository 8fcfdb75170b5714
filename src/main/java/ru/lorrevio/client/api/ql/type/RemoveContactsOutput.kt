/*
 * Holds one shared Apollo descriptor for the GraphQL object type RemoveContactsOutput.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class RemoveContactsOutput {
    companion object {
        val type: ObjectType = ObjectType.Builder("RemoveContactsOutput").build()
    }
}
