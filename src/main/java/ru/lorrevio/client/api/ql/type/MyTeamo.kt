/*
 * Holds one schema descriptor for the GraphQL object type "MyTeamo".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class MyTeamo {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MyTeamo").build()
  }
}
