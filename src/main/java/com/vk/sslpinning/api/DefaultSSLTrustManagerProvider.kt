/*
 * Supplies SSL pinning trust managers built from a configured certificate store. configure must
 * run before getTrustManager, or reading the lateinit store throws. With useDefaultStore, one
 * shared instance is built on first use. Otherwise each call builds a new one.
 */
package com.vk.sslpinning.api

import unnamed.CertificateStore
import unnamed.SslPinningTrustManager

class DefaultSSLTrustManagerProvider {

    private lateinit var certificateStore: CertificateStore

    private var useDefaultStore: Boolean = false

    fun configure(store: CertificateStore, useDefaultStore: Boolean) {
        this.certificateStore = store
        this.useDefaultStore = useDefaultStore
    }

    fun getTrustManager(): SslPinningTrustManager =
        if (useDefaultStore) trustManagerLazy.value else SslPinningTrustManager(certificateStore)

    /**
     * Captures whichever store is set at first access. Later configure calls do not change it.
     */
    private val trustManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SslPinningTrustManager(certificateStore)
    }
}
