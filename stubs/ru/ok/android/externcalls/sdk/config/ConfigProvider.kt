// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
package ru.ok.android.externcalls.sdk.config

import io.reactivex.rxjava3.core.Single

interface ConfigProvider<T : Any> {
    fun getConfig(): Single<T>
}
