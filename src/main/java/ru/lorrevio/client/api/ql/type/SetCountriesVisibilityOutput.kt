/*
 * Builds a single Apollo object type descriptor named SetCountriesVisibilityOutput, created once
 * in the companion.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class SetCountriesVisibilityOutput {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("SetCountriesVisibilityOutput").build()
    }
}
