/*
 * Profile field holding the smoking-attitude answer as a nullable, parcelable string.
 */
package ru.lorrevio.client.model.api.graphql.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SmokingAttitudeField(
    override val value: String?
) : StringField(DatingFieldType.SMOKING_ATTITUDE), Parcelable
