package ru.lorrevio.client.v2.domain.initialization.controller

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.lorrevio.client.v2.AppAgainstServer
import ru.lorrevio.client.v2.domain.initialization.command.LoadChatSettingsCommand

/**
 * The initialization commands as the app runs them: signing in starts the post-login phase (the main commands
 * of a signed-in start), whose commands take the account's settings from the server stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h760dp")
class PostLoginPhaseTest {

    private val run = AppAgainstServer()

    @Before
    fun start() = run.start()

    @After
    fun stop() = run.stop()

    @Test
    fun signingInTakesTheAccountsChatSettingsContactLimitAndTestGroupsFromTheServer() {
        val me = run.account("anna@mail.example", "secret12")
        me.autodeleteNotMutualContactInDays = 7
        me.vipDailyMaxContacts = 40
        run.server.state.abTestOverrides["hideAdvBlocks"] = "B"
        run.launch(run.launcherIntent())

        run.signIn(me.email, me.password)

        // The session settings of the app's own graph, as the commands write them.
        val session = LoadChatSettingsCommand().sessionSettingsGateway.get()
        val expected = listOf<Any>(7, 40, "B")
        fun settings() = listOf<Any>(session.getAutoDeleteContactInDays(), session.vipContactsLimit, session.getAbTestGroup("hideAdvBlocks"))
        run.runUntil { settings() == expected }
        assertEquals(expected, settings())
    }
}
