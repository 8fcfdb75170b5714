package ru.ok.android.commons.app

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * @return package name of the app installer
 */
val Application.installerPackageName: String?
    get() {
        val pm = packageManager
        val packageName = packageName
        return try {
            // getInstallSourceInfo exists only from API 30; older releases fall back to the
            // deprecated getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pm.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                pm.getInstallerPackageName(packageName)
            }
        } catch (e: Throwable) {
            // any failure while querying the installer yields null
            null
        }
    }

/**
 * @return package info for this app's package
 */
@Throws(PackageManager.NameNotFoundException::class)
fun Application.getPackageInfo(flags: Int): PackageInfo {
    // Throws NameNotFoundException if the package manager cannot resolve this app's own package
    // name.
    return packageManager.getPackageInfo(packageName, flags)
}

/**
 * @return true if this app is debuggable.
 */
@get:JvmName("isDebuggable")
val Application.debuggable: Boolean
    get() = applicationInfo.debuggable
