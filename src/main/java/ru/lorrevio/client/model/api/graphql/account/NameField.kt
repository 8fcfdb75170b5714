/*
 * Profile field holding the user's name as a nullable, parcelable string.
 */
package ru.lorrevio.client.model.api.graphql.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NameField(
    override val value: String?
) : StringField(DatingFieldType.NAME), Parcelable
