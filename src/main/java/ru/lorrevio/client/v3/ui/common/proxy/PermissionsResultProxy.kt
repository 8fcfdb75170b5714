/*
 * Receiver for runtime permission request results forwarded by a manager.
 */
package ru.lorrevio.client.v3.ui.common.proxy

interface PermissionsResultProxy {

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)

}
