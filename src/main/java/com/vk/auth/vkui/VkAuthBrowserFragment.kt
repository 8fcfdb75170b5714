/*
 * Builds the argument bundles for a browser fragment that shows auth, blocked-account and restore
 * pages, and makes the browser flow prefer values stored in those arguments over its defaults. The
 * factory methods write the keys "accessToken", "authCredentials", "secret" and "keepAlive", and
 * the private getters read them back inside createBrowserFlow. Closing goes through
 * createCloseHandler. It first takes the navigation or notification step that fits the CloseData
 * type and may prepare a launch action. It then runs closeCallback and that action on the main
 * thread, in that order.
 */
package com.vk.auth.vkui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.dto.common.id.UserId
import com.vk.superapp.browser.internal.utils.VkUiAppIds
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.utils.ThreadUtils
import unnamed.AccessTokenInfo
import unnamed.ActivityLauncher
import unnamed.AuthCredentials
import unnamed.AuthIntentUtils
import unnamed.BanInfo
import unnamed.BrowserFlow
import unnamed.CloseData
import unnamed.SuperAppApi
import unnamed.UriUtils
import unnamed.ViewUtils
import unnamed.VisibilityController

class VkAuthBrowserFragment : VkBrowserFragment() {
    companion object {
        private fun getAccessToken(fragment: VkAuthBrowserFragment): String? =
            fragment.arguments?.getString("accessToken")

        private fun getAuthCredentials(fragment: VkAuthBrowserFragment): AuthCredentials? =
            fragment.arguments?.getParcelable("authCredentials")

        private fun getSecret(fragment: VkAuthBrowserFragment): String? =
            fragment.arguments?.getString("secret")

        /**
         * A missing arguments bundle or a missing key both give false, so the close-on-auth
         * decision then falls through to the flow's own value.
         */
        private fun getKeepAlive(fragment: VkAuthBrowserFragment): Boolean =
            fragment.arguments?.getBoolean("keepAlive", false) ?: false

        fun createAuthArgs(
            accessToken: String?,
            authCredentials: AuthCredentials?,
            forceCloseOnAuth: Boolean
        ): Bundle {
            return VkBrowserFragment.createArgs(VkClientAuthLib.getAuthUrl()).apply {
                putString("accessToken", accessToken)
                putParcelable("authCredentials", authCredentials)
                // The flag is stored inverted. With forceCloseOnAuth false, keepAlive is true and
                // the flow's close lambda always returns false. With forceCloseOnAuth true, the
                // flow's own closeOnAuth passes through unchanged.
                putBoolean("keepAlive", !forceCloseOnAuth)
            }
        }

        /** Arguments for the page at [url] (none when null), with the token and credentials the flow may carry. */
        fun createArgs(url: String?, accessToken: String?, authCredentials: AuthCredentials?): Bundle =
            (if (url != null) VkBrowserFragment.createArgs(url) else Bundle()).apply {
                putString("accessToken", accessToken)
                putParcelable("authCredentials", authCredentials)
            }

        fun createBlockedArgs(banInfo: BanInfo): Bundle {
            // The URL is https on the VK UI host with the blocked app path, the default params and
            // first_name, which is empty when the ban has no name. The ban's token and secret go
            // into the arguments, so createBrowserFlow uses them in place of the default token.
            return VkBrowserFragment.createArgs(
                UriUtils.appendDefaultParams(
                    Uri.Builder()
                        .scheme("https").authority(VkClientAuthLib.getVkUiHost())
                        .appendPath(VkUiAppIds.APP_ID_BLOCKED.path)
                ).appendQueryParameter("first_name", banInfo.firstName ?: "")
                    .build().toString()
            ).apply {
                putString("accessToken", banInfo.accessToken)
                putString("secret", banInfo.secret)
            }
        }

        fun createRestoreArgs(accessToken: String? = null, urlFrom: String? = null, login: String? = null): Bundle {
            return VkBrowserFragment.createArgs(
                UriUtils.appendDefaultParams(
                    Uri.Builder()
                        .scheme("https").authority(VkClientAuthLib.getVkUiHost())
                        .appendPath("restore")
                ).apply {
                    // Empty or null urlFrom is skipped. Parameter names form a set and
                    // getQueryParameter returns the first value, so "?a=1&a=2&b=3" is copied as
                    // a=1&b=3.
                    if (!TextUtils.isEmpty(urlFrom)) {
                        val uri = Uri.parse(urlFrom)
                        uri.queryParameterNames.forEach {
                            appendQueryParameter(it, uri.getQueryParameter(it))
                        }
                    }
                    if (!TextUtils.isEmpty(login)) {
                        // The login is appended after the copied parameters, so a login already
                        // present in urlFrom ends up in the URL twice.
                        appendQueryParameter("login", login)
                    }
                }.build().toString()
            ).apply {
                putString("accessToken", accessToken)
            }
        }
    }

    /**
     * By default this presses back on the host activity; setCloseCallback replaces it, and the
     * close handler calls it for every CloseData.
     */
    private var closeCallback: (CloseData) -> Unit = { activity?.onBackPressed() }

    /**
     * The helper is lazy, so it is first built in onViewCreated, once the fragment has a view to
     * pass it.
     */
    private val helper by lazy { FragmentVisibilityHelper(this) }

    class FragmentVisibilityHelper(fragment: VkAuthBrowserFragment) : VisibilityController(fragment) {
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // The status bar is light exactly when the SuperApp appearance is not dark, and this
            // is re-applied on every visibility change.
            setLightStatusBar(!SuperAppApi.getAppearance().isDark())
        }

        /**
         * The empty override means leaving the page triggers nothing here.
         */
        override fun onLeave(leave: Boolean) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper.onViewCreated(view)
        ViewUtils.applyInsets(view)
    }

    override fun setCloseCallback(closeCallback: (CloseData) -> Unit) {
        this.closeCallback = closeCallback
    }

    /**
     * When the arguments hold a token, it is wrapped with UserId.DEFAULT, the stored secret
     * (possibly null), 0 and 0L, and the flow's original token info is ignored. Credentials fall
     * back to the flow's value only when the arguments carry none.
     */
    override fun createBrowserFlow(): BrowserFlow {
        // Values passed in the arguments take precedence over the default ones
        return BrowserFlow(
            getDefaultDataProvider(),
            { original: AccessTokenInfo ->
                val accessToken = getAccessToken(this)
                if (accessToken != null) {
                    AccessTokenInfo(accessToken, UserId.DEFAULT, getSecret(this), 0, 0L)
                } else {
                    original
                }
            },
            { credentials: AuthCredentials? -> getAuthCredentials(this) ?: credentials },
            { closeOnAuth: Boolean -> !getKeepAlive(this) && closeOnAuth }
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        helper.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        helper.onResume()
    }

    override fun createCloseHandler(): (CloseData) -> Unit {
        return { closeData ->
            val launchIntent: (() -> Unit)? = when (closeData) {
                is CloseData.Back -> {
                    onCloseRequested()
                    // With more than one back-stack entry this page is popped; otherwise the back
                    // press goes through the activity's dispatcher, so registered back callbacks
                    // still run.
                    if (parentFragmentManager.backStackEntryCount > 1) {
                        parentFragmentManager.popBackStack()
                    } else {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    null
                }
                is CloseData.Relaunch -> {
                    if (closeData.shouldRelaunch()) {
                        val ctx = requireContext()
                        val intent = Intent(ctx, VkClientAuthActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        ActivityLauncher.createLaunchAction(ctx, AuthIntentUtils.prepareIntent(intent, true))
                    } else {
                        null
                    }
                }
                is CloseData.Result -> {
                    // Every registered AuthLib callback is told of the result before closeCallback
                    // runs.
                    AuthLib.forEachCallback { it.onBrowserClosed(closeData) }
                    null
                }
                else -> null
            }
            // The Back navigation has already happened synchronously, while closeCallback and any
            // relaunch are posted to the main thread, with the callback first.
            ThreadUtils.runOnMainThread {
                closeCallback(closeData)
                launchIntent?.let {
                    it()
                }
            }
        }
    }
}
