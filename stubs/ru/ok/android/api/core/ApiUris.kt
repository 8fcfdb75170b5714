// Stand-in for ru.ok.android.api.core.ApiUris of OK's api-core library (no registry serves it):
// method URIs have the form ok://api/<method>, e.g. ok://api/auth.anonymLogin.
package ru.ok.android.api.core

import android.net.Uri

object ApiUris {
    @JvmStatic
    fun methodUri(method: String): Uri = Uri.parse("ok://api/$method")

    @JvmStatic
    fun parseMethod(uri: Uri): String =
        uri.lastPathSegment ?: throw IllegalArgumentException("No method in $uri")
}
