/*
 * Resolves the device's default Locale into the language, country and API codes the app sends to
 * its backend, and caches one resolved instance. getCurrentLocale checks the default locale's
 * language against supportedLanguages, then calls create, which either uses fixed English/US
 * values or derives the codes from the locale. The cached instance is rebuilt only when
 * Locale.getDefault() no longer equals the locale it was built from, so callers should read it
 * through getCurrentLocale rather than hold on to it.
 */
package ru.lorrevio.client.util

import java.util.Locale

class CustomLocale private constructor(
    private val langCode: String,
    val countryCode: String,
    val mambaApiLangCode: String,
    val mambaApi6LocaleCode: String,
    private val locale: Locale,
    private val supportedByBackend: Boolean,
    private val defaultLocale: Locale
) {
    companion object {
        /**
         * Holds "in" and "he" rather than "id" and "iw", and lacks "en", so an English device
         * takes the unsupported en_US path.
         */
        private val supportedLanguages =
            setOf(
                "ar", "bg", "de", "el", "es", "fa", "fi", "fr", "he",
                "hi", "in", "it", "ja", "kk", "ko", "ms", "pl", "pt",
                "ro", "ru", "sr", "sv", "th", "tr", "vi", "zh"
            )

        private var instance: CustomLocale? = null

        /**
         * Locale resolution extracted information from the phone's locale:
         *   Russian supported                  - languageCode = ru;mambaApiLangCode = ru
         *   Other languages supported          - languageCode = other (en,id,zn...);mambaApiLangCode = languageCode
         *   Other languages not supported      - languageCode = en;mambaApiLangCode = en
         *
         */
        fun create(supportedByBackend: Boolean, defaultLocale: Locale): CustomLocale {
            // An unsupported language ignores the device locale entirely; defaultLocale is kept
            // only for the cache comparison in getCurrentLocale.
            if (!supportedByBackend) {
                return CustomLocale(
                    langCode = "en",
                    countryCode = "US",
                    mambaApiLangCode = "en",
                    mambaApi6LocaleCode = "en_US",
                    locale = Locale("en-US"),
                    supportedByBackend = false,
                    defaultLocale = defaultLocale
                )
            } else {
                // Android wrongly interprets some languages so we need some corrections:
                val correctLanguageAndCountry =
                    if (defaultLocale.language == "in") {
                        "id" to defaultLocale.country
                    } else if (defaultLocale.language == "iw") {
                        "he" to defaultLocale.country
                    } else {
                        defaultLocale.language to defaultLocale.country
                    }
                val language = correctLanguageAndCountry.first
                val country = correctLanguageAndCountry.second
                // mambaApi6LocaleCode joins language and country with an underscore, so in_ID
                // becomes "id_ID" and an empty country gives "ru_". Only Chinese gets a special
                // API code: zh_CN gives "zn", zh_TW gives "zh-tw", and any other zh country gives
                // "zh".
                return CustomLocale(
                    langCode = language,
                    countryCode = country,
                    mambaApiLangCode = when (language) {
                        "zh" -> when (country) { //Chinese
                            "CN" -> "zn"
                            "TW" -> "zh-tw"
                            else -> language
                        }

                        else -> language
                    },
                    mambaApi6LocaleCode = "${language}_${country}",
                    locale = Locale("$language-$country"),
                    supportedByBackend = true,
                    defaultLocale = defaultLocale
                )
            }
        }

        fun getCurrentLocale(): CustomLocale {
            val currentLocale = Locale.getDefault()
            // Maps newer language codes onto the spelling used in supportedLanguages before the
            // lookup.
            val supported = when (currentLocale.language) {
                "id" -> "in" //Indonesian lang workaround
                "iw" -> "he" //Hebrew lang workaround (lang code is different)
                else -> currentLocale.language
            }.let {
                supportedLanguages.contains(it)
            }
            return with(instance) {
                // Compared by Locale equality, so any change in the default locale rebuilds and
                // replaces the cached instance.
                if (this == null || this.defaultLocale != currentLocale) {
                    create(
                        supportedByBackend = supported,
                        defaultLocale = currentLocale
                    ).also {
                        instance = it
                    }
                } else this
            }
        }

    }

    /**
     * False on the unsupported path, since langCode is then "en".
     */
    val isRussian: Boolean
        get() = langCode == "ru"
}
