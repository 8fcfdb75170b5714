/*
 * Holds one schema descriptor for the GraphQL object type "MyTravelAtlas".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class MyTravelAtlas {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MyTravelAtlas").build()
  }
}
