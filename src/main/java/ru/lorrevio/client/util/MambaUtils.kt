package ru.lorrevio.client.util

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.pm.PackageInfoCompat
import java.util.UUID
import ru.lorrevio.client.model.UrlFormats

/**
 * App-wide helpers: the build's version and debug flag, the install's id, photo url formats.
 */
object MambaUtils {

    private const val PREFS = "mamba_utils"
    private const val KEY_UUID = "uuid"
    private val NUMBER = Regex("\\d+")

    @JvmStatic
    fun isDebuggable(context: Context?): Boolean =
        context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun getVersionCode(context: Context?): Int {
        context ?: return 0
        return try {
            PackageInfoCompat.getLongVersionCode(
                context.packageManager.getPackageInfo(context.packageName, 0)
            ).toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * An id of this install, made once and kept in the app's preferences.
     */
    @JvmStatic
    @Synchronized
    fun getUuid(context: Context?): String {
        context ?: return ""
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_UUID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_UUID, it).apply()
        }
    }

    /**
     * The first run of digits in the text, e.g. "2457600 kHz" gives 2457600; 0 when there is none.
     */
    @JvmStatic
    fun parseFirstNumber(text: String): Long =
        NUMBER.find(text)?.value?.toLongOrNull() ?: 0L

    /**
     * The pattern of the widest format (UrlFormats.compareFormats), or null for no formats.
     */
    @JvmStatic
    fun selectBestPattern(formats: List<UrlFormats>?): String? {
        var best: UrlFormats? = null
        formats?.forEach { format ->
            if (best == null || !UrlFormats.compareFormats(best!!, format)) {
                best = format
            }
        }
        return best?.pattern
    }
}
