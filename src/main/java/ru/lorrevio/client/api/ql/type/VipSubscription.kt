/*
 * Describes VipSubscription as a GraphQL interface type rather than an object type, through
 * InterfaceType.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.InterfaceType

class VipSubscription {
    companion object {
        val type: InterfaceType =
            InterfaceType.Builder("VipSubscription").build()
    }
}
