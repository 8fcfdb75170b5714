/*
 * Holds one shared schema descriptor for the GraphQL object type "ProfileRelations".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class ProfileRelations {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ProfileRelations").build()
  }
}
