/*
 * Exercises the preference layer beneath the gateways: the A/B test source, whose groups set by
 * setAbTestGroup are kept apart from those written by putAbTestGroup, and SharedPreferencesProxy,
 * whose per-key listeners and transactions are checked. Each test builds sources over the app
 * context and reads back either through a new instance or through the same proxy.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.v2.data.source.local.account.OnSettingChangedListener

/** The preference files behind the gateways. */
@RunWith(AndroidJUnit4::class)
class PreferencesStorageTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun abTestGroupsAreStoredAndReadBackApartFromTheUnauthorizedOnes() {
        AbTestSharedPreferences(context).apply {
            setAbTestGroup("hideAdvBlocks", "B")
            // The same key again through putAbTestGroup; the assertion below still expects "B"
            // from getAbTestGroup, so this write must not replace the group set just before.
            putAbTestGroup("hideAdvBlocks", "A")
        }

        // A new source over the same file sees the stored group; the unauthorized one stays apart.
        assertEquals("B", AbTestSharedPreferences(context).getAbTestGroup("hideAdvBlocks"))
        assertEquals("", AbTestSharedPreferences(context).getAbTestGroup("hitsHiddenData"))
    }

    @Test
    fun aListenerHearsOnlyItsKeyUntilItIsRemoved() {
        val storage = SharedPreferencesProxy(context, "preferences.test")
        val heard = mutableListOf<String>()
        // Records each key it is told about, in the order the changes arrive.
        val listener = OnSettingChangedListener { heard += it }

        storage.addOnSettingChangedListener("incognito_status", listener)
        storage.putBoolean("incognito_status", true)
        // This write happens while the listener is registered but under another key, so it must
        // not be heard.
        storage.putString("ACCOUNT_EMAIL", "a@b.c")
        storage.removeOnSettingChangedListener(listener)
        // After removal, this change to the watched key must go unheard, which leaves exactly one
        // entry in heard.
        storage.putBoolean("incognito_status", false)

        assertEquals(listOf("incognito_status"), heard)
    }

    @Test
    fun aTransactionWritesAllItsValues() {
        val storage = SharedPreferencesProxy(context, "preferences.test")

        storage.runTransaction {
            it.putString("cursor", "a=1;b=2")
            it.putInt("limit", 20)
            Unit
        }

        assertEquals("a=1;b=2", storage.getString("cursor", ""))
        assertEquals(20, storage.getInt("limit", 0))
    }
}
