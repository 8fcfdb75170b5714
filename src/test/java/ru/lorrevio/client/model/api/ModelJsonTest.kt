/*
 * Reads server JSON into API models, either with a plain Gson instance or with the models' own
 * extract methods, and round-trips two models through an Android Parcel. Each test is independent.
 * The expectations cover server names for enum constants, fallback values for empty or missing
 * fields, an id taken from another field, and a parcel copy that keeps the parsed values.
 */
package ru.lorrevio.client.model.api

import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.model.Gifts
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.model.api.v5.Profile
import ru.lorrevio.client.model.api.v5.chat.Message
import ru.lorrevio.client.model.api.v5.chat.MessageOptions
import ru.lorrevio.client.model.api.v5.chat.MessageType
import ru.lorrevio.client.model.api.v6.StartScreen
import ru.lorrevio.client.model.api.v6.stream.Complaint
import ru.lorrevio.client.model.question.ProfileQuestionGroup

/** API models as the app reads them from the server's JSON. */
@RunWith(AndroidJUnit4::class)
class ModelJsonTest {

    /**
     * No adapters are registered, so any renaming, defaulting or derived value checked below comes
     * from the model classes themselves.
     */
    private val gson = Gson()

    @Test
    fun messageTypesAreReadByTheirServerNames() {
        // The server's names differ from the constant names. "Message", for example, must read as
        // TEXT.
        assertEquals(MessageType.WINK, gson.fromJson("\"Wink\"", MessageType::class.java))
        assertEquals(MessageType.TEXT, gson.fromJson("\"Message\"", MessageType::class.java))
    }

    @Test
    fun anEmptyLastVisitFallsBackToTheOnlineStatusText() {
        val profile = gson.fromJson(
            """{"id":5,"name":"Ivan","lastVisit":"","onlineStatus":{"online":false,"status":"was here yesterday"}}""",
            Profile::class.java
        )

        // The JSON has an empty lastVisit, yet the profile reports the status text and
        // hasLastVisit is true.
        assertEquals("was here yesterday", profile.lastVisit)
        assertTrue(profile.hasLastVisit)
        assertFalse(profile.isOnline)
    }

    @Test
    fun aStreamComplaintIsIdentifiedByItsTypeAndSurvivesAParcel() {
        val complaint = gson.fromJson("""{"text":"Spam","type":"spam"}""", Complaint::class.java)
        // The JSON has no id field; the complaint's id comes from its "type" value.
        assertEquals("spam", complaint.id)

        val parcel = Parcel.obtain()
        complaint.writeToParcel(parcel, 0)
        // Rewinds the parcel to its start; without this, createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0)
        val copy = Complaint.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("Spam", copy.text)
        assertEquals("spam", copy.id)
    }

    @Test
    fun aStartScreenAnswerWithoutAScreenOpensVoting() {
        // The v6 start-screen answer the app reads after sign-in, once naming the screen and once without it.
        val search = gson.fromJson("""{"startScreen":"Search"}""", StartScreen::class.java)
        // The JSON object is empty, so startScreen is absent, not null or unknown.
        val unnamed = gson.fromJson("""{}""", StartScreen::class.java)

        assertEquals(ScreenType.SEARCH, search.startScreen)
        // Without "startScreen" the first screen is voting, as for an unknown name, not a crash.
        assertEquals(ScreenType.VOTING, unnamed.startScreen)
    }

    @Test
    fun aStickerMessageSurvivesAParcel() {
        // A Sticker message whose sticker sits under options, with a single reaction.
        val message = gson.fromJson(
            """{"id":7,"uuid":"u-7","type":"Sticker","reactionAllowed":true,"options":{"sticker":{"id":12,"name":"cat"}},
               "reactions":[{"userId":1,"createdAt":2,"readAt":0,"messageUuid":"u-7","id":3,"value":"+1","type":"symbol"}]}""",
            Message::class.java
        )

        val parcel = Parcel.obtain()
        message.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = Message.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(message.type, copy.type)
        assertEquals("u-7", copy.uuid)
        // couldBeReacted must survive the parcel with the true from reactionAllowed.
        assertTrue(copy.couldBeReacted)
        // For this Sticker message, the attachment is the parsed options object carrying the
        // sticker with id 12.
        assertEquals(12, (copy.attachment as MessageOptions).sticker!!.id)
        assertEquals("+1", copy.reactions.single().value)
    }

    @Test
    fun aResponseWithoutAGiftsSectionGivesNoGifts() {
        val gifts = Gifts()
        // org.json's optJSONObject returns null for a missing key, so extract is handed null and
        // must leave the gift list empty.
        gifts.extract(JSONObject("{}").optJSONObject("gifts"))

        assertTrue(gifts.gifts.isEmpty())
    }

    @Test
    fun anAnsweredHeightIsShownWithItsName() {
        val group = ProfileQuestionGroup()
        group.extract(JSONObject("""{"name":"About me","type":"type","fields":[{"key":"height","name":"Height","value":"180 cm"}]}"""))

        // The question text is built as "name: value", giving "Height: 180 cm" for the height key.
        assertEquals("Height: 180 cm", group.getQuestionStr("height"))
    }
}
