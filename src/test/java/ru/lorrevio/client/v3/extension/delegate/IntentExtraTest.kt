/*
 * Checks that Intent extension properties backed by IntentExtra delegates read as null or their
 * default when the extra is absent. It also checks that set values survive the intent being
 * written to a Parcel and rebuilt through Intent.CREATOR. Properties are declared in objects and
 * reached with with(...); the keys are built from the object's canonical name and the property
 * name. A second test shows StringArrayDelegate returning the stored String array as it is, or
 * mapped through a decoder and encoder pair to another type.
 */
package ru.lorrevio.client.v3.extension.delegate

import android.content.Intent
import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.intent.base.Int
import ru.lorrevio.client.v3.extension.delegate.intent.base.Long
import ru.lorrevio.client.v3.extension.delegate.intent.base.Parcelable
import ru.lorrevio.client.v3.extension.delegate.intent.base.ParcelableArray
import ru.lorrevio.client.v3.extension.delegate.intent.base.Serializable
import ru.lorrevio.client.v3.extension.delegate.intent.base.String
import ru.lorrevio.client.v3.extension.delegate.intent.base.StringArrayDelegate

/** Activity extras carried in an Intent through IntentExtra delegates, declared as the activities declare them. */
@RunWith(AndroidJUnit4::class)
class IntentExtraTest {

    enum class PopupType { RATE, PUSH_NOTIFICATIONS }

    object Extras {
        var Intent.userId: Long? by IntentExtra.Long()
        var Intent.recipientId: Long by IntentExtra.Long(defaultValue = -1L)
        /**
         * Given an Int default, the property still holds a Long: an absent extra reads -1L.
         */
        var Intent.anketaId by IntentExtra.Long(default = -1)
        /**
         * The positional argument is the default, so an intent without this extra reads -1.
         */
        var Intent.promoType: Int by IntentExtra.Int(-1)
        var Intent.giftId: Int? by IntentExtra.Int()
        var Intent.openVipPresent: Boolean by IntentExtra.Boolean(default = false)
        var Intent.autoscroll: Boolean by IntentExtra.Boolean(true)
        var Intent.stopChatText: String? by IntentExtra.String()
        var Intent.popupType by IntentExtra.Serializable(PopupType.PUSH_NOTIFICATIONS)
        /**
         * With no default the property is nullable, and an absent extra reads null.
         */
        var Intent.caller: PopupType? by IntentExtra.Serializable<PopupType?>()
        var Intent.product: Point? by IntentExtra.Parcelable<Point>()
        /**
         * The element type comes from the type argument, so photos is read back as an array of
         * Parcelable.
         */
        var Intent.photos by IntentExtra.ParcelableArray<Parcelable>()
    }

    @Test
    fun extrasSurviveAParcelAndAbsentOnesReadAsNullOrTheirDefault() = with(Extras) {
        val empty = Intent()
        assertNull(empty.userId)
        assertEquals(-1L, empty.recipientId)
        assertEquals(-1L, empty.anketaId)
        assertEquals(-1, empty.promoType)
        assertTrue(empty.autoscroll)
        assertEquals(PopupType.PUSH_NOTIFICATIONS, empty.popupType)
        assertNull(empty.product)

        val intent = Intent("open").apply {
            userId = 7L
            // 0L differs from the default -1L and is read back as 0, so a stored zero is not
            // mistaken for an absent extra.
            recipientId = 0L
            promoType = 3
            giftId = 0
            openVipPresent = true
            stopChatText = "stop"
            popupType = PopupType.RATE
            caller = PopupType.RATE
            product = Point(1, 2)
            photos = arrayOf(Point(3, 4))
        }
        // writeToParcel fills the parcel, setDataPosition(0) rewinds it, and CREATOR builds a new
        // Intent from it before the parcel is recycled.
        val read = Parcel.obtain().run {
            intent.writeToParcel(this, 0)
            setDataPosition(0)
            Intent.CREATOR.createFromParcel(this).also { recycle() }
        }
        assertEquals(7L, read.userId)
        assertEquals(0L, read.recipientId)
        assertEquals(3, read.promoType)
        assertEquals(0, read.giftId)
        assertTrue(read.openVipPresent)
        assertEquals("stop", read.stopChatText)
        assertEquals(PopupType.RATE, read.popupType)
        assertEquals(PopupType.RATE, read.caller)
        assertEquals(Point(1, 2), read.product)
        assertArrayEquals(arrayOf<Parcelable>(Point(3, 4)), read.photos)
    }

    object Lists {
        /**
         * With no decoder the stored String array is returned as it is, and an absent extra reads
         * null.
         */
        var Intent.tags: Array<String>? by StringArrayDelegate(null, null)
        /**
         * The decoder turns a missing array into an empty list, and the encoder turns the list
         * into the String array that is actually stored.
         */
        var Intent.words: List<String> by StringArrayDelegate<List<String>>().apply {
            decoder = { it?.toList() ?: emptyList() }
            encoder = { it.toTypedArray() }
        }
    }

    @Test
    fun anArrayExtraIsReadAsIsOrThroughItsDecoder() = with(Lists) {
        val intent = Intent()
        assertNull(intent.tags)
        assertEquals(emptyList<String>(), intent.words)

        intent.tags = arrayOf("a", "b")
        intent.words = listOf("c")
        assertArrayEquals(arrayOf("a", "b"), intent.tags)
        assertEquals(listOf("c"), intent.words)
        // The extra itself is a String array, which shows that the encoder ran on write.
        assertArrayEquals(arrayOf("c"), intent.getStringArrayExtra(Lists::class.java.canonicalName + "::words"))
    }
}
