/*
 * Base for single-string profile fields that derives their fill state from value.
 */
package ru.lorrevio.client.model.api.graphql.account

sealed class StringField(override val type: DatingFieldType) : DatingField(type) {
    abstract val value: String?
    override val state: FieldState
        get() = if (value.isNullOrEmpty()) {
            // Null and "" both give EMPTY; " " gives FILLED, because nothing is trimmed.
            FieldState.EMPTY
        } else {
            FieldState.FILLED
        }
}
