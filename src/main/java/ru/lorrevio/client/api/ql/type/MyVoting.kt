/*
 * Holds one schema descriptor for the GraphQL object type "MyVoting".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class MyVoting {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MyVoting").build()
  }
}
