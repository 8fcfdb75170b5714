/*
 * Holds one shared schema descriptor for the GraphQL object type "PublicDatingProfile".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class PublicDatingProfile {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PublicDatingProfile").build()
  }
}
