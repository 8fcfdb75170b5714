// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
package ru.ok.android.externcalls.sdk.api

import io.reactivex.rxjava3.core.Single

interface RemoteSettings {
    /** The setting's raw string; empty when it is not set. */
    fun get(key: String): Single<String>
}
