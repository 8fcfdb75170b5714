/*
 * Fans out Android activity-result, permission-result and save/restore-state callbacks to any
 * number of receivers. The host calls the proxy methods on this manager, and each call is passed
 * on, in registration order, to every receiver whose weak reference has not been cleared.
 * Receivers sign up through the observable add methods, and weak references mean that signing up
 * alone does not keep a receiver reachable. Every add, remove and dispatch method synchronizes on
 * the manager, so another thread cannot change a list partway through a dispatch.
 */
package ru.lorrevio.client.v3.ui.common.proxy

import android.content.Intent
import android.os.Bundle
import java.lang.ref.WeakReference
import ru.lorrevio.client.util.LogHelper

/**
 * Proxy manager for many receivers of some broadcasts
 */
class LifecycleProxyManager : ActivityResultObservable, PermissionsResultObservable, RestoreStateObservable,
    ActivityResultProxy, PermissionsResultProxy, RestoreStateProxy {

    /**
     * Duplicates are allowed, so a receiver added twice is notified twice per result.
     */
    private val activityResultProxies: ArrayList<WeakReference<ActivityResultProxy>> = ArrayList()

    private val permissionsResultProxies: ArrayList<WeakReference<PermissionsResultProxy>> = ArrayList()

    private val restoreStateProxies: ArrayList<WeakReference<RestoreStateProxy>> = ArrayList()

    @Synchronized
    override fun addActivityResultListener(proxy: ActivityResultProxy) {
        activityResultProxies.add(WeakReference(proxy))
    }

    @Synchronized
    override fun removeActivityResultListener(proxy: ActivityResultProxy) {
        // Removes every entry equal to the given receiver, including any duplicates, and also
        // prunes any entry whose referent has been collected.
        activityResultProxies.removeAll { it.get() == null || it.get() == proxy }
    }

    @Synchronized
    override fun addPermissionsResultListener(proxy: PermissionsResultProxy) {
        permissionsResultProxies.add(WeakReference(proxy))
    }

    @Synchronized
    override fun removePermissionsResultListener(proxy: PermissionsResultProxy) {
        permissionsResultProxies.removeAll { it.get() == null || it.get() == proxy }
    }

    @Synchronized
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        log("onActivityResult")
        // Entries whose receiver has been collected are skipped; they stay in the list until a
        // later remove call prunes them.
        for (wrReceiver in activityResultProxies) {
            wrReceiver.get()?.let {
                LogHelper.logWarning(TAG, "proxy: ${it.hashCode()}")
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    @Synchronized
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        log("onRequestPermissionsResult")
        // Iterate over a copy so receivers may change the list while being notified
        val commonList = ArrayList(permissionsResultProxies)
        for (wrReceiver in commonList) {
            wrReceiver.get()?.let {
                LogHelper.logWarning(TAG, "permission proxy: ${it.hashCode()}")
                it.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }


    @Synchronized
    override fun onSaveInstanceState(outState: Bundle) {
        log("onSaveInstanceState")
        restoreStateProxies.mapNotNull { it.get() }.forEach { it.onSaveInstanceState(outState) }
    }

    @Synchronized
    override fun onRestoreInstanceState(savedState: Bundle) {
        log("onRestoreInstanceState")
        restoreStateProxies.mapNotNull { it.get() }.forEach { it.onRestoreInstanceState(savedState) }
    }

    private fun log(message: String) {
        LogHelper.logVerbose(TAG, message)
    }

    companion object {

        /**
         * Used as the tag for both the verbose and the warning log lines.
         */
        val TAG: String = LifecycleProxyManager::class.java.simpleName
    }

}
