/*
 * Declares an app performance monitor that is set up from an Application and a debug flag,
 * optionally exposes a Timber tree, and takes a user id.
 */
package ru.lorrevio.client.core_module.performance

import android.app.Application
import timber.log.Timber

interface IAppPerformanceMonitor {
    val timberTree: Timber.Tree?
    fun init(application: Application, debugMode: Boolean)
    fun setUserId2(userId: Long)
}
