// Stand-in for the missing part of the edna chat center SDK: small helpers the core registers in
// its service locator.
package edna.chatcenter.core.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import edna.chatcenter.core.models.ConsultInfo
import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.secureDatabase.DatabaseHolder
import java.io.File

/** The app's name and version, sent to the chat server with the device. */
class AppInfo(context: Context) {
    val appId: String = context.packageName
    val appName: String = context.applicationInfo.loadLabel(context.packageManager).toString()
    val appVersion: String = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull() ?: ""
}

/** The device model and OS, sent to the chat server with the device. */
class DeviceInfo {
    val deviceModel: String = "${Build.MANUFACTURER} ${Build.MODEL}"
    val osVersion: String = Build.VERSION.RELEASE ?: ""
    val locale: String = java.util.Locale.getDefault().toLanguageTag()
}

/** Wipes what the chat stored for a user, as a logout does. */
class BaseCleaner(
    private val databaseHolder: DatabaseHolder,
    private val preferences: Preferences,
) {
    fun cleanAll() {
        databaseHolder.cleanDatabase()
        preferences.clear()
    }
}

/** Finds items in the chat list; the core registers it, nothing in the chat asks it yet. */
class ChatItemListFinder

/** Keeps the operator of the current thread. */
class ConsultWriter {
    var currentConsultInfo: ConsultInfo? = null
        private set

    fun setCurrentConsultInfo(info: ConsultInfo?) {
        currentConsultInfo = info
    }
}

/** Demo mode shows the chat without a server; it is on when the app's manifest asks for it. */
class DemoModeProvider(private val context: Context) {
    fun isDemoModeEnabled(): Boolean = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getBoolean(DEMO_MODE_KEY, false) == true
    }.getOrDefault(false)

    private companion object {
        const val DEMO_MODE_KEY = "edna.chatcenter.demo_mode"
    }
}

class EdnaPermissionChecker(private val context: Context) {
    fun isRecordAudioPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}

/** Where the chat keeps downloaded files. */
object FileDownloader {
    fun getDownloadDir(context: Context): File = File(context.filesDir, "edna_downloads").apply { mkdirs() }
}

/** The SDK's file provider; the core registers it, nothing in the chat asks it yet. */
class FileProvider

/** Work scheduling helpers of the SDK; the core registers it, nothing in the chat asks it yet. */
class WorkerUtils

/** Media helpers of the SDK; the core registers it, nothing in the chat asks it yet. */
class MediaHelper(@Suppress("unused") private val context: Context)
