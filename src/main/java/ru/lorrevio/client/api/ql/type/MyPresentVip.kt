/*
 * Builds the Apollo ObjectType descriptor named MyPresentVip and exposes it through the companion.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class MyPresentVip {
    companion object {
        val type = ObjectType.Builder("MyPresentVip").build()
    }
}
