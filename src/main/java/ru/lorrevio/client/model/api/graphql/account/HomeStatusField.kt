/*
 * Parcelable home status field holding a nullable string, tagged HOME_STATUS.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeStatusField(
    override val value: String?
) : StringField(DatingFieldType.HOME_STATUS)
