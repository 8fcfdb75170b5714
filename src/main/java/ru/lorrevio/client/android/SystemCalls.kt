/*
 * Wraps a few platform services behind the injected application Context: clipboard writes, device
 * identifiers and a check of whether an Intent has a handler. Failures from the clipboard and the
 * advertising id are logged and swallowed, so callers see no exception.
 */
package ru.lorrevio.client.android

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import ru.lorrevio.client.v2.utils.logException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SystemCalls @Inject constructor(private val appContext: Context) {

    fun copyToClipboard(text: String) {

        val clipboardService = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)

        // A SecurityException is logged and dropped, and the clip is then left unset.
        try {
            clipboardService.setPrimaryClip(clip)
        } catch (e: SecurityException) {
            logException(e)
        }
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
        // Gives null when the content resolver is null; otherwise it gives whatever
        // Settings.Secure returns.
        return appContext.contentResolver?.let {
            Settings.Secure.getString(it, Settings.Secure.ANDROID_ID)
        }
    }

    // Blocks on a Play services connection; returns null when the id cannot be read.
    fun getAdvertisingId(): String? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(appContext).id
        } catch (e: Exception) {
            logException(e)
            null
        }
    }

    /**
     * Tries three checks in order and returns true on the first that finds a handler.
     */
    fun canHandleIntent(intent: Intent): Boolean {
        val packageManager = appContext.packageManager

        val activities: List<ResolveInfo> =
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (activities.isNotEmpty()) {
            return true
        }

        val defaultResolvedActivity: ResolveInfo? =
            packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (defaultResolvedActivity != null) {
            return true
        }

        // As a last resort, this matches the intent's package against installed package names. If
        // the intent has no package, nothing matches and the result is false. Any exception also
        // gives false.
        return try {

            packageManager
                .getInstalledPackages(PackageManager.GET_ACTIVITIES)
                .any {
                    it.packageName == intent.`package`
                }
        } catch (e: Exception) {
            false
        }
    }
}
