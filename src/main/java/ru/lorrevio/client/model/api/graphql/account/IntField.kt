/*
 * Base for integer-valued dating fields whose state comes only from value.
 */
package ru.lorrevio.client.model.api.graphql.account

sealed class IntField(override val type: DatingFieldType) : DatingField(type) {

    abstract val value: Int?

    override val state: FieldState
        get() = when (value) {
            // Zero still counts as FILLED; only null gives EMPTY.
            null -> FieldState.EMPTY
            else -> FieldState.FILLED
        }
}
