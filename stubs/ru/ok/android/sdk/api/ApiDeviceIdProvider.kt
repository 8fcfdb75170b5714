// Stand-in for ru.ok.android.sdk.api.ApiDeviceIdProvider of OK's SDK api module (no registry serves
// it).
package ru.ok.android.sdk.api

fun interface ApiDeviceIdProvider {
    fun getDeviceId(): String
}
