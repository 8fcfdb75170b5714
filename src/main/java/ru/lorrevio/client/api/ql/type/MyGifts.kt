/*
 * Builds the Apollo descriptor for MyGifts, along with the limit and after argument definitions
 * used for paging.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class MyGifts {
    companion object {
        val type = ObjectType.Builder("MyGifts").build()
        /**
         * Both arguments are given only a name here, with no type or default attached.
         */
        val limitArgument = CompiledArgumentDefinition.Builder("limit").build()
        val afterArgument = CompiledArgumentDefinition.Builder("after").build()
    }
}
