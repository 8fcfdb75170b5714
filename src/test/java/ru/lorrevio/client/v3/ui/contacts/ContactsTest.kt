package ru.lorrevio.client.v3.ui.contacts

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.view.promo.ListItem
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactListState
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactsScreenState
import stubserver.MessagingRoutes

/**
 * The contacts list shows the people the user has chats with, with the last message; from a contact's
 * menu the user adds it to the favourites (and is told so) and removes it, and the server holds both changes.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ContactsTest {
    private val app = SignedInApp()

    @Before
    fun signIn() {
        // Animations off, as for UI tests on a device: the progress animations' PathEasing needs the native
        // androidx.graphics.path library, which the JVM lacks; a frame that evaluates it stops the window's Compose.
        Settings.Global.putFloat(app.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.start()
    }

    @After
    fun stop() = app.stop()

    private fun texts(): List<String> { app.layOut(); return app.texts() }

    private fun node(what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        app.waitFor(what) { app.layOut(); app.nodes().any(match) }
        return app.nodes().last(match)
    }

    private fun tag(tag: String) = node("'$tag'") { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** The list row of a chat: the node that shows its last message and answers a long tap. */
    private fun row(lastMessage: String) = node("the row of '$lastMessage'") { n ->
        SemanticsActions.OnLongClick in n.config &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(lastMessage) }
    }

    /** Whether the list holds the chat with [id] as a favourite: the contact a long tap on its row hands to the menu. */
    private fun inFavourites(id: Long): Boolean {
        val state = app.find(ContactsFragment::class.java)!!.extractViewModel(ContactsViewModel::class.java).screenState.value
        val list = ((state as? ContactsScreenState.Default)?.contactsList?.contacts as? ContactListState.Default)?.contactListAd
        return list?.items?.items.orEmpty().any { (it as? ListItem.Regular)?.item?.run { profileId == id && isInFavourite } == true }
    }

    private fun tapMenuItem(title: Int) {
        val text = app.app.getString(title)
        node("the menu item '$text'") { n ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        app.idle(500)
    }

    @Test
    fun listsTheChatsAndKeepsTheFavouriteAndTheRemoval() {
        val olga = app.dating.addUser("olga@mail.example", "Olga", "FEMALE", LocalDate.now().minusYears(28))
        app.server.state.dating.post(olga.id, app.me.id, "Hi! Shall we meet on Sunday?")
        val lists = MessagingRoutes(app.server.state).listsOf(app.me.id)
        tag("bottomNavigationItem_contacts").config[SemanticsActions.OnClick].action!!.invoke()

        app.waitFor("the contacts screen") { app.find(ContactsFragment::class.java) != null }
        app.waitFor("Olga's chat in the list") {
            texts().any { it.contains("Olga") } && texts().any { it.contains("Shall we meet on Sunday?") }
        }

        row("Shall we meet on Sunday?").config[SemanticsActions.OnLongClick].action!!.invoke()
        tapMenuItem(R.string.profile_material_fab_label_favorite)
        app.waitFor("Olga among the favourites on the server") { olga.id in lists.favourites }
        val added = app.app.getString(R.string.contact_added_to_favourites)
        app.waitFor("the notice '$added'") { added in texts() }
        // The next long tap opens the menu again only once the list is back on top and has taken the answer. The server
        // keeps the favourite before it answers; the events the answer brings (notice, rate trigger) would replace the
        // menu event of a long tap made before the next frame, and that menu would never open.
        app.waitFor("the menu closed") { app.find(ContactContextualMenuFragment::class.java) == null }
        app.waitFor("Olga among the favourites in the list") { inFavourites(olga.id) }

        row("Shall we meet on Sunday?").config[SemanticsActions.OnLongClick].action!!.invoke()
        tapMenuItem(R.string.button_delete)
        tapMenuItem(R.string.button_delete)
        app.waitFor("Olga's chat gone from the list") { texts().none { it.contains("Shall we meet on Sunday?") } }
        assertEquals(listOf(olga.id), lists.removed.keys.toList())
    }
}
