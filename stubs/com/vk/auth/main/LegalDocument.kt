// Stand-in for the legal document item of VK's auth SDK (no registry serves it): the element type of
// VkClientLegalInfo.legalDocsProvider; nothing in this project reads its members, so it holds none.
package com.vk.auth.main

class LegalDocument
