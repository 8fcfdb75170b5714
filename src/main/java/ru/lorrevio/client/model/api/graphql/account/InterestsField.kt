/*
 * Parcelable interests dating field holding a TagsList and a separate total.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.v3.ui.tags.compose.TagsList

@Parcelize
data class InterestsField(
    val value: TagsList,
    val total: Int,
) : DatingField(DatingFieldType.INTERESTS) {

    override val state: FieldState
        get() = when {
            // State depends only on the tag list, so a nonzero total with no tags still reads
            // EMPTY.
            value.tags.isEmpty() -> FieldState.EMPTY
            else -> FieldState.FILLED
        }
}
