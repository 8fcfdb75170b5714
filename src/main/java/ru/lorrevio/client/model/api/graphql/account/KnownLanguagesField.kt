/*
 * Known-languages dating field: a nullable string list typed KNOWN_LANGUAGES through
 * StringListField.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize

@Parcelize
data class KnownLanguagesField(
    override val value: List<String>?,
) : StringListField(DatingFieldType.KNOWN_LANGUAGES)
