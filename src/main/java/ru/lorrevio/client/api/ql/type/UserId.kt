/*
 * Declares the GraphQL custom scalar UserId, mapped by name to the Kotlin type kotlin.String.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

class UserId {
    companion object {
        val type: CustomScalarType =
            CustomScalarType("UserId", "kotlin.String")
    }
}
