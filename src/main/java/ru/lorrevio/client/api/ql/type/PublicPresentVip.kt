/*
 * Holds one shared Apollo descriptor for the GraphQL object type PublicPresentVip.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class PublicPresentVip {
    companion object {
        val type: ObjectType = ObjectType.Builder("PublicPresentVip").build()
    }
}
