package ru.lorrevio.client.v3.ui.rate

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v3.ui.StubbedApp

/** Job 37: a user who dislikes the app is asked for feedback on the topics the server offers. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class RateAppTest {

    private val app = StubbedApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    private fun click(id: Int) {
        app.waitFor("view $id") { app.activity.findViewById<View>(id)?.isShown == true }
        app.activity.findViewById<View>(id)!!.performClick()
        app.idle(1_000)
        app.followStartedActivity()
    }

    @Test
    fun aDislikeLeadsToTheServersFeedbackTopicsAndTheRatingForm() {
        app.signIn(app.account("critic@mail.example"))
        app.navigate { it.navigator.openRateStart(it, CoubstatEventSource.DIRECT) }
        app.waitFor("the rate screen") { app.screen() is RateStartFragment }

        click(R.id.btn_dislike)
        app.waitFor("the dislike screen") { app.screen() is RateDislikeFragment }
        click(R.id.btn_yes)
        app.waitFor("the topics screen") { app.screen() is RateFeedback1Fragment }

        val list = app.activity.findViewById<RecyclerView>(R.id.category_list)!!
        app.waitFor("the topics") { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }
        assertEquals(app.server.state.accountSafety.feedbackTopics.map { it.second }, shown)

        list.getChildAt(1).performClick()
        app.idle(1_000)
        app.followStartedActivity()
        app.waitFor("the rating form") { app.screen() is RateFeedback2Fragment }
    }
}
