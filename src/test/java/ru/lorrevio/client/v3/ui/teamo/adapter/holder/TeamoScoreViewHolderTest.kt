/*
 * Inflates a fresh score row for each points value, binds a TeamoScore and reads which drawable
 * the row's background was made from. The four values sit on both sides of the 30 and 70
 * boundaries.
 */
package ru.lorrevio.client.v3.ui.teamo.adapter.holder

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.TeamoScoreItemBinding
import ru.lorrevio.client.model.api.graphql.profile.TeamoScore

/** Teamo survey results: each score row is coloured by how many points the user scored. */
@RunWith(AndroidJUnit4::class)
class TeamoScoreViewHolderTest {

    private fun backgroundFor(points: Int): Int {
        val binding = TeamoScoreItemBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext()), null, false)
        // Only points varies between calls, so the background depends on points alone here.
        TeamoScoreViewHolder(binding).bindScore(TeamoScore(1, "Openness", points, "Openness"))
        assertEquals("$points", binding.scorePoints.text.toString())
        return shadowOf(binding.frameBg.background).createdFromResId
    }

    @Test
    fun aScoreRowIsBadBelowThirtyNormalUpToSeventyAndGoodAbove() {
        // 29 is bad and 30 normal, so 30 is the lowest normal score; 70 is normal and 71 good, so
        // 70 is the highest.
        assertEquals(R.drawable.bad_score, backgroundFor(29))
        assertEquals(R.drawable.normal_score, backgroundFor(30))
        assertEquals(R.drawable.normal_score, backgroundFor(70))
        assertEquals(R.drawable.good_score, backgroundFor(71))
    }
}
