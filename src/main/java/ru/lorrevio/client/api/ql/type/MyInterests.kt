/*
 * Builds the Apollo descriptor for MyInterests, along with its limit and after argument
 * definitions.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class MyInterests {
    companion object {
        val type = ObjectType.Builder("MyInterests").build()
        /**
         * These are separate instances from the same-named arguments in MyGifts and MyPhotos, and
         * only the name string matches.
         */
        val limitArgument = CompiledArgumentDefinition.Builder("limit").build()
        val afterArgument = CompiledArgumentDefinition.Builder("after").build()
    }
}
