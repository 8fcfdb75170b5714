package ru.lorrevio.client.v3.ui.interests

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.v3.mvp.interests.model.InterestsViewModel
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.account.AccountFragment
import stubserver.ProfileRoutes

/** The interests screen (opened from the account) shows the user's interests and adds a popular one. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class InterestsTest {
    private val app = SignedInApp()
    private val profiles by lazy { ProfileRoutes(app.server.state) }

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun addsAPopularInterestToTheProfile() {
        profiles.of(app.me).interests += 1L to "Travel"
        // The user opens the account, whose interests field shows the user's interests, and taps it.
        app.open(NavigationUri.Account(null, null).toUri())
        tapAccountField("Travel")
        app.follow(shadowOf(app.app).nextStartedActivity)

        app.waitFor("the interests screen") { app.find(InterestsFragment::class.java)?.isResumed == true }
        val model = app.find(InterestsFragment::class.java)!!.extractViewModel(InterestsViewModel::class.java, false)
        // The screen shows the user's own interests above the popular ones it offers.
        app.waitFor("the user's interests") { model.interests.value.orEmpty().isNotEmpty() }
        assertEquals(listOf("Travel"), model.interests.value!!.map { it.text })
        app.waitFor("the popular interests") { model.selectedInterests.value.orEmpty().any { it.text == "Music" } }

        // The user taps the offered "Music".
        app.waitFor("'Music' on the screen") { blob("Music") != null }
        blob("Music")!!.performClick()
        app.waitFor("the interest added") { model.interestsList.any { it.text == "Music" } }
        assertEquals(listOf("Travel", "Music"), profiles.of(app.me).interests.map { it.second })
        assertEquals(listOf("Travel", "Music"), model.interestsList.map { it.text })

        // A tap on a chosen interest takes it off the profile.
        chosen("Travel")!!.performClick()
        app.waitFor("the interest removed on the server") { profiles.of(app.me).interests.none { it.second == "Travel" } }
        assertEquals(listOf("Music"), profiles.of(app.me).interests.map { it.second })
        assertEquals(listOf("Music"), model.interestsList.map { it.text })
        // "Music", chosen after the list was first laid out, is laid out on the screen too.
        app.waitFor("'Music' laid out among the chosen") { (chosen("Music")?.width ?: 0) > 0 }
    }

    /** The chosen interest's blob (a clickable group around its text) on the interests screen. */
    private fun chosen(text: String): View? {
        fun walk(v: View): View? = when {
            !v.isShown -> null
            v is ViewGroup && v.hasOnClickListeners() && (0 until v.childCount).any { (v.getChildAt(it) as? TextView)?.text?.toString() == text } -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        return walk(app.activity().window.decorView)
    }

    /** The shown, clickable view with this text on the interests screen. */
    private fun blob(text: String): View? {
        fun walk(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text?.toString() == text && v.hasOnClickListeners() -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        return walk(app.activity().window.decorView)
    }

    /** Taps the account's profile field row that shows [title], scrolling the fields list to it as the user does. */
    private fun tapAccountField(title: String) {
        app.waitFor("the account screen") { app.find(AccountFragment::class.java)?.isResumed == true }
        val fields = app.activity().findViewById<RecyclerView>(R.id.dating_fields_block)
        app.waitFor("the profile's fields") { (fields.adapter?.itemCount ?: 0) > 1 }
        var next = 0
        app.waitFor("the '$title' field") {
            row(fields, title) != null || run { fields.scrollToPosition(next++ % fields.adapter!!.itemCount); false }
        }
        row(fields, title)!!.performClick()
        app.idle(500)
    }

    private fun row(fields: RecyclerView, title: String): View? = (0 until fields.childCount).map { fields.getChildAt(it) }
        .firstOrNull { c -> c.isShown && (c as? ViewGroup)?.let { g -> (0 until g.childCount).any { (g.getChildAt(it) as? TextView)?.text?.toString() == title } } == true }
}
