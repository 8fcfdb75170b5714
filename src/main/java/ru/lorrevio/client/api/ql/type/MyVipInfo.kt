/*
 * Holds one schema descriptor for the GraphQL object type "MyVipInfo".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class MyVipInfo {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MyVipInfo").build()
  }
}
