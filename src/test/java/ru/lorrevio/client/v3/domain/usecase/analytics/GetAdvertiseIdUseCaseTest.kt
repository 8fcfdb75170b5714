package ru.lorrevio.client.v3.domain.usecase.analytics

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.core_module.utils.Scopes_Factory
import ru.lorrevio.client.v3.domain.utils.Result

/** The ad id is asked for from the main thread, as a screen's code would ask for it. */
@RunWith(AndroidJUnit4::class)
class GetAdvertiseIdUseCaseTest {

    private val scopes = Scopes_Factory.newInstance(Dispatchers.IO, Dispatchers.Main, Dispatchers.Default)

    @Test
    fun askedOnTheMainThreadGivesAResultInsteadOfThrowing() = runBlocking {
        // No Play services on this device, so the answer is a failure naming the cause.
        assertTrue(GetAdvertiseIdUseCase(scopes)() is Result.Failure)
    }
}
