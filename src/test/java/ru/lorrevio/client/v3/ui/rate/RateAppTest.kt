package ru.lorrevio.client.v3.ui.rate

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v3.ui.SignedInApp

/**
 * A user who dislikes the app is led to the feedback topics the server offers and, on picking one, to the
 * rating form for that topic; the stars and comment sent there reach the server.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class RateAppTest {

    private val app = SignedInApp().start()

    @After
    fun stop() = app.stop()

    private fun view(id: Int): View? = app.activity().findViewById<View>(id)?.takeIf { it.isShown }

    /** The view that takes the taps: a ProgressButton hands its listener to the button inside it. */
    private fun tappable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tappable(view.getChildAt(it)) }
        else -> null
    }

    /** The buttons each show a word, no two the same, so that the user can tell one answer from the other. */
    private fun assertWords(vararg ids: Int) {
        val words = ids.map { (tappable(view(it)!!) as TextView).text.toString() }
        assertEquals(words.toString(), ids.size, words.filter { it.isNotBlank() }.toSet().size)
    }

    private fun click(id: Int) {
        app.waitFor("view ${app.app.resources.getResourceEntryName(id)}") { view(id)?.let(::tappable)?.isEnabled == true }
        tappable(view(id)!!)!!.performClick()
        app.idle(500)
    }

    @Test
    fun aDislikeLeadsThroughTheServersTopicsToTheRatingFormAndItsFeedbackReachesTheServer() {
        app.open(NavigationUri.RateStart(CoubstatEventSource.DIRECT).toUri())
        app.waitFor("the rate screen") { app.screen() is RateStartFragment }
        assertWords(R.id.btn_like, R.id.btn_dislike)

        click(R.id.btn_dislike)
        app.waitFor("the dislike screen") { app.screen() is RateDislikeFragment }
        assertWords(R.id.btn_yes, R.id.btn_no)
        click(R.id.btn_yes)
        app.waitFor("the topics screen") { app.screen() is RateFeedback1Fragment }

        val list = app.activity().findViewById<RecyclerView>(R.id.category_list)!!
        app.waitFor("the topics") { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        // The rows as the user scrolls to each of them.
        fun row(position: Int): View {
            list.scrollToPosition(position)
            app.idle(300)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        val shown = (0 until list.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.title)!!.text.toString() }
        assertEquals(app.server.state.accountSafety.feedbackTopics.map { it.second }, shown)

        row(1).performClick()
        app.idle(500)
        app.waitFor("the rating form") { app.screen() is RateFeedback2Fragment }
        val form = app.screen() as RateFeedback2Fragment
        assertEquals(2, with(RateFragmentBundleOptions) { form.requireArguments().choosenTopicId })

        app.activity().findViewById<ViewGroup>(R.id.layout_stars)!!.getChildAt(3).performClick()
        app.activity().findViewById<EditText>(R.id.description)!!.setText("Nobody within 10 km")
        assertWords(R.id.btn_send, R.id.btn_back)
        click(R.id.btn_send)
        app.waitFor("the feedback on the server") { app.server.state.accountSafety.feedback.isNotEmpty() }
        val sent = app.server.state.accountSafety.feedback.single()
        assertEquals(listOf(app.me.id, 4, 2, "Nobody within 10 km"), listOf(sent.userId, sent.rating, sent.topicId, sent.comment))
    }
}
