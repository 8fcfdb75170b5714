/*
 * Builds AccountGateway over the app's real account and profile preference files. The gateway()
 * helper makes a fresh instance each time, so a second instance stands for a later start reading
 * the same files. The tests expect a stored auth secret to survive that and to be gone after
 * refreshAccount. They also expect a stored user id to mark the account authorized until
 * clearUserData.
 */
package ru.lorrevio.client.v2.data.gateway

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.data.source.local.account.sp.AccountSharedPreferences
import ru.lorrevio.client.v2.data.source.local.account.sp.ProfileSharedPreferences

/** The account gateway over the account and profile preference files, as the app joins them. */
@RunWith(AndroidJUnit4::class)
class AccountGatewayTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each call creates new preference wrappers, so anything a new gateway sees was read back from
     * the files, not from an earlier instance's memory.
     */
    private fun gateway() = AccountGateway(
        AccountSharedPreferences(context),
        ProfileSharedPreferences(context, Scopes(Dispatchers.IO, Dispatchers.Main, Dispatchers.Default))
    )

    @Test
    fun theSecretSavedAtLoginIsWhatTheNotAuthorizedRecoveryReadsUntilItIsCleared() {
        gateway().setAuthSecret("secret-1")

        // A later gateway over the same files, as after a restart, finds the secret.
        val restarted = gateway()
        // hasPendingOrders is expected to be true as long as an auth secret is stored.
        assertTrue(restarted.hasPendingOrders())
        assertEquals("secret-1", restarted.getAuthSecret())

        restarted.refreshAccount()
        // Checked through yet another gateway, so the cleared secret must be cleared in the files
        // as well.
        assertFalse(gateway().hasPendingOrders())
    }

    @Test
    fun aSignedInAccountIsOneWithAUserIdAndClearingUserDataSignsItOut() {
        val gateway = gateway()
        // Any stored user id, here 42, makes the account authorized.
        gateway.setUserId(42L)
        assertTrue(gateway.isAuthorized)

        gateway.clearUserData()
        // A new gateway is used so that the sign-out is checked as stored in the files.
        assertFalse(gateway().isAuthorized)
    }
}
