/*
 * Holds one shared Apollo descriptor for the GraphQL object type Ui.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class Ui {
    companion object {
        val type: ObjectType = ObjectType.Builder("Ui").build()
    }
}
