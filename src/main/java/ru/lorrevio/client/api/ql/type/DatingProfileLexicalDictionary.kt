package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

/**
 * Registers the schema object type DatingProfileLexicalDictionary, built from its name alone.
 */
class DatingProfileLexicalDictionary {
    companion object {
        val type = ObjectType.Builder(
            name = "DatingProfileLexicalDictionary"
        ).build()
    }
}
