/*
 * Holds one schema descriptor for the GraphQL object type "PromoServices".
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

public class PromoServices {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PromoServices").build()
  }
}
