/*
 * Holds one shared schema descriptor for the GraphQL object type "MyTravelAtlasVisitedCountry".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class MyTravelAtlasVisitedCountry {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MyTravelAtlasVisitedCountry").build()
  }
}
