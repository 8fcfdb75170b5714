/*
 * Holds the client legal links, with a replaceable document provider that returns an empty list by
 * default.
 */
package com.vk.auth.main

open class VkClientLegalInfo(
    open val clientUserAgreementLink: String,
    open val clientPrivacyPolicyLink: String,
    open val clientSupportServiceLink: String?
) {
    var legalDocsProvider: () -> List<LegalDocument> = { emptyList() }
}
