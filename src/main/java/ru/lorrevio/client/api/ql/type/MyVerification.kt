/*
 * Holds one schema descriptor for the GraphQL object type "MyVerification".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class MyVerification {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MyVerification").build()
  }
}
