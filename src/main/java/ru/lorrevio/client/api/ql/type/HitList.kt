/*
 * Holds the Apollo ObjectType for HitList together with compiled argument definitions for its
 * fields, each identified only by its argument name.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class HitList {
  companion object {
    val period: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("period").
        build()

    /**
     * Built with the argument name period, the same name that period itself uses.
     */
    val periodAlt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("period").
        build()

    val limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").
        build()

    val group: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("group").
        build()

    val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").
        build()

    val type: ObjectType = ObjectType.Builder("HitList").
        build()
  }
}
