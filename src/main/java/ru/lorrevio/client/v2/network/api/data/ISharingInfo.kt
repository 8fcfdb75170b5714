/*
 * Parcelable sharing entry giving the method as raw string and as SharingMethod, plus a URL.
 */
package ru.lorrevio.client.v2.network.api.data

import android.os.Parcelable
import ru.lorrevio.client.core_module.sharing.SharingMethod

interface ISharingInfo : Parcelable {

    val sharingMethod: String?

    val shareMethod: SharingMethod

    val url: String?
}
