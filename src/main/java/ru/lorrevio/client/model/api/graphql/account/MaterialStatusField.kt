/*
 * Profile field holding the material-status answer as a nullable string, parcelable so it can be
 * passed between Android components.
 */
package ru.lorrevio.client.model.api.graphql.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MaterialStatusField(
    override val value: String?
) : StringField(DatingFieldType.MATERIAL_STATUS), Parcelable
