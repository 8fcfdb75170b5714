/*
 * Holds one schema descriptor for the GraphQL object type "PhotoUrls".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class PhotoUrls {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PhotoUrls").build()
  }
}
