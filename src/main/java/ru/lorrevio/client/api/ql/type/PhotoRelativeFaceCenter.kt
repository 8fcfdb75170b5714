/*
 * Holds one shared schema descriptor for the GraphQL object type "PhotoRelativeFaceCenter".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class PhotoRelativeFaceCenter {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PhotoRelativeFaceCenter").build()
  }
}
