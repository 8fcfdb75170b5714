/*
 * Parcelable age field holding an optional integer value.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize

@Parcelize
data class AgeField(
    override val value: Int?,
) : IntField(DatingFieldType.AGE)
