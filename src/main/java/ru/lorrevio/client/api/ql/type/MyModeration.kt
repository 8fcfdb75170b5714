/*
 * Builds the Apollo ObjectType descriptor named MyModeration and exposes it through the companion.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class MyModeration {
    companion object {
        val type = ObjectType.Builder("MyModeration").build()
    }
}
