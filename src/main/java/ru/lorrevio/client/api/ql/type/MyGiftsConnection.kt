/*
 * Builds the Apollo ObjectType descriptor named MyGiftsConnection and exposes it through the
 * companion.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class MyGiftsConnection {
    companion object {
        val type = ObjectType.Builder("MyGiftsConnection").build()
    }
}
