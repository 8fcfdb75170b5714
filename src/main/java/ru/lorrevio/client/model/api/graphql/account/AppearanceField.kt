/*
 * Parcelable appearance field holding an optional string value.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppearanceField(
    override val value: String?,
) : StringField(DatingFieldType.APPEARANCE)
