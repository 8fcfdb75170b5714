/*
 * Holds one schema descriptor for the GraphQL object type "MyVotingLimits".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class MyVotingLimits {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MyVotingLimits").build()
  }
}
