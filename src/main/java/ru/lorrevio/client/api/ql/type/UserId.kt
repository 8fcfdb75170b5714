package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Custom scalar that maps to kotlin.String, so user ids are carried as strings and not as numbers.
 */
class UserId {
    companion object {
        private val userIdType: CustomScalarType =
            CustomScalarType("UserId", "kotlin.String")
        fun getUserIdType(): CustomScalarType = userIdType
    }
}
