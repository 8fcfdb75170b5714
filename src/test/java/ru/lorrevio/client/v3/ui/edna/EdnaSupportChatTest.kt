package ru.lorrevio.client.v3.ui.edna

import android.os.Bundle
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.core_module.edna.EdnaRepository
import ru.lorrevio.client.gcm.PushToken
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

/** The support chat screen waits for the client data to be synced with the helpdesk first. */
@RunWith(AndroidJUnit4::class)
class EdnaSupportChatTest {

    private fun helpdesk(sync: Result<EmptyData>) = object : EdnaRepository {
        var syncs = 0
        override fun initialize() = Unit
        override fun release() = Unit
        override suspend fun syncData(): Result<EmptyData> = sync.also { syncs++ }
        override fun setPushToken(token: PushToken) = Unit
        override fun onPushReceived(data: Bundle) = Unit
        override fun isAvailable() = true
    }

    @Test
    fun theChatOpensOnceTheClientDataIsSynced() {
        val repository = helpdesk(Result.Success())
        val viewModel = EdnaViewModel(repository)

        assertEquals(EdnaUiState.Data, viewModel.uiState.value)
        assertEquals(null, viewModel.eventState.value)
        assertEquals(1, repository.syncs)
    }

    @Test
    fun aFailedSyncKeepsTheLoaderAndReportsAnInitError() {
        val viewModel = EdnaViewModel(helpdesk(Result.Failure(message = "helpdesk down")))

        assertEquals(EdnaUiState.Loading, viewModel.uiState.value)
        assertEquals(Event.InitError, viewModel.eventState.value)
    }
}
