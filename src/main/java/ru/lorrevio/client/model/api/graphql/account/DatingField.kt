/*
 * Sealed Parcelable base for dating profile fields, where each field reports its type and a
 * FieldState.
 */
package ru.lorrevio.client.model.api.graphql.account

import android.os.Parcelable

sealed class DatingField(open val type: DatingFieldType) : Parcelable {
    abstract val state: FieldState
}
