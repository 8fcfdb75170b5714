/*
 * Groups Android permission names into lists and checks a list against the grants held by a
 * Context. Each list is chosen by the device's API level once, when the object is first used.
 * Storage lists carry external-storage permissions only on Android 9 (P) and below, and
 * notification permissions only on Android 13 (TIRAMISU) and above. The three check methods call
 * ContextCompat.checkSelfPermission for each entry and differ in how they combine results. They
 * also differ on an empty list: allGranted gives true, anyGranted gives false, and filterDenied
 * gives an empty list.
 */
package ru.lorrevio.client.android

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmStatic

/**
 * Describes all the permissions used in the app.
 */
object Permissions {

    val locationPermissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * This is the same list instance as locationPermissions, not a copy.
     */
    val locationPermissionsAlias = locationPermissions

    val cameraAndMicPermissions = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * On API 28 and below this is external write, external read and camera; from API 29 it is
     * camera alone.
     */
    val cameraStoragePermissions: List<String> = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    } else {
        listOf(
            Manifest.permission.CAMERA
        )
    }

    val contactsPermissions = listOf(
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.GET_ACCOUNTS
    )

    val legacyStoragePermissions: List<String> = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    } else {
        emptyList()
    }

    val writeStoragePermissions: List<String> = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    } else {
        emptyList()
    }

    /**
     * S_V2 is API 32, so from API 33 READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE.
     */
    val readMediaPermissions: List<String> = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    } else {
        listOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )
    }

    /**
     * Below API 33 the list is empty, so allGranted reports true and anyGranted reports false for
     * it.
     */
    val notificationPermissions: List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(
            Manifest.permission.POST_NOTIFICATIONS
        )
    } else {
        emptyList()
    }

    /**
     * Starts at true and ANDs in each result with the non-short-circuit and, so every entry is
     * checked even after a denial. For example, [granted, denied] goes true, then false.
     */
    @JvmStatic
    fun allGranted(context: Context, permissions: List<String>): Boolean {
        var allGranted = true
        permissions.forEach {
            allGranted = allGranted and (ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED)
        }
        return allGranted
    }

    /**
     * Stops at the first granted entry.
     */
    @JvmStatic
    fun anyGranted(context: Context, permissions: List<String>) =
        permissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Keeps the denied entries in their input order.
     */
    @JvmStatic
    fun filterDenied(context: Context, permissions: List<String>): List<String> =
        permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
}
