/*
 * Injectable singleton that answers permission checks for the injected Context by delegating to
 * Permissions, so callers pass only the permission list.
 */
package ru.lorrevio.client.android

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionsProvider @Inject constructor(
    private val context: Context
) {

    fun hasAllPermissions(permissions: List<String>): Boolean {
        return Permissions.allGranted(context, permissions)
    }

    fun hasAnyPermission(permissions: List<String>): Boolean {
        return Permissions.anyGranted(context, permissions)
    }
}
