/*
 * Parses raw JSON for OpponentProfileQuery with Apollo's parseResponse, wraps the data in
 * OpponentAdapter and reads the adapter's fields. One response carries a full profile with a
 * default photo; the other has a non-numeric id, an unknown gender code, a null contact relation
 * and no default photo, checking the values the adapter falls back to.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.call

import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.lorrevio.client.api.ql.OpponentProfileQuery
import ru.lorrevio.client.model.Gender

/** The call screen's opponent, read from the opponent profile query through its adapter. */
class OpponentAdapterTest {

    /**
     * The query built with "42" supplies the response parser; data!! fails the test if the parsed
     * response has no data.
     */
    private fun opponent(json: String) =
        OpponentAdapter(OpponentProfileQuery("42").parseResponse(Buffer().writeUtf8(json).jsonReader()).data!!)

    @Test
    fun theOpponentsProfileAndPhotoComeFromTheQuery() {
        val opponent = opponent(
            """{"data":{"user":{"id":"42","name":"Anna","gender":"F","age":27,
              "verification":{"verifiedAccount":true},"incognito":false,
              "relations":{"contact":{"favoriteByThem":true}},
              "photos":{"default":{"id":7,"urls":{"huge":"h.jpg","xHuge":"x.jpg"},
                "relativeFaceCenter":{"percent":{"x":40,"y":30}},"verified":true,"width":600,"height":800},
                "photosCount":3}}}}"""
        )

        assertEquals(42L, opponent.userId)
        assertEquals("Anna", opponent.name)
        assertEquals(Gender.FEMALE, opponent.gender)
        assertEquals(27, opponent.age)
        assertTrue(opponent.verified)
        // isInFavorites stays false even though the response says favoriteByThem is true.
        assertFalse(opponent.isInFavorites)
        val photo = opponent.profilePhoto!!.photoWithCenter
        assertEquals(7L, photo.photoId)
        // Of the two photo urls, the xHuge one is taken, not huge.
        assertEquals("x.jpg", photo.photoUrl)
        assertEquals(40, photo.faceXPercent)
    }

    @Test
    fun anUnknownGenderAndNoPhotoGiveTheNeutralValues() {
        val opponent = opponent(
            """{"data":{"user":{"id":"x","name":"B","gender":"X","age":null,
              "verification":{"verifiedAccount":false},"incognito":true,"relations":{"contact":null},
              "photos":{"default":null,"photosCount":0}}}}"""
        )

        assertEquals(Gender.UNKNOWN, opponent.gender)
        // The id "x" is not a number and reads as 0.
        assertEquals(0L, opponent.userId)
        assertTrue(opponent.incognito)
        assertNull(opponent.profilePhoto)
    }
}
