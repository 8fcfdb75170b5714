/*
 * Builds ChatDetails for a single recipient and runs each injector over an empty message list.
 * Because the input is empty, the result holds only the rows the injector appends. The two tests
 * then check when the request card and the auto-delete timer row appear, and when they are left
 * out.
 */
package ru.lorrevio.client.v3.ui.chat.adapter

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus
import ru.lorrevio.client.v2.view.adapters.chat.ChatDetails
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

/** Chat: the rows the chat adds after the messages for a contact request and an auto-deleted contact. */
@RunWith(AndroidJUnit4::class)
class ChatItemsInjectorsTest {

    /**
     * Resources come from the Robolectric application context, which ContactRequestInjector takes
     * in its constructor.
     */
    private val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources

    @Test
    fun anUnsentRequestInAnEmptyChatEndsTheListWithTheRequestCard() {
        val details = ChatDetails(
            recipientName = "Anna", recipientGender = Gender.FEMALE,
            contactRequestStatus = ContactRequestStatus.UNSENT, isEmptyHistory = true
        )

        val items = ContactRequestInjector(details, resources).inject(emptyList())

        // single() also fails the test if the injector adds more than one row.
        assertTrue(items.single() is MessageVO.ContactRequest)
        // With history the card is not shown.
        assertEquals(emptyList<MessageVO>(), ContactRequestInjector(details.copy(isEmptyHistory = false), resources).inject(emptyList()))
    }

    @Test
    fun theAutoDeleteTimerIsLeftOutWhileTheContactRequestIsUnsent() {
        val details = ChatDetails(recipientName = "Anna", autoDeleteDate = 1_700_000_000L)

        // single() together with the cast fails unless the result is exactly one AutoDeleteTimer
        // row.
        val timer = AutoDeleteTimerInjector(details, 7).inject(emptyList()).single() as MessageVO.AutoDeleteTimer
        val unsent = AutoDeleteTimerInjector(details.copy(contactRequestStatus = ContactRequestStatus.UNSENT), 7).inject(emptyList())

        // The timer row carries autoDeleteDate exactly as it was given in the details.
        assertEquals(1_700_000_000L, timer.autoDeleteDate)
        // The same details, with only the request status changed to UNSENT, yield no row at all.
        assertEquals(emptyList<MessageVO>(), unsent)
    }
}
