// Stand-in for VK's CertificateStore (the pinned certificates of VK's SSL pinning kit; no registry
// serves it, the files name it unnamed.CertificateStore): the certificates a connection may present.
package unnamed

import java.security.cert.X509Certificate

class CertificateStore(val certificates: List<X509Certificate>)
