/*
 * Names the GraphQL object type "MyTravelAtlasVisitedCountriesConnection" through one object-type
 * descriptor kept in the companion object.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class MyTravelAtlasVisitedCountriesConnection {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("MyTravelAtlasVisitedCountriesConnection").build()
  }
}
