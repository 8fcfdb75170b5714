/*
 * Builds a context wrapper whose resources use a substituted system locale and a font scale capped
 * at 1.0. wrap reads the primary system locale and picks a replacement from the language table, or
 * strips a numbering extension down to language and country. It then applies the cap and the
 * locale to a copy of the source configuration and also sets the JVM default locale. A new
 * configuration context is created only when the locale or the font scale changed; otherwise the
 * source context is wrapped as it is.
 */
package ru.lorrevio.client.v3.ui.common

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.getPrimaryLocale
import ru.lorrevio.client.v2.view.setLocale

class BaseContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        /**
         * Matched as prefixes of lowercased extension values, not of extension keys.
         */
        private val scriptExtensionKeys = listOf("nu-latn", "nu-arab")

        /**
         * Keyed by language code alone, so the country is ignored: uk_UA becomes ru_RU, and zh_TW
         * becomes simplified Chinese.
         */
        val localeReplacements = mapOf(
            "uk" to Locale("ru", "RU"),
            "lv" to Locale("ru", "RU"),
            "lt" to Locale("ru", "RU"),
            "et" to Locale("ru", "RU"),
            "be" to Locale("ru", "RU"),
            "zh" to Locale.SIMPLIFIED_CHINESE
        )

        /**
         * Joins every extension as key=value for the trace log and returns true if any value
         * starts with a listed prefix; a value of nu-arab gives true. The loop does not stop at a
         * match, so the dump stays complete.
         */
        private fun hasScriptExtension(locale: Locale) : Boolean {
            val extensionDumpStringBuilder = StringBuilder()
            var hasExtension = false
            locale.extensionKeys.forEach { key ->
                if (extensionDumpStringBuilder.isNotEmpty()) {
                    extensionDumpStringBuilder.append("; ")
                }
                locale.getExtension(key)
                    ?.let { v ->
                        extensionDumpStringBuilder.append("$key=${locale.getExtension(key)}")

                        scriptExtensionKeys.forEach {
                            if (v.lowercase(Locale.ROOT).startsWith(it)) {
                                hasExtension = true
                            }
                        }
                    }
            }
            logTraceGroup(
                "ContextWrap", "Check locale for replacement: language='${locale.language}',"
                        + " country='${locale.country}', variant='${locale.variant}', script='${locale.script}',"
                        + " extension: '${extensionDumpStringBuilder}'"
            )

            if (hasExtension) {
                return true
            }

            logTraceGroup("ContextWrap", "Continue without replacement...")

            return false
        }

        /**
         * Falls back to the given locale when the table has no entry, though wrap calls it only
         * after hasLocaleReplacement.
         */
        private fun replaceLocale(locale: Locale) = localeReplacements[locale.language] ?: locale

        private fun hasLocaleReplacement(locale: Locale) =
            localeReplacements.containsKey(locale.language)

        fun wrap(sourceContext: Context?): BaseContextWrapper? {
            logTraceGroup("ContextWrap", "Wrap context....")
            // A null result lets callers defer wrapping until a context exists.
            if (sourceContext == null) {
                logDebugGroup("ContextWrap", "Context not yet ready...")
                return null
            }

            val sysLocale = Resources.getSystem().getPrimaryLocale()

            val localeReplacement = when {
                // The table check runs first, so a uk locale carrying nu-arab becomes ru_RU and
                // hasScriptExtension is never called or logged.
                hasLocaleReplacement(sysLocale) -> {
                    replaceLocale(sysLocale)
                }
                // Расширение нумерации nu-* отбрасывается: остаются только язык и страна
                hasScriptExtension(sysLocale) -> {
                    Locale(sysLocale.language, sysLocale.country)
                }
                else -> null
            }

            // Copying keeps the source context's own configuration unchanged.
            val config = Configuration(sourceContext.resources.configuration)

            logTraceGroup("ContextWrap", "Sys locale: $sysLocale")

            logTraceGroup("ContextWrap", "Font scale: ${config.fontScale}")
            logTraceGroup("ContextWrap", "Density scale: ${sourceContext.resources.displayMetrics.scaledDensity}")
            // Font scale above 1.0 is capped at 1.0 and a smaller scale is kept; a copy of the
            // config object is changed.
            if (config.fontScale > 1.0f) {
                logTraceGroup("ContextWrap", "Drop font scale")
                config.fontScale = 1.0f
            }

            if (localeReplacement != null) {
                logTraceGroup("ContextWrap", "Drop locale to the: $localeReplacement")
                // Sets the process-wide default, so code that formats with Locale.getDefault
                // agrees with the wrapped resources.
                Locale.setDefault(localeReplacement)
                config.setLocale(localeReplacement)

                logTraceGroup("ContextWrap", "Create new configuration Context...")

                return BaseContextWrapper(sourceContext.createConfigurationContext(config))
            } else {
                // Puts the default back to the system locale, which undoes a replacement set by an
                // earlier wrap call.
                if (Locale.getDefault() != sysLocale) {
                    Locale.setDefault(sysLocale)
                }
                // True only when the cap was applied, for example 1.3 capped to 1.0.
                if (config.fontScale != sourceContext.resources.configuration.fontScale) {
                    return BaseContextWrapper(sourceContext.createConfigurationContext(config))
                }
                return BaseContextWrapper(sourceContext)
            }
        }
    }
}
