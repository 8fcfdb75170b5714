/*
 * Base for list-valued profile fields that derives their fill state from the list.
 */
package ru.lorrevio.client.model.api.graphql.account

sealed class StringListField(override val type: DatingFieldType) : DatingField(type) {
    abstract val value: List<String>?
    override val state: FieldState
        get() = if (value.isNullOrEmpty()) {
            // A null or empty list gives EMPTY; a list holding only "" still gives FILLED.
            FieldState.EMPTY
        } else {
            FieldState.FILLED
        }
}
