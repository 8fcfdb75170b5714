/*
 * Builds CallStateViewModel over proxy fakes and records the names of the interactor methods it
 * calls. It then checks the exact sequence of calls that UI events produce.
 */
package ru.lorrevio.client.v3.ui.call.model

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.lorrevio.client.call.ICallInteractor
import ru.lorrevio.client.call.state.ConversationState
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v3.domain.controller.CallController

/** The call screen's buttons and permission answers, as the interactor is told them. */
@RunWith(AndroidJUnit4::class)
class CallStateViewModelTest {
    private val calls = mutableListOf<String>()
    private val state = MutableStateFlow<ConversationState>(ConversationState.Initial)
    /**
     * The interactor fake records each call and hands out the state flow for getConversationState.
     * Every other fake answers null.
     */
    private val viewModel = CallStateViewModel(
        fake { name -> calls += name; if (name == "getConversationState") state else null },
        fake(),
        CallController(MambaNetworkCallsManager(fake(), fake(), Provider { error("unused") }))
    )

    /**
     * A java.lang.reflect.Proxy routes every interface method to answer by its name. A null answer
     * for a method that returns a primitive makes the proxy throw.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun theSpeakerButtonSwitchesTheSoundOutputAndKeepsTheCall() {
        viewModel.handleUiEvent(CallUiEvent.ChangeSoundOutputClick)

        // getConversationState comes from construction; the click adds only toggleSpeaker.
        assertEquals(listOf("getConversationState", "toggleSpeaker"), calls)
    }

    @Test
    fun grantingTheMicrophoneStartsTheOutgoingCall() {
        viewModel.startCall(fake(), 7L, null)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.handleUiEvent(CallUiEvent.PermissionsGranted)

        // The exact list also rules out any other interactor call, such as answerCall or hangUp.
        assertEquals(listOf("getConversationState", "bindLifecycle", "startCall"), calls)
    }
}
