/*
 * Singleton store of permission bookkeeping, with two entries per permission and one global
 * migration flag. The entries are a "<permission>_requested" boolean and a "<permission>_denials"
 * counter. setPermissions and markRequested set the boolean, which isPermissionGranted reads.
 * addPermissions and grantPermission add one to the counter, which hasPermission compares against
 * two. clearPermissions sets the flag that isPermissionsRequested returns.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.data.source.local.account.IPermissionLocalSource

@Singleton
class PermissionSharedPreferences @Inject constructor(
    context: Context
) : BaseSharedPreferencesSource(
    context,
    "preferences.permissions"
), IPermissionLocalSource {

    override fun setPermissions(permission: List<String>) {
        permission.forEach { markRequested(it) }
    }

    /**
     * This only sets the migration flag to true; the per-permission entries are left as they are.
     */
    override fun clearPermissions() {
        storage.putBoolean(
            "notification_permission_migration_done", true
        )
        log("Notification permission flag migration marked done")
    }

    override fun isPermissionsRequested(): Boolean {
        return storage.getBoolean(
            "notification_permission_migration_done", false
        )
    }

    override fun addPermissions(permission: List<String>) {
        permission.forEach { grantPermission(it) }
    }

    override fun isPermissionGranted(permission: String): Boolean {
        return storage.getBoolean(requestedKey(permission), false)
    }

    /**
     * Verifica se a permissão foi negada duas vezes ou mais
     */
    override fun hasPermission(permission: String): Boolean {
        // Counts 0 and 1 give false; a count of 2 or more gives true.
        return getDenialCount(permission) >= 2
    }

    /**
     * Obtém o contador de negações de uma permissão
     */
    fun getDenialCount(permission: String): Int {
        return storage.getInt(denialCountKey(permission), 0)
    }

    private fun denialCountKey(permission: String) = "${permission}_denials"

    private fun requestedKey(permission: String) = "${permission}_requested"

    fun markRequested(permission: String) {
        storage.putBoolean(requestedKey(permission), true)
        log("Marked permission as requested: $permission")
    }

    /**
     * Incrementa o contador de negações de uma permissão
     */
    override fun grantPermission(permission: String) {
        // A permission with no entry reads 0 and stores 1. The second call stores 2, which makes
        // hasPermission return true.
        val newCount = getDenialCount(permission) + 1
        storage.putInt(
            denialCountKey(permission),
            newCount
        )
        log("Incremented denial count for $permission: $newCount")
    }

    companion object
}
