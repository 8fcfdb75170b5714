/*
 * About-me dating field whose state derives from its text and rejection flag.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize

@Parcelize
data class AboutMeField(
    val value: String?,
    val isRejected: Boolean,
) : DatingField(DatingFieldType.ABOUT_ME) {

    override val state: FieldState
        get() {
            // Empty text gives EMPTY even when isRejected is true; rejection only matters once
            // text is present.
            return when {
                value.isNullOrEmpty() -> FieldState.EMPTY
                isRejected -> FieldState.REJECTED
                else -> FieldState.FILLED
            }
        }
}
