package ru.ok.android.commons.app

import android.content.pm.ApplicationInfo

/**
 * @return true if this package is debuggable.
 */
@get:JvmName("isDebuggable")
val ApplicationInfo.debuggable: Boolean
    get() = (flags and ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE
