/*
 * Runs a mini app's connect screen. It fills the title and background, wires the continue button
 * and the terms and privacy links, and can open a consent bottom sheet. Permission data always
 * comes through permissionsObservable. Once a value has been emitted and cached it is replayed;
 * until then it comes from the presenter's repository or a direct fetch. Continue requests the app
 * by id, and on success it marks consent, notifies the repository and hides the browser view.
 * Every subscription goes into one CompositeDisposable, which dispose() clears after removing the
 * layout listener that init registers.
 */
package com.vk.superapp.browser.internal.vkconnect

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.vk.auth.main.LegalInfoOpenerDelegate
import com.vk.auth.terms.TermsControllerNew
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.ui.consent.VkConsentScreenContract
import com.vk.auth.ui.consent.VkConsentView
import com.vk.core.extensions.inflater
import com.vk.core.extensions.isVisible
import com.vk.core.extensions.makeVisible
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setThrottledClick
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.util.Screen
import com.vk.superapp.R
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import com.vk.superapp.browser.ui.VkBrowserView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.AppPermissions
import unnamed.CompositeDisposable
import unnamed.ConsentSheetCallbacks
import unnamed.ImageSource
import unnamed.LayoutListener
import unnamed.Observable
import unnamed.PermissionsRepository
import unnamed.SuperAppApi
import unnamed.TermsCallbacks
import unnamed.ThemeUtils
import unnamed.ToolbarPictures
import unnamed.VkUiPresenter
import unnamed.addTo
import unnamed.applyConsentSheetStyle

/**
 * Expects the view to contain the continue button, title, vk_terms and vk_terms_more ids, because
 * the constructor looks up each one with findViewById.
 */
class VkAppsConnectHelper(
    private val view: View,
    private val vkUiPresenter: VkUiPresenter,
    private val browserView: VkBrowserView
) {

    private val context = view.context

    /**
     * Holds every subscription started by clicks and by loadAppPermissions, so that dispose() can
     * cancel them all together.
     */
    private val disposables = CompositeDisposable()

    val consentGiven: Boolean
        get() = consentGivenInternal

    /**
     * Set to true only in the success branch of loadAppPermissions. It is never reset, so after
     * success the layout listener stops reporting the view as shown.
     */
    private var consentGivenInternal = false
    /**
     * Written from doOnNext, which runs on whatever thread the source observable emits on, and
     * read in the permissionsObservable getter. Once it is non-null, later clicks skip the network
     * entirely.
     */
    @Volatile
    private var appPermissions: AppPermissions? = null
    private val termsController: TermsControllerNew

    private val continueButton: VkLoadingButton = view.findViewById(R.id.vk_apps_vkc_continue)
    private val legalInfoDelegate = LegalInfoAnalyticsDelegate(this, context)
    private val termsCallbacks = object : TermsCallbacks {

        private var useNaturalTitles = true

        override fun onTermsClicked() {
            // Each click subscribes anew; with permissions already cached the URL opens right away
            // on the main thread.
            permissionsObservable
                .subscribe({ permissions ->
                    (permissions.termsUrl ?: "").openUrl()
                    analytics?.trackTermsOpened()
                }) { t ->
                    showError(t)
                }.addTo(disposables)
        }

        override fun onPrivacyClicked() {
            permissionsObservable
                .subscribe({ permissions ->
                    (permissions.privacyUrl ?: "").openUrl()
                    analytics?.trackPrivacyOpened()
                }) { t ->
                    showError(t)
                }.addTo(disposables)
        }
    }

    private val layoutListener = object : LayoutListener {
        override fun onLayoutStarted(changes: Long) {
            // nothing
        }

        // Fires on every layout change, so trackViewShown can be reported several times while the
        // view is visible and consent is still pending.
        override fun onLayoutChanged(changes: Long) {
            if (view.isVisible) {
                if (!consentGiven) {
                    analytics?.trackViewShown()
                }
            }
        }
    }

    init {
        val title = view.findViewById<TextView>(R.id.vk_apps_vkc_title)
        val termsMore = view.findViewById<View>(R.id.vk_terms_more)
        val terms = view.findViewById<TextView>(R.id.vk_terms)

        title.text = context.getString(R.string.vk_apps_vk_connect_title, vkUiPresenter.appInfo.title)
        this@VkAppsConnectHelper.view.background = ThemeUtils.getBackground(context)
        // The click is throttled, so rapid taps do not start several app requests.
        continueButton.setThrottledClick { loadAppPermissions() }
        termsMore.setThrottledClick {
            // The button shows loading while the consent data is fetched and stops once the
            // fetch finishes or the subscription is disposed.
            consentDataObservable
                .doOnSubscribe {
                    continueButton.isLoading = true
                }
                .doOnDispose {
                    continueButton.isLoading = false
                }
                .subscribe({ data ->
                    continueButton.isLoading = false
                    // The sheet is built only from the fetched data; a failed fetch shows the
                    // error toast instead.
                    showConsentSheet(data)
                }) { t ->
                    continueButton.isLoading = false
                    showError(t)
                }.addTo(disposables)
        }

        // A null button text becomes an empty string before it is handed to the terms controller.
        val buttonText = continueButton.text?.toString() ?: ""
        val terms2 = buttonText
        val linkColor = context.resolveColor(R.attr.vk_text_subhead)

        termsController = TermsControllerNew(termsCallbacks, terms, terms2, false, linkColor)

        // Inserted at index 0, which puts this listener ahead of any listeners already in the
        // presenter's list.
        this@VkAppsConnectHelper.vkUiPresenter.layoutListeners.add(0, layoutListener)

    }

    private fun showConsentSheet(data: VkConsentScreenContract.Data) {
        val context: Context = context
        // It is inflated with a null parent, so the root's layout_* attributes are not applied
        // until the bottom sheet attaches the view.
        val consentView: View = context.inflater.inflate(R.layout.vk_apps_vk_connect_scopes, null)
        val consentViewInternal = consentView.findViewById<VkConsentView>(R.id.vk_apps_vkc_consent_view)
        consentViewInternal.setAvatarUrl(SuperAppApi.getUser().avatarUrl)
        consentViewInternal.setConsentData(data)

        legalInfoDelegate.i(data.termsUrl, data.privacyUrl)
        consentViewInternal.setLegalInfoOpenerDelegate(legalInfoDelegate)

        val toolbar = consentView.findViewById<VkAuthToolbar>(R.id.vk_apps_vkc_toolbar)
        toolbar.setPicture(ToolbarPictures.createPicture(this.context))

        // A fullscreen sheet with zero top and bottom offsets, tagged with consentStubSheetTag so
        // it can be found by that tag.
        ModalBottomSheet.Builder(this.context)
            .applyConsentSheetStyle()
            .attach(consentView)
            .setTop(0)
            .setBottom(0)
            .setFullscreen(true)
            .setBackgroundColor(R.attr.vk_background_content)
            .setCallbacks(ConsentSheetCallbacks(consentView))
            .show(consentStubSheetTag)
        analytics?.trackConsentShown()
    }

    private val permissionsObservable: Observable<AppPermissions>
        get() {
            // The volatile field is copied once, so the null check and the value returned are the
            // same reference.
            val appPermissions = this@VkAppsConnectHelper.appPermissions

            if (appPermissions != null) {
                return Observable.just(appPermissions)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
            }
            // The repository's observable is preferred. If the presenter has no repository, the
            // permissions are fetched directly by appId. Either way each emission is cached.
            return (vkUiPresenter.permissionsRepository
                ?.getPermissionsObservable()
                ?: PermissionsRepository.fetch(vkUiPresenter.appId))
                .doOnNext(::storePermissions)
        }

    private val consentDataObservable: Observable<VkConsentScreenContract.Data>
        get() {
            val app = vkUiPresenter.appInfo

            // Each emitted AppPermissions becomes fresh consent data, with the app info read when
            // the getter is called.
            return permissionsObservable
                .map { permissions ->
                    return@map buildConsentData(app, permissions)
                }
        }

    private val analytics: VkAppsAnalytics?
        get() = vkUiPresenter.analytics

    /**
     * The listener is removed first, so no analytics fire during teardown. Clearing disposables
     * then cancels pending fetches and the loading callbacks bound to them.
     */
    fun dispose() {
        vkUiPresenter.layoutListeners.remove(layoutListener)
        disposables.clear()
        termsController.refresh()
    }

    private fun storePermissions(permissions: AppPermissions) {
        appPermissions = permissions
    }

    /**
     * The avatar is the app icon picked for a width of 56dp. Scopes, terms URL and privacy URL are
     * passed as lambdas capturing these permissions, and null scopes become an empty list.
     */
    private fun buildConsentData(app: WebApiApplication, permissions: AppPermissions): VkConsentScreenContract.Data {
        return VkConsentScreenContract.Data.create(appName = app.title,
            appAvatar = ImageSource.Url(app.icon.getImageByWidth(Screen.dp(56)).url, needScale = true),
            scopesObservable = {
                Observable.just(permissions.scopes ?: emptyList())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
            },
            termsUrl = { permissions.termsUrl ?: "" },
            privacyUrl = { permissions.privacyUrl ?: "" },
            showScopesListAsDescription = true)
    }

    /**
     * Requests the app record for appId. The button shows loading from subscription, and loading
     * is turned off in the error path. The response itself is not read; success only flags
     * consent, records analytics and closes the browser view.
     */
    fun loadAppPermissions() {
        SuperAppApi.getApiManager()
            .getApps()
            .getApp(vkUiPresenter.appId)
            .doOnSubscribe {
                continueButton.isLoading = true
            }
            .doOnError {
                continueButton.isLoading = false
            }
            .subscribe({ response ->
                consentGivenInternal = true
                analytics?.trackConnected()
                vkUiPresenter.permissionsRepository?.onConsentComplete()
                browserView.hideBrowserView(false)
            }) { e -> showError(e) }
            .addTo(disposables)
    }

    /**
     * Collapses the view with GONE, so it takes no layout space, and reports the close.
     */
    fun hideView() {
        view.visibility = View.GONE
        this.analytics?.trackClosed()
    }

    /**
     * Every failure path ends here, and it shows the same generic toast whatever the throwable is.
     */
    fun showError(t: Throwable) {
        SuperAppApi.getUiRouter().showToast(context.getString(R.string.vk_apps_error_has_occured))
    }

    /**
     * Any exception from parsing is caught and treated as null, so nothing is opened and no error
     * is shown.
     */
    private fun String.openUrl() {
        val uri = try {
            Uri.parse(this)
        } catch (t: Throwable) {
            null
        } ?: return
        SuperAppApi.getLinkRouter().open(context, uri)
    }

    /**
     * Each override calls the base behaviour first and then records an analytics event. Analytics
     * is read through the owner on every call, so it follows the presenter's current value.
     */
    class LegalInfoAnalyticsDelegate(
        private val owner: VkAppsConnectHelper,
        context: Context
    ) : LegalInfoOpenerDelegate(context) {

        override fun c(uri: Uri) {
            super.c(uri)
            owner.analytics?.trackTermsClicked()
        }

        override fun d(uri: Uri) {
            super.d(uri)
            owner.analytics?.trackPrivacyClicked()
        }

        override fun e(uri: Uri) {
            super.e(uri)
            owner.analytics?.trackPrivacyOpened()
        }

        override fun f(uri: Uri) {
            super.f(uri)
            owner.analytics?.trackTermsOpened()
        }
    }

    companion object {
        /**
         * The tag passed to show() for the consent bottom sheet.
         */
        const val consentStubSheetTag = "vkMiniAppsScopes"
    }

}
