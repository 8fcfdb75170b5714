/*
 * Maps a numeric brand id to a corporate URL and a site domain. Only id 3 gets the secondary pair,
 * and every other id falls back to the default pair. The chosen domain is then turned into an
 * https URL.
 */
package ru.lorrevio.client.v3.ui.settings.model

import android.net.Uri

object AboutUrls {

    private const val BRAND_ID_SECONDARY = 3

    private const val DOMAIN_SECONDARY = "brand-two.example"
    private const val DOMAIN_DEFAULT = "brand-one.example"
    private const val CORP_SECONDARY = "https://company.brand-two.example"
    private const val CORP_DEFAULT = "https://company.brand-one.example"

    fun getCorpUrl(brandId: Int): String = if (brandId == BRAND_ID_SECONDARY) CORP_SECONDARY else CORP_DEFAULT

    fun getDomain(brandId: Int): String = if (brandId == BRAND_ID_SECONDARY) DOMAIN_SECONDARY else DOMAIN_DEFAULT

    fun getBrandUrl(brandId: Int): String {
        val authority = getDomain(brandId)
        return buildHttpsUrl(authority)
    }

    fun buildHttpsUrl(authority: String): String {
        return Uri.Builder()
            .scheme("https")
            .authority(authority)
            .build()
            .toString()
    }
}
