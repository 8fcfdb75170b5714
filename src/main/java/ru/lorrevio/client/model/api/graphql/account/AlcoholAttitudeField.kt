/*
 * Parcelable alcohol-attitude field holding an optional string value.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize

@Parcelize
data class AlcoholAttitudeField(
    override val value: String?,
) : StringField(DatingFieldType.ALCOHOL_ATTITUDE)
