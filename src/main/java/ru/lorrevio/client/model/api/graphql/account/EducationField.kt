/*
 * Parcelable education field holding a nullable string, tagged EDUCATION.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize

@Parcelize
data class EducationField(
    override val value: String?
) : StringField(DatingFieldType.EDUCATION)
