/*
 * Supplies the app version code, read through MambaUtils from the application context.
 */
package ru.lorrevio.client.util.app

import javax.inject.Inject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.util.MambaUtils

class AppInfoImpl @Inject constructor(): AppInfo {

    companion object {
        private fun getVersionCode(): Int {
            return MambaUtils.getVersionCode(MambaApplication.getContext())
        }
    }

    /**
     * Lazy computes the value on first access and returns it on every later call.
     */
    val versionCodeLazy: Lazy<Int> = lazy { getVersionCode() }

    override fun getAppVersion(): Int = versionCodeLazy.value

}
