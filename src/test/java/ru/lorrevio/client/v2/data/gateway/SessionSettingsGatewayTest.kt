/*
 * Writes a push token through one gateway instance and reads it back through a fresh one built
 * from the same context, so the value read comes only from what the write stored. The check is
 * that saving a token stamps the model with the version code of this build.
 */
package ru.lorrevio.client.v2.data.gateway

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.BuildConfig
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.gcm.PushTokenModel
import ru.lorrevio.client.v2.data.source.local.account.sp.AbTestSharedPreferences
import ru.lorrevio.client.v2.data.source.local.account.sp.SessionSettingsSharedPreferences

/** The session settings gateway over the session and A/B test preference files, as the app joins them. */
@RunWith(AndroidJUnit4::class)
class SessionSettingsGatewayTest {

    /**
     * Each gateway() call builds its own preference sources from this Robolectric application
     * context.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun gateway() = SessionSettingsGateway(
        SessionSettingsSharedPreferences(context, Scopes(Dispatchers.IO, Dispatchers.Main, Dispatchers.Default)),
        AbTestSharedPreferences(context)
    )

    @Test
    fun aSavedPushTokenKeepsTheVersionCodeOfThisBuild() {
        gateway().setPushToken(PushTokenModel().apply { token = "token-1" })

        assertEquals(BuildConfig.VERSION_CODE, gateway().pushTokenModel.clientVersion)
    }
}
