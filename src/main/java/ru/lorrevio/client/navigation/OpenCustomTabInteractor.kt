/*
 * Picks a browser package that can serve Custom Tabs and opens a URL in it, or runs a
 * caller-supplied fallback when no such package is found. The lookup asks the package manager
 * which apps handle a web link and keeps only those that also expose the Custom Tabs connection
 * service. It prefers the default handler among them. The chosen name is stored in a companion
 * field shared by every instance, so once a package is found, later lookups skip the package
 * manager.
 */
package ru.lorrevio.client.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.utils.logWarning

@Singleton
class OpenCustomTabInteractor @Inject constructor() {

    fun findCustomTabPackage(context: Context): String? {
        // Only a non-null cached name skips the lookup; if the last lookup found nothing, the full
        // query runs again.
        if (cachedPackageName != null) return cachedPackageName
        val pm = context.packageManager
        // Any ordinary web address works here, because it only serves to find apps that handle
        // browsable http links.
        val url = Uri.parse("http://www.example.com")
        val activityIntent = Intent(Intent.ACTION_VIEW, url)
        val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
        var defaultViewHandlerPackageName: String? = null
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
        }
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(info.activityInfo.packageName)
            // An app counts only if its own package also resolves the Custom Tabs connection
            // service.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        var packageName: String? = null
        if (packagesSupportingCustomTabs.isEmpty()) {
            packageName = null
        } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
            && !hasSpecializedHandler(context, activityIntent)
            && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
        ) {
            // The default handler is used only when it supports Custom Tabs and no app claims the
            // link with a specific host and path. Otherwise the first supporting package, in query
            // order, is used.
            packageName = defaultViewHandlerPackageName
        } else if (packagesSupportingCustomTabs.size >= 1) {
            packageName = packagesSupportingCustomTabs[0]
        }
        cachedPackageName = packageName
        return packageName
    }

    /**
     * Returns true as soon as one handler's matched filter declares both a data authority and a
     * data path. Runtime errors from the package manager are logged and treated as false.
     */
    private fun hasSpecializedHandler(context: Context, intent: Intent): Boolean {
        try {
            val pm = context.packageManager
            val handlers = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (handlers.size == 0) return false
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter
                if (filter == null) continue
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            logWarning("Runtime exception while getting specialized handlers", e)
        }
        return false
    }

    fun launchCustomTab(
        activity: Activity,
        customTabsIntent: CustomTabsIntent,
        uri: Uri,
        fallback: () -> Unit
    ) {
        val customTabPackage = findCustomTabPackage(activity)
        if (customTabPackage != null) {
            customTabsIntent.intent.setPackage(customTabPackage)
            customTabsIntent.launchUrl(activity, uri)
        } else {
            fallback()
        }
    }

    companion object {
        private var cachedPackageName: String? = null
    }
}
