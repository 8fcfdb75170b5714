// Stand-in for VK's SslPinningTrustManager (VK's SSL pinning kit; no registry serves it, the files
// name it unnamed.SslPinningTrustManager): trusts only chains that lead to a certificate of the store.
package unnamed

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SslPinningTrustManager(store: CertificateStore) : X509TrustManager {

    private val delegate: X509TrustManager = run {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        store.certificates.forEachIndexed { i, certificate -> keyStore.setCertificateEntry("pinned$i", certificate) }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) =
        delegate.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) =
        delegate.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers
}
