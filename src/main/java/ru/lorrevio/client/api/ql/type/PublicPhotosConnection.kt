/*
 * Holds one shared schema descriptor for the GraphQL object type "PublicPhotosConnection".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class PublicPhotosConnection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PublicPhotosConnection").build()
  }
}
