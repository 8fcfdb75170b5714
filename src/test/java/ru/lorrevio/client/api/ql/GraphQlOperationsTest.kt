/*
 * Parses hand-written JSON responses for the opponent-profile query through Apollo's
 * parseResponse, and serializes a contacts-page request through composeJsonRequest. The private
 * read extension turns any JSON string into a reader for whichever operation it is called on, so
 * each test keeps its response inline. The tests share no state. They expect nullable fields to
 * come back null, an unrecognised enum value to map to UNKNOWN__, and a response missing required
 * fields to give no data but an exception.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.composeJsonRequest
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.lorrevio.client.api.ql.type.ContactType
import ru.lorrevio.client.api.ql.type.Gender

/** GraphQL operations as the network layer sends them and reads their responses. */
class GraphQlOperationsTest {

    /**
     * parseResponse uses the receiving operation's own response adapter, so this one helper reads
     * the result of any query it is called on.
     */
    private fun <D : com.apollographql.apollo.api.Operation.Data> com.apollographql.apollo.api.Operation<D>.read(json: String) =
        parseResponse(Buffer().writeUtf8(json).jsonReader())

    @Test
    fun readsTheChatPartnersProfile() {
        val response = OpponentProfileQuery("42").read(
            """{"data":{"user":{"id":"42","name":"Anna","gender":"F","age":null,
              "verification":{"verifiedAccount":true},"incognito":false,
              "relations":{"contact":{"favoriteByThem":true}},
              "photos":{"default":{"id":7,"urls":{"huge":"h.jpg","xHuge":null},
                "relativeFaceCenter":null,"verified":true,"width":600,"height":800},"photosCount":3}}}}"""
        )

        // The !! operators make a response that parsed without data fail here with an exception,
        // before any assertion runs.
        val user = response.data!!.user!!
        assertEquals("Anna", user.name)
        assertEquals(Gender.F, user.gender)
        assertNull(user.age)
        assertTrue(user.relations.contact!!.favoriteByThem)
        assertEquals("h.jpg", user.photos.default!!.urls.huge)
        assertEquals(3, user.photos.photosCount)
    }

    @Test
    fun anUnknownGenderReadsAsUnknownAndAMissingRequiredFieldFailsTheResponse() {
        // "X" matches no Gender constant, so the generated enum reads it as UNKNOWN__ instead of
        // failing the whole response.
        val unknown = OpponentProfileQuery("1").read(
            """{"data":{"user":{"id":"1","name":"B","gender":"X","age":30,
              "verification":{"verifiedAccount":false},"incognito":true,"relations":{"contact":null},
              "photos":{"default":null,"photosCount":0}}}}"""
        )
        assertEquals(Gender.UNKNOWN__, unknown.data!!.user!!.gender)

        // This user lacks name, verification, photos and other fields that the first test reads.
        // The expectation is that the failure is reported in exception, with data null, rather
        // than thrown.
        val broken = OpponentProfileQuery("1").read("""{"data":{"user":{"id":"1","gender":"M"}}}""")
        assertNull(broken.data)
        assertNotNull(broken.exception)
    }

    @Test
    fun aContactsPageRequestSendsOnlyTheGivenVariables() {
        val buffer = Buffer()
        // use closes the writer before the buffer is read, so the whole request body is in the
        // buffer by then.
        BufferedSinkJsonWriter(buffer).use {
            ContactsQuery(after = Optional.present("c1"), type = Optional.present(ContactType.FAV)).composeJsonRequest(it)
        }
        val request = buffer.readUtf8()

        // The absent fromChangeTime and limit are left out, so the server's defaults apply.
        assertTrue(request, request.contains(""""variables":{"after":"c1","type":"FAV"}"""))
        // The operation name is "Contacts", without the Query suffix of the generated class.
        assertTrue(request.contains(""""operationName":"Contacts""""))
    }
}
