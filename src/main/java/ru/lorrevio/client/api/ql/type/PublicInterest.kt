/*
 * Holds one schema descriptor for the GraphQL object type "PublicInterest".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class PublicInterest {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PublicInterest").build()
  }
}
