/*
 * Builds the Apollo descriptor for MyPhotos, along with its limit and after argument definitions.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class MyPhotos {
    companion object {
        val type = ObjectType.Builder("MyPhotos").build()
        /**
         * Each argument is built once, when the companion initializes, from its name alone; no
         * type or default is set.
         */
        val limitArgument = CompiledArgumentDefinition.Builder("limit").build()
        val afterArgument = CompiledArgumentDefinition.Builder("after").build()
    }
}
