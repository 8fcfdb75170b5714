/*
 * Parcelable children field holding an optional string value.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildrenField(
    override val value: String?,
) : StringField(DatingFieldType.CHILDREN)
