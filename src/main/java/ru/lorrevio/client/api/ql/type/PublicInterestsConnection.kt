/*
 * Holds one shared schema descriptor for the GraphQL object type "PublicInterestsConnection".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class PublicInterestsConnection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PublicInterestsConnection").build()
  }
}
