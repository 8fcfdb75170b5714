/*
 * Writes and reads developer setting variants through DeveloperSettingsSharedPreferences. Each
 * read uses a fresh instance, so the values come from storage and not from the writer's object. It
 * checks a round trip, the default for a never-set key, and the fallback for a stored name that
 * matches no variant.
 */
package ru.lorrevio.client.v3.ui.settings.developer

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.v2.data.source.local.account.sp.DeveloperSettingsSharedPreferences

/** The developer settings screen's choices, as the app reads them back. */
@RunWith(AndroidJUnit4::class)
class DeveloperSettingsStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aForcedVariantIsReadBackBySettingsThatRestart() {
        // A separate instance from the reader below, as the app would have after a restart.
        DeveloperSettingsSharedPreferences(context)
            .setVariant(DeveloperSetting.PERFORMANCE_CLASS, DeveloperSettingVariant.PERFORMANCE_LOW)

        assertEquals(
            DeveloperSettingVariant.PERFORMANCE_LOW,
            DeveloperSettingsSharedPreferences(context).getVariant(DeveloperSetting.PERFORMANCE_CLASS)
        )
    }

    @Test
    fun anUnsetOrUnknownValueReadsAsTheGroupsDefault() {
        val prefs = DeveloperSettingsSharedPreferences(context)
        assertEquals(DeveloperSettingVariant.USE_SERVER, prefs.getVariant(DeveloperSetting.PHOTOLINE_ENABLED))

        // Writes a raw string under the setting's storage key, bypassing setVariant, so getVariant
        // meets a value that names no variant.
        prefs.storage.putString(DeveloperSetting.RATE_FINISHABLE.sharedPrefsName, "gone")
        // The fallback here is DEFAULT, while the unset PHOTOLINE_ENABLED above reads USE_SERVER,
        // so the default differs by setting.
        assertEquals(DeveloperSettingVariant.DEFAULT, prefs.getVariant(DeveloperSetting.RATE_FINISHABLE))
    }
}
