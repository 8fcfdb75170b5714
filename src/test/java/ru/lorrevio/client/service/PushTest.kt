package ru.lorrevio.client.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.provider.Settings
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.chat.ChatFragment
import ru.lorrevio.client.v3.ui.profile.ProfileFragment

/**
 * A push the system hands to the app's messaging service is shown: a new message as a notification with its
 * text whose tap opens the sender's chat, one naming a screen (navigate_to_screen) as one whose tap opens that
 * screen, an incoming call as a call notification whose full-screen screen shows the caller.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PushTest {
    private val app = SignedInApp()

    @Before
    fun signIn() {
        // Animations off, as for UI tests on a device (see ChatTest).
        Settings.Global.putFloat(app.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.start()
    }

    @After
    fun stop() = app.stop()

    private fun notifications() = shadowOf(app.app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun pushesShowTheirNotifications() {
        val olga = app.dating.addUser("olga@mail.example", "Olga", "FEMALE", LocalDate.now().minusYears(28))
        // The service the system hands Firebase's messages to, found and created as the system does.
        val found = app.app.packageManager
            .queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.app.packageName), 0).single()
        val cls = Class.forName(found.serviceInfo.name).asSubclass(Service::class.java)
        val fcm = Robolectric.buildService(cls).create().get() as FirebaseMessagingService

        fcm.onMessageReceived(RemoteMessage(mapOf("type" to "message_text", "userId" to "${olga.id}", "messageText" to "Shall we meet?")))
        app.waitFor("the message's notification") { notifications().any { it.extras.getString(Notification.EXTRA_TEXT) == "Shall we meet?" } }
        val message = notifications().single { it.extras.getString(Notification.EXTRA_TEXT) == "Shall we meet?" }
        app.follow(shadowOf(message.contentIntent).savedIntents.last())
        app.waitFor("the chat started") { shadowOf(app.app).peekNextStartedActivity() != null }
        app.follow(shadowOf(app.app).nextStartedActivity)
        app.waitFor("Olga's chat") { app.find(ChatFragment::class.java) != null && app.texts().any { it.contains("Olga") } }
        app.controller.pause().stop().destroy() // the user leaves the chat

        // A push naming its screen opens that screen, here Olga's profile.
        val photos = JSONObject().put("path", "anketa").put("anketaId", olga.id)
        fcm.onMessageReceived(RemoteMessage(mapOf("type" to "campaign", "navigate_to_screen" to "$photos", "messageText" to "Olga has new photos")))
        app.waitFor("the campaign's notification") { notifications().any { it.extras.getString(Notification.EXTRA_TEXT) == "Olga has new photos" } }
        app.follow(shadowOf(notifications().single { it.extras.getString(Notification.EXTRA_TEXT) == "Olga has new photos" }.contentIntent).savedIntents.last())
        app.waitFor("the profile started") { shadowOf(app.app).peekNextStartedActivity() != null }
        app.follow(shadowOf(app.app).nextStartedActivity)
        app.awaitScreen(ProfileFragment::class.java)
        app.waitFor("Olga's profile") { app.texts().contains("Olga") }
        app.controller.pause().stop().destroy()

        val caller = JSONObject().put("id", olga.id).put("name", "Olga").put("photo", "")
        fcm.onMessageReceived(RemoteMessage(mapOf("type" to "incoming_call", "callId" to "call-1", "caller" to "$caller")))
        app.waitFor("the ringing service started") { shadowOf(app.app).peekNextStartedService() != null }
        val ring = shadowOf(app.app).nextStartedService
        Robolectric.buildService(Class.forName(ring.component!!.className).asSubclass(Service::class.java), ring)
            .create().startCommand(0, 1)
        val call = notifications().single { it.category == Notification.CATEGORY_CALL }
        app.follow(shadowOf(call.fullScreenIntent).savedIntent)
        app.waitFor("the caller's name on the call screen") { app.layOut(); app.texts().any { it.contains("Olga") } }
    }
}
