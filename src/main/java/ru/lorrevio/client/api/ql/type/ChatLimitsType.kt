package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

/**
 * Object type of the non-null limits field in the VIP daily contacts query.
 */
class ChatLimitsType {
    companion object {
        val type = ObjectType.Builder(
            name = "ChatLimitsType"
        ).build()
    }
}
