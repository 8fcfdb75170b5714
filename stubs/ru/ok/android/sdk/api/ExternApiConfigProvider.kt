// Stand-in for ru.ok.android.sdk.api.ExternApiConfigProvider of OK's SDK api module (no registry
// serves it).
package ru.ok.android.sdk.api

import ru.ok.android.sdk.api.config.SdkApiConfig

interface ExternApiConfigProvider {
    var apiConfig: SdkApiConfig

    fun clearSession()
}
