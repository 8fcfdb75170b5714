/*
 * Parcelable profile field holding the constitution value as a nullable string, tagged
 * CONSTITUTION.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConstitutionField(
    override val value: String?
) : StringField(DatingFieldType.CONSTITUTION)
