/*
 * Holds the object type ChatContactList together with definitions of four field arguments: limit,
 * type, after and fromChangeTime. Selections bind values to these definitions.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class ChatContactList {
    companion object {
        /**
         * Each definition carries only a name, so the argument's type and default are not declared
         * here.
         */
        val limitArgument = CompiledArgumentDefinition.Builder(
            name = "limit"
        ).build()
        val typeArgument = CompiledArgumentDefinition.Builder(
            name = "type"
        ).build()
        val afterArgument = CompiledArgumentDefinition.Builder(
            name = "after"
        ).build()
        val fromChangeTimeArgument = CompiledArgumentDefinition.Builder(
            name = "fromChangeTime"
        ).build()
        val type = ObjectType.Builder(
            name = "ChatContactList"
        ).build()
    }
}
