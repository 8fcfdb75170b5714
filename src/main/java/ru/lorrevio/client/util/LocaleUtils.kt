package ru.lorrevio.client.util

import java.util.Locale
import kotlin.jvm.JvmStatic

object LocaleUtils {

    /**
     * Map of locale keys to ids; a locale not listed here has no entry.
     */
    private val localeIds: Map<String, Int> = mapOf(
        "ru_RU" to 2, "en_GB" to 3, "de_DE" to 5, "fr_FR" to 6, "es_ES" to 7,
        "it_IT" to 8, "he_IL" to 9, "zh_CN" to 10, "ar_AE" to 14, "bg_BG" to 17, "el_GR" to 21,
        "fi_FI" to 24, "hi_IN" to 26, "ja_JP" to 30, "pl_PL" to 36, "pt_PT" to 37, "ro_RO" to 38,
        "sr_RS" to 42, "sv_SE" to 43, "tr_TR" to 44, "id_ID" to 60, "ko_KR" to 63, "ms_MY" to 72,
        "th_TH" to 87, "vi_VN" to 88, "zh_TW" to 93
    )

    @JvmStatic
    val apiLanguage: String
        /**
         * Код языка API для русской локали, иначе "en"
         */
        get() {
            // Each read re-checks the default locale, so the values follow locale changes at
            // runtime.
            val locale = CustomLocale.getCurrentLocale()
            // Only Russian keeps its own API code; every other language, supported or not, yields
            // "en".
            return if (locale.isRussian) {
                locale.mambaApiLangCode
            } else {
                "en"
            }
        }

    @JvmStatic
    val mambaApiLangCode: String
        get() = CustomLocale.getCurrentLocale().mambaApiLangCode

    @JvmStatic
    val countryCode : String
        get() = CustomLocale.getCurrentLocale().countryCode

    /**
     * locale в формате ISO 639 совместимом с мамба (ru_RU e.t.c)
     */
    @JvmStatic
    val mambaApi6LocaleCode: String
        get() = CustomLocale.getCurrentLocale().mambaApi6LocaleCode

    /**
     * The backend's numeric id of the device locale ("ru_RU" is 2), or null for a locale the
     * backend has no id for.
     */
    @JvmStatic
    fun currentCode(): Int? = localeIds[localeKey(Locale.getDefault())]

    private fun localeKey(locale: Locale): String {
        val language = when (locale.language) {
            "iw" -> "he"
            "in" -> "id"
            else -> locale.language
        }
        return language + locale.toString().removePrefix(locale.language)
    }
}
