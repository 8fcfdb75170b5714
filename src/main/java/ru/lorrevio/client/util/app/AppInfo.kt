package ru.lorrevio.client.util.app

/**
 * The running app's own facts; AppInfoImpl reads them.
 */
interface AppInfo {

    /** The app's version code. */
    fun getAppVersion(): Int
}
