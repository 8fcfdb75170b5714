/*
 * Builds the view for one payment type: card and ERIP payments get a WebView form, the two store
 * types a native product card, MOBILE_ID a price page with a request button, and SBP a card that
 * opens a URL. Each form reports only through the Callback given to createView. The WebView form
 * turns success or failure URLs and calls on its "Android" JavaScript bridge into onTypeConfirmed
 * or onFlowError. The page URL tracked by its WebViewClient lets the bridge ignore calls from
 * pages of another origin.
 */
package ru.lorrevio.client.v3.ui.sales

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import ru.lorrevio.client.R
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.databinding.AdvancedPaymentMobileIdFormBinding
import ru.lorrevio.client.databinding.AdvancedPaymentNativeFormBinding
import ru.lorrevio.client.databinding.AdvancedPaymentSbpFormBinding
import ru.lorrevio.client.databinding.AdvancedPaymentWebviewFormBinding
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.retrofit.client.interceptor.ApiClientInterceptor
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.LinkInfo
import ru.lorrevio.client.v2.view.LinkListener
import ru.lorrevio.client.v2.view.linkify
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v3.domain.controller.sales.PaymentFormCookiesController
import ru.lorrevio.client.v3.domain.interactors.PermissionsInteractor
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentViewModel.IViewPaymentForm
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentViewModel.IViewPaymentType
import ru.lorrevio.client.v3.ui.sales.IFormInflater.Callback
import java.util.concurrent.atomic.AtomicReference

/**
 * Open for subclasses. The three collaborators serve only the WebView form: cookies before
 * loading, permissions for document downloads, and the navigator for ERIP links.
 */
@Suppress("PrivatePropertyName", "LocalVariableName")
open class BaseFormInflater constructor(
    private val formCookiesController: PaymentFormCookiesController,
    private val permissionsInteractor: PermissionsInteractor,
    private val navigator: Navigator
): IFormInflater {

    companion object {
        // Ошибки WebView, которые для витрины payselection не приводят к onFlowError
        private val ignoredErrors = listOf(
            "ERR_TOO_MANY_REDIRECTS",
        )

        /**
         * Matches the whole URL: a storefront path ending in "failed", with an optional trailing
         * slash and query, over http or https on the listed hosts only. For example,
         * ".../app/storefront/abc/failed?x=1" matches, but ".../failed/next" does not.
         */
        private val failureUrlRegex =
            Regex("^https?://((android\\.mobile-api\\.ru)|((www\\.)?mamba\\.ru))/app/storefront/.*/failed/?(\\?.*)?\$")

        /**
         * Same shape as failureUrlRegex, but for "success". handleResultUrl checks this one first.
         */
        private val successUrlRegex =
            Regex("^https?://((android\\.mobile-api\\.ru)|((www\\.)?mamba\\.ru))/app/storefront/.*/success/?(\\?.*)?\$")
    }

    /**
     * Returns null for types without a form, and for a web form with no URL, so callers must
     * handle a missing view. The action text becomes the success message of the web form and the
     * button label of the native form.
     */
    override fun createView(
        context: Context,
        container: ViewGroup,
        payment: IViewPaymentType,
        action: String,
        form: IViewPaymentForm,
        callback: Callback
    ): View? {
        return when (payment.type) {
            IViewPaymentType.Type.BANK_CARD -> inflateWebForm(
                context,
                permissionsInteractor,
                container,
                form,
                payment,
                action,
                callback
            )
            IViewPaymentType.Type.GOOGLE_PLAY,
            IViewPaymentType.Type.APP_GALLERY -> inflateNativeForm(
                context,
                container,
                payment,
                action,
                callback
            )
            IViewPaymentType.Type.MOBILE_ID -> inflateMobileForm(
                context,
                container,
                payment,
                callback
            )
            IViewPaymentType.Type.SBP -> inflateSbpForm(
                context,
                container,
                form,
                callback
            )
            IViewPaymentType.Type.ERIP -> inflateWebForm(
                context,
                permissionsInteractor,
                container,
                form,
                payment,
                action,
                callback
            )
            else -> null
        }
    }

    /**
     * Maps a bridge result to the callback. True gives onTypeConfirmed with the success notice id.
     * False gives onFlowError with the error notice id and the same true flag the failure-URL path
     * passes.
     */
    private fun notifyJobDone(
        callback: Callback,
        successMessage: String,
        viewForm: IViewPaymentForm,
        success: Boolean
    ) {
        logBilling("On interface job done. Successfully: $success")

        if (success) {
            callback.onTypeConfirmed(
                successMessage,
                viewForm.flow?.onSuccessUniNoticeId
            )
        } else {
            callback.onFlowError(
                IFormInflater.FormFlowError(
                    successMessage,
                    true,
                    viewForm.flow?.onErrorUniNoticeId
                )
            )
        }
    }

    /**
     * Passes the form URL to the callback, or an empty string if the form has none.
     */
    private fun onSbpPayClick(callback: Callback, viewForm: IViewPaymentForm, view: View): Unit {
        callback.onOpenUrl(viewForm.url.orEmpty())
    }

    /**
     * No purchase starts here; the button only tells the callback to cancel.
     */
    private fun onNativePayClick(callback: Callback, view: View) {
        callback.onCancel()
    }

    /**
     * Asks the callback to start the payment with this type's id.
     */
    private fun onMobileIdPayClick(callback: Callback, paymentType: IViewPaymentType, view: View) {
        callback.onAsyncPaymentRequest(paymentType.id)
    }

    private fun inflateWebForm(
        context: Context,
        permissionsInteractor: PermissionsInteractor,
        parent: ViewGroup,
        viewForm: IViewPaymentForm,
        paymentType: IViewPaymentType,
        successMessage: String,
        callback: Callback
    ): View? {
        logBilling("Inflate form with url=${viewForm.url}")
        // Without a URL there is nothing to load, so no view is built.
        val formUrl = viewForm.url ?: return null
        val uri = Uri.parse(formUrl)
        // Only showcase forms, recognised by this substring in the URL, may ignore the errors
        // listed in ignoredErrors.
        val isShowcase = formUrl.contains("payselection_showcase")

        val binding =
            AdvancedPaymentWebviewFormBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.adpUserAgreement.setGone()

        binding.adpWebview.settings.apply {
            // Включаю возможность работы с JavaScript
            javaScriptEnabled = true
            // Включаю DOM Storage
            domStorageEnabled = true
        }

        // Starts as the form URL, so a bridge call before the first onPageStarted is checked
        // against the form itself. The WebViewClient writes it on page starts and history updates,
        // and the bridge lambda reads it.
        val currentPageUrl = AtomicReference<String?>(formUrl)

        binding.adpWebview.addJavascriptInterface(
            JavaScriptBillingInterface { success ->
                val pageUrl = currentPageUrl.get()
                // Checks the current page against the form URL's scheme, host and port; calls from
                // any other page are logged and dropped.
                if (!isSameOrigin(uri, pageUrl)) {
                    logBillingError("Billing interface call ignored for page: $pageUrl")
                    return@JavaScriptBillingInterface
                }
                notifyJobDone(
                    callback,
                    successMessage,
                    viewForm,
                    success
                )
            },
            "Android"
        )

        // Cookies are set before loadUrl below, so the first request carries them.
        formCookiesController.setupCookies(context, uri, binding.adpWebview)

        binding.adpWebview.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                currentPageUrl.set(url)
                super.onPageStarted(view, url, favicon)
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                currentPageUrl.set(url)
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            // Returning true stops the WebView from loading the URL. The handlers stop at the
            // first match. So for an ERIP payment in a NavigationStartPoint context, every
            // navigation goes to the navigator, and the document and result checks never run.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                logBilling("Current webView url: ${request?.url}")
                val url = request?.url.toString()

                return handleEripUrl(url) || handleDocumentUrl(url) || handleResultUrl(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                logBilling("Current webView url: $url")

                return handleEripUrl(url) || handleDocumentUrl(url) || handleResultUrl(url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // A null description becomes empty, so the ignore check below finds no match.
                val description = error?.description ?: ""

                logBillingError("There is error inside PaymentWebView: code = ${error?.errorCode}, description = ${description}, request: $request")
                // Showcase forms skip errors whose text contains an ignored code. Every other
                // error, on any form, is reported as a flow error.
                if (isShowcase && ignoredErrors.any { description.contains(it) }) {
                    return
                }
                callback.onFlowError(
                    IFormInflater.FormFlowError(successMessage)
                )
            }

            private fun handleDocumentUrl(url: String?): Boolean {
                val uri = Uri.parse(url)
                // A case-sensitive suffix test on the whole URL: "a/offer.pdf" is downloaded,
                // while "a/offer.pdf?v=2" or "a/OFFER.PDF" load normally in the WebView.
                return if (url?.endsWith(".pdf") == true ||
                    url?.endsWith(".docx") == true ||
                    url?.endsWith(".doc") == true) {
                    downloadFile(context, permissionsInteractor, uri)
                    true
                } else {
                    false
                }
            }

            private fun handleEripUrl(url: String?): Boolean {
                url ?: return false

                // Only ERIP payments in a NavigationStartPoint context open URLs through the
                // navigator. Otherwise this returns false and the next handler runs.
                return if (paymentType.type == IViewPaymentType.Type.ERIP && context is NavigationStartPoint) {
                    navigator.openUrlView(context, url)
                    true
                } else {
                    false
                }
            }

            private fun handleResultUrl(url: String?): Boolean {
                url ?: return false

                // Returns true after reporting, so the WebView never loads the result page itself.
                if (successUrlRegex.matches(url)) {
                    logBilling("Success url detected")
                    callback.onTypeConfirmed(successMessage, viewForm.flow?.onSuccessUniNoticeId)
                    return true
                }

                if (failureUrlRegex.matches(url)) {
                    logBilling("Failure url detected")
                    callback.onFlowError(
                        IFormInflater.FormFlowError(
                            successMessage,
                            true,
                            viewForm.flow?.onErrorUniNoticeId
                        )
                    )
                    return true
                }

                return false
            }
        }

        binding.adpWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // The first request carries an App-Info header with the app info serialized to JSON by the
        // API client interceptor.
        binding.adpWebview.loadUrl(
            formUrl,
            mapOf("App-Info" to ApiClientInterceptor.MambaAppInfo().toJson())
        )

        return binding.root
    }

    private fun isSameOrigin(expected: Uri, url: String?): Boolean {
        val actual = url?.let { Uri.parse(it) } ?: return false
        return expected.host != null &&
            expected.scheme.equals(actual.scheme, ignoreCase = true) &&
            expected.host.equals(actual.host, ignoreCase = true) &&
            expected.port == actual.port
    }

    /**
     * Saves the file to the shared Downloads directory through the system DownloadManager.
     */
    fun downloadFile(context: Context, permissionsInteractor: PermissionsInteractor, uri: Uri): Unit {
        val permissions = Permissions.writeStoragePermissions
        // If write permission is missing, it is requested and this download is dropped; the link
        // must be tapped again after granting.
        if (!Permissions.allGranted(context, permissions)) {
            permissionsInteractor.requestPermissions(permissions, false)
            return
        }

        val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager? ?: return
        val request = DownloadManager.Request(uri).apply {
            val sharedDirectory = Environment.DIRECTORY_DOWNLOADS
            // The file name is guessed from the URL alone, with no content disposition or MIME
            // type.
            val filename = URLUtil.guessFileName(uri.toString(), null, null)
            setDestinationInExternalPublicDir(sharedDirectory, filename)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setTitle(context.getString(R.string.app_name))
        }
        downloadManager.enqueue(request)
        Toast.makeText(context, R.string.file_download_started, Toast.LENGTH_SHORT).show()
    }

    private fun inflateMobileForm(
        context: Context,
        parent: ViewGroup,
        paymentType: IViewPaymentType,
        callback: Callback
    ): View {

        val binding =
            AdvancedPaymentMobileIdFormBinding.inflate(LayoutInflater.from(context), parent, false)

        val price = paymentType.price
        val currency = paymentType.currency

        // Price and currency are joined with one space, e.g. "299" and "RUB" give "299 RUB".
        binding.title.text =
            context.getString(R.string.mobile_payment_price_title, "${price} ${currency}")

        val template = context.getString(R.string.mobile_payment_price_description)

        // The template gets one link from the offer-terms string; tapping it calls onComplete,
        // whatever index arrives.
        binding.description.text = template.linkify(object : LinkListener {
            override fun onLinkClick(which: Int) {
                callback.onComplete()
            }
        }, LinkInfo(context.getString(R.string.mobile_payment_price_description_offer_terms)))

        binding.description.movementMethod = LinkMovementMethod.getInstance()

        binding.buyButton.setOnClickListener { view ->
            onMobileIdPayClick(callback, paymentType, view)
        }

        return binding.root
    }

    /**
     * successMessage here is the action text from createView, used as the buy button label.
     */
    private fun inflateNativeForm(
        context: Context,
        parent: ViewGroup,
        paymentType: IViewPaymentType,
        successMessage: String,
        callback: Callback
    ): View {

        val binding =
            AdvancedPaymentNativeFormBinding.inflate(LayoutInflater.from(context), parent, false)

        binding.productTitle.text = paymentType.productName

        binding.productPrice.text = paymentType.price
        binding.adpPaymentDesc.setGone()

        binding.buyButton.text = successMessage

        binding.buyButton.setOnClickListener { view ->
            onNativePayClick(callback, view)
        }

        return binding.root
    }

    private fun inflateSbpForm(
        context: Context,
        parent: ViewGroup,
        viewForm: IViewPaymentForm,
        callback: Callback
    ): View {

        val binding =
            AdvancedPaymentSbpFormBinding.inflate(LayoutInflater.from(context), parent, false)

        // Both texts come from the form's flow; with no flow, both are set to null.
        binding.productTitle.text = viewForm.flow?.flowDescription

        binding.productPrice.text = viewForm.flow?.priceDescription

        binding.buyButton.setOnClickListener { view ->
            onSbpPayClick(callback, viewForm, view)
        }

        return binding.root
    }

    /**
     * Both write through logTraceGroup and differ only in the group tag, so errors can be filtered
     * apart.
     */
    fun logBilling(message: String) = logTraceGroup(this, "Billing", message)
    fun logBillingError(message: String) = logTraceGroup(this, "[Billing]", message)
}
