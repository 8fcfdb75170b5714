// Stand-in for Google Play services' Plus API entry point (com.google.android.gms:play-services-plus, not
// served by the registries): only the API key and the two scopes that the app adds to its GoogleApiClient.
// The client builder builds nothing; the sign-in service itself is not rebuilt here.
package com.google.android.gms.plus

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Scope

object Plus {

    @JvmField
    val API: Api<Api.ApiOptions.NoOptions> =
        Api("Plus.API", object : Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {}, Api.ClientKey())

    @JvmField
    val SCOPE_PLUS_LOGIN: Scope = Scope("https://www.googleapis.com/auth/plus.login")

    @JvmField
    val SCOPE_PLUS_PROFILE: Scope = Scope("https://www.googleapis.com/auth/plus.me")
}
