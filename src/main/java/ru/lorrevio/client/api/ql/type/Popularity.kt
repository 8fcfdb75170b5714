/*
 * Holds one schema descriptor for the GraphQL object type "Popularity".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class Popularity {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Popularity").build()
  }
}
