/*
 * Immutable snapshot the lock-user screen renders: loading flag, lock type, loaded credentials and
 * GDPR consent date.
 */
package ru.lorrevio.client.v3.ui.lockuser

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v2.network.api.data.ICredentials
import java.util.Date

@Immutable
data class LockUserUiState(
    val isInitialLoading: Boolean,
    val lockType: LockType,
    val credentials: ICredentials?,
    val gdprDate: Date?,
)
