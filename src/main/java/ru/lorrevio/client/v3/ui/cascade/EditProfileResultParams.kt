/*
 * Typed Bundle extension properties for edit-profile results: one holds a list of DatingField and
 * one a single DatingField, both nullable and stored through BundleExtra parcelable delegates.
 */
package ru.lorrevio.client.v3.ui.cascade

import android.os.Bundle
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.extension.delegate.bundle.base.ParcelableArrayList

object EditProfileResultParams {

    var Bundle.datingFields: ArrayList<DatingField>? by BundleExtra.ParcelableArrayList<DatingField>()

    var Bundle.datingField: DatingField? by BundleExtra.Parcelable<DatingField>()
}
