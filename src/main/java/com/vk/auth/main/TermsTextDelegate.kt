/*
 * Builds the terms-of-service sentence that names the button text, choosing one of three string
 * resources by how many links the current provider returns. Each link is rendered as an HTML
 * anchor. The provider starts from the bridge's terms config and can be replaced with
 * setLinkProvider. Every call asks the provider again, so results follow its latest output.
 */
package com.vk.auth.main

import android.content.Context
import com.vk.auth.internal.AuthLibBridge
import unnamed.R
import unnamed.TermsLink

internal class TermsTextDelegate(
        private val termsCustomRes: Int = 0,
        private val termsCustomSingleRes: Int = 0,
        private val defaultTermsRes: Int = 0
) {

    private var linkProvider: () -> List<TermsLink> = AuthLibBridge.termsConfig.termsLinkProvider

    fun getTermsText(
            context: Context,
            buttonText: String
    ): String {
        // The provider is invoked here and again in buildLinks, so it runs twice for one
        // custom-link result.
        return if (hasCustomLinks()) {
            val links = buildLinks { it.termsLinkText }
            // Example: links A, B and C give middleLinks "A, B" (joinToString's default ", "
            // separator) and C as the last argument.
            if (links.size > 1) {
                // All links but the last are joined, the last one is inserted separately
                val middleLinks = links.dropLast(1).joinToString()
                context.getString(
                        termsCustomRes,
                        buttonText,
                        middleLinks,
                        links.last()
                )
            } else {
                context.getString(
                        termsCustomSingleRes,
                        buttonText,
                        links.first()
                )
            }
        } else {
            context.getString(
                    defaultTermsRes,
                    buttonText
            )
        }
    }

    /**
     * Each link becomes <a href=URL>TEXT</a> with the URL unquoted; the mapper picks which text of
     * the link is shown.
     */
    private fun buildLinks(linkMapper: (TermsLink) -> String) = linkProvider().map {
        val linkText = linkMapper(it)
        return@map String.format("<a href=%s>%s</a>", it.url, linkText)
    }.toCollection(ArrayList())

    fun setLinkProvider(customLinkProvider: () -> List<TermsLink>) {
        this.linkProvider = customLinkProvider
    }

    fun getLinkTexts(): List<String> {
        return buildLinks { it.linkText }
    }

    /**
     * This decides between the custom resources and the default one.
     */
    fun hasCustomLinks(): Boolean = linkProvider().isNotEmpty()



    companion object {

        // Wires in the stock sign-up resources for the multi-link, single-link and no-link cases.
        fun createDefault(): TermsTextDelegate {
            return TermsTextDelegate(
                    termsCustomRes = R.string.vk_auth_sign_up_terms_new_custom,
                    termsCustomSingleRes = R.string.vk_auth_sign_up_terms_new_custom_single,
                    defaultTermsRes = R.string.vk_auth_sign_up_terms_new
            )
        }
    }

}
