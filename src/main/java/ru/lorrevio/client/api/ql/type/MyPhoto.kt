/*
 * Builds the Apollo ObjectType descriptor named MyPhoto and exposes it through the companion.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class MyPhoto {
    companion object {
        val type = ObjectType.Builder("MyPhoto").build()
    }
}
