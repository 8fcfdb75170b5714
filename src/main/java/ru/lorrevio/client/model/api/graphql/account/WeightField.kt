/*
 * Parcelable weight field holding a nullable integer, tagged DatingFieldType.WEIGHT.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize

@Parcelize
data class WeightField(override val value: Int?) : IntField(DatingFieldType.WEIGHT)
