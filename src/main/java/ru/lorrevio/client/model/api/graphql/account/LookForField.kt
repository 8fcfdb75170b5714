/*
 * Look-for dating field built from lexeme options, exposing their lexeme strings as its value.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LookForField(
    val lexemes: List<LexemeOption>?,
) : StringListField(DatingFieldType.LOOK_FOR) {

    /**
     * Derived from lexemes, so it is left out of the parcel and rebuilt on creation; null lexemes
     * give null.
     */
    @IgnoredOnParcel
    override val value: List<String>? = lexemes?.map { it.lexeme }
}
