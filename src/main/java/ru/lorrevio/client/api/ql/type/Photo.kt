/*
 * Holds one schema descriptor for the GraphQL object type "Photo".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class Photo {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Photo").build()
  }
}
