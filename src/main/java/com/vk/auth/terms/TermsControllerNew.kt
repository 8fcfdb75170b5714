/*
 * Shows the legal notes text in a TextView and makes the links in it clickable. The
 * "service_terms" and "service_policy" keys go to the presenter, and any other key opens as a link
 * through a delegate that is created lazily on first use. The sign-up terms are set during
 * construction, so the helper must already be attached by then.
 */
package com.vk.auth.terms

import android.widget.TextView
import com.vk.auth.main.LegalInfoOpenerDelegate
import unnamed.R
import unnamed.TermsPresenter
import unnamed.ThemeColors

class TermsControllerNew(
    private val presenter: TermsPresenter,
    legalNotesView: TextView,
    buttonText: String = "",
    underlineLinks: Boolean = true,
    private val linksColor: Int = 0,
    private var textProvider: ((String) -> String)? = null,
) {
    private val appContext = legalNotesView.context.applicationContext
    private val infoOpenerDelegate by lazy {
        LegalInfoOpenerDelegate(appContext)
    }

    /**
     * This property is declared above the init block, so Kotlin initializes and attaches it before
     * showSignUpTerms runs.
     */
    private val legalNotesHelper =
        LegalNotesHelper(
            defaultIsUnderline = underlineLinks,
            linkedClickableColor = linksColor,
            linksHighlightColor = ThemeColors.resolveColor(R.attr.vk_background_hover),
            linksClickListener = {
                when (it) {
                    "service_terms" -> presenter.openServiceTerms()
                    "service_policy" -> presenter.openServicePolicy()
                    else -> infoOpenerDelegate.openLink(it)
                }
            }
        ).also {
            it.attachTo(legalNotesView)
        }

    init {
        showSignUpTerms(buttonText)
    }

    fun updateText(baseText: Int, buttonText: String) {
        // When textProvider is set, it supplies the whole text and baseText is ignored; otherwise
        // buttonText is formatted into the baseText string resource.
        legalNotesHelper.setText(
            textProvider?.invoke(buttonText) ?: appContext.getString(baseText, buttonText)
        )
    }

    fun showSignUpTerms(buttonText: String) {
        updateText(R.string.vk_auth_sign_up_terms_new, buttonText)
    }

    fun refresh() {
        legalNotesHelper.refresh()
    }

    companion object
}
