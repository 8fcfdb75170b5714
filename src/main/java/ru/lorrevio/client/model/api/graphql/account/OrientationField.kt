/*
 * Profile field holding the orientation answer as a nullable, parcelable string.
 */
package ru.lorrevio.client.model.api.graphql.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrientationField(
    override val value: String?
) : StringField(DatingFieldType.ORIENTATION), Parcelable
