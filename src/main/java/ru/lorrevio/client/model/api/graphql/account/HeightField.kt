/*
 * Parcelable height field holding a nullable integer, tagged HEIGHT.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize

@Parcelize
data class HeightField(
    override val value: Int?
) : IntField(DatingFieldType.HEIGHT)
