/*
 * Declares a permission store keyed by string names, with single checks and grants, list-based
 * replace, add and clear, and a requested flag.
 */
package ru.lorrevio.client.v2.data.source.local.account

/**
 * Account permissions local source
 */
interface IPermissionLocalSource {

    fun hasPermission(permission: String):Boolean

    fun grantPermission(permission: String)

    fun setPermissions(permission: List<String>)

    fun clearPermissions()

    fun addPermissions(permission: List<String>)

    fun isPermissionsRequested(): Boolean

    fun isPermissionGranted(permission: String): Boolean
}
