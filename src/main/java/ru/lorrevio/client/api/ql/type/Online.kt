/*
 * Holds one schema descriptor for the GraphQL object type "Online".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class Online {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Online").build()
  }
}
