package ru.lorrevio.client.v3.ui.teamo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.account.AccountFragment
import stubserver.ProfileRoutes
import stubserver.TeamoPeculiarity

/** Job 38: a user who took the Teamo survey opens its results from the account tab and sees them as the server holds them. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class TeamoScoresTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun showsTheSurveyResultsFromTheAccountTab() {
        ProfileRoutes(app.server.state).of(app.me).teamoResults = listOf(
            TeamoPeculiarity(1, "Openness", "Likes new things", 8),
            TeamoPeculiarity(2, "Calmness", "Keeps a cool head", 3)
        )
        app.open(NavigationUri.Account(null, null).toUri())
        app.awaitScreen(AccountFragment::class.java)

        // The user scrolls the row of services to the Teamo card (shown as passed) and taps it.
        val services = app.activity().findViewById<RecyclerView>(R.id.recycler_services)
        val passed = app.app.getString(R.string.account_promo_teamo_passed)
        var next = 0
        app.waitFor("the Teamo card") {
            card(services, passed) != null || run {
                services.adapter?.itemCount?.takeIf { it > 0 }?.let { services.scrollToPosition(next++ % it) }
                false
            }
        }
        card(services, passed)!!.performClick()
        app.idle(500)
        app.follow(shadowOf(app.app).nextStartedActivity)

        app.awaitScreen(TeamoScoresFragment::class.java)
        // The user scrolls the results through, from the top.
        val scores = app.activity().findViewById<RecyclerView>(R.id.scores)
        val seen = mutableSetOf<String>()
        var row = 0
        app.waitFor("the survey results") {
            (0 until scores.childCount).forEach { seen += texts(scores.getChildAt(it)) }
            seen.containsAll(listOf("Openness", "Likes new things", "Calmness", "Keeps a cool head")) || run {
                scores.adapter?.itemCount?.takeIf { it > 0 }?.let { scores.scrollToPosition(row++ % it) }
                false
            }
        }
        assertTrue(app.activity() is TeamoScoresPopupActivity)
    }

    /** The card of the services row whose title is [title]. */
    private fun card(services: RecyclerView, title: String): View? = (0 until services.childCount)
        .map { services.getChildAt(it) }
        .firstOrNull { child -> child.isShown && texts(child).contains(title) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
