// Stand-in for Google Play services' Plus API entry point (com.google.android.gms:play-services-plus, not
// served by the registries): only the API key and the two scopes that the app adds to its GoogleApiClient.
// The sign-in service itself is not rebuilt: the client built for this API cannot reach it, so it never
// connects and no Plus call is made.
package com.google.android.gms.plus

import android.content.Intent
import android.os.IBinder
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.IAccountAccessor
import java.io.FileDescriptor
import java.io.PrintWriter

object Plus {

    @JvmField
    val API: Api<Api.ApiOptions.NoOptions> = Api("Plus.API", UnreachableClientBuilder(), Api.ClientKey())

    @JvmField
    val SCOPE_PLUS_LOGIN: Scope = Scope("https://www.googleapis.com/auth/plus.login")

    @JvmField
    val SCOPE_PLUS_PROFILE: Scope = Scope("https://www.googleapis.com/auth/plus.me")

    private class UnreachableClientBuilder : NoOptionsClientBuilder() {
        override fun buildClient(): Api.Client = UnreachableClient()
    }

    private class UnreachableClient : Api.Client {
        override fun getMinApkVersion(): Int = 0
        override fun getSignInIntent(): Intent = Intent()
        override fun getServiceBrokerBinder(): IBinder? = null
        override fun getEndpointPackageName(): String = "com.google.android.gms"
        override fun getLastDisconnectMessage(): String? = null
        override fun getScopesForConnectionlessNonSignIn(): Set<Scope> = emptySet()
        override fun connect(callbacks: BaseGmsClient.ConnectionProgressReportCallbacks) = Unit
        override fun disconnect() = Unit
        override fun disconnect(reason: String) = Unit
        override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<String>?) = Unit
        override fun getRemoteService(accessor: IAccountAccessor?, scopes: Set<Scope>?) = Unit
        override fun onUserSignOut(callbacks: BaseGmsClient.SignOutCallbacks) = callbacks.onSignOutComplete()
        override fun isConnected(): Boolean = false
        override fun isConnecting(): Boolean = false
        override fun providesSignIn(): Boolean = false
        override fun requiresAccount(): Boolean = false
        override fun requiresGooglePlayServices(): Boolean = false
        override fun requiresSignIn(): Boolean = false
        override fun getAvailableFeatures(): Array<Feature> = emptyArray()
        override fun getRequiredFeatures(): Array<Feature> = emptyArray()
    }
}
