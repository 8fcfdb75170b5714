package ru.lorrevio.client.v3.ui.call

import android.Manifest.permission.RECORD_AUDIO
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.provider.Settings
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.call.state.ConversationState
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.call.model.CallStateViewModel
import ru.lorrevio.client.v3.ui.call.model.ScreenType
import ru.lorrevio.client.v3.ui.common.MvpActivity

/**
 * A call the user starts (Navigator.openConversation) opens the call screen for the opponent, calling; refusing
 * the microphone closes it without joining a conversation.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CallTest {
    private val app = SignedInApp()

    @Before
    fun signIn() {
        // Animations off, as for UI tests on a device (see ChatTest).
        Settings.Global.putFloat(app.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun anOutgoingCallOpensTheCallScreenForTheOpponent() {
        val olga = app.dating.addUser("olga@mail.example", "Olga", "FEMALE", LocalDate.now().minusYears(28))
        val host = app.activity() as MvpActivity
        host.navigator.openConversation(host, olga.id, null)
        app.idle(500)
        val started = shadowOf(app.app).nextStartedActivity!!
        assertEquals(CallActivity::class.java.name, started.component!!.className)
        assertEquals(olga.id, CallActivity.IntentOptions.getOpponentId(started))
        app.follow(started)

        val call = app.awaitScreen(CallFragment::class.java).extractViewModel(CallStateViewModel::class.java)
        app.waitFor("the opponent on the call screen") { call.screenState.value.opponentInfo?.name == "Olga" }
        assertEquals(ScreenType.OUTGOING_CALL, call.screenState.value.screenType)
        app.waitFor("Olga's name shown") { app.layOut(); app.texts().any { it.contains("Olga") } }

        // The screen asks for the microphone; the user denies it in the system's permission dialog.
        app.waitFor("the microphone request") { shadowOf(app.activity()).lastRequestedPermission != null }
        val request = shadowOf(app.activity()).lastRequestedPermission
        assertEquals(listOf(RECORD_AUDIO), request.requestedPermissions.toList())
        app.activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PERMISSION_DENIED })
        app.waitFor("the call screen to close") { app.activity().isFinishing }
        // No call was answered or started: the conversation never left its initial state.
        assertEquals(ConversationState.Initial, call.conversationState.value)
    }
}
