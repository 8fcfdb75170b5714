package edna.chatcenter.core.config.transport

/**
 * Настройки валидации SSL/TLS-сертификатов.
 *
 * [allowUntrustedCertificates] можно включать только вместе с пустым списком [certificates].
 *
 * @property certificates список сертификатов-исключений для SSL-пиннинга.
 * @property allowUntrustedCertificates режим, при котором сертификат не валидируется.
 * Принятие ненадёжного сертификата снижает безопасность соединения.
 */
data class SSLPinningConfig(
    val certificates: Array<ChatSSLCertificate> = emptyArray(),

    var allowUntrustedCertificates: Boolean = false
) {
    init {
        // Checked only at construction. A later assignment to allowUntrustedCertificates is not
        // re-validated.
        require(!allowUntrustedCertificates || certificates.isEmpty()) {
            "Нельзя одновременно задавать certificates и allowUntrustedCertificates=true"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SSLPinningConfig) return false

        // Arrays are compared by content, because the data-class default would compare array
        // references.
        if (!certificates.contentEquals(other.certificates)) return false
        if (allowUntrustedCertificates != other.allowUntrustedCertificates) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode matches the contentEquals used in equals.
        var result = certificates.contentHashCode()
        result = 31 * result + allowUntrustedCertificates.hashCode()
        return result
    }
}
