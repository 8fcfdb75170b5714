/*
 * Describes the GraphQL object type "ProfilePhotos" and its single "limit" argument. Both are
 * shared companion-object values, and the argument is built from its name alone.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class ProfilePhotos {
  public companion object {
    public val limitArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("limit").build()

    public val type: ObjectType = ObjectType.Builder("ProfilePhotos").build()
  }
}
