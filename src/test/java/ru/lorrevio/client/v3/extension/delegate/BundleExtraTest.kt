/*
 * Checks that Bundle extension properties backed by BundleExtra delegates read as null, or as
 * their declared default, while their key is absent. It also checks that they keep every value
 * set, zero and false included, through a write to a Parcel and a read back. The properties are
 * declared inside objects and reached with with(...), because they are member extensions. Each key
 * is the declaring object's canonical name plus "::" and the property name. A second test uses
 * IntBundleDelegate directly, with a default and with read and write transforms that store an enum
 * as its ordinal.
 */
package ru.lorrevio.client.v3.extension.delegate

import android.graphics.Point
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Bundle
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Int
import ru.lorrevio.client.v3.extension.delegate.bundle.base.IntBundleDelegate
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.extension.delegate.bundle.base.ParcelableArray
import ru.lorrevio.client.v3.extension.delegate.bundle.base.ParcelableArrayList
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Serializable
import ru.lorrevio.client.v3.extension.delegate.bundle.base.String

/** Screen arguments kept in a Bundle through BundleExtra delegates, declared as the screens declare them. */
@RunWith(AndroidJUnit4::class)
class BundleExtraTest {

    /**
     * Backs the Serializable properties and the ordinal transform in Stored, where DIRECT is
     * stored as 0 and PUSH as 1.
     */
    enum class Source { DIRECT, PUSH }

    /**
     * The canonical name of this object is the key prefix for every property below, so each key
     * reads like "...BundleExtraTest.Args::orderId".
     */
    object Args {
        var Bundle.orderId by BundleExtra.String()
        var Bundle.volume by BundleExtra.Long()
        var Bundle.renewable by BundleExtra.Boolean()
        var Bundle.providerState by BundleExtra.Bundle()
        var Bundle.giftId: Int? by BundleExtra.Int()
        /**
         * Giving defaultValue makes the property a non-null Long, and an empty bundle reads -1L.
         */
        var Bundle.recipientId: Long by BundleExtra.Long(defaultValue = -1L)
        var Bundle.screenLevel: Int by BundleExtra.Int(default = 1)
        /**
         * The third positional argument is the default: the empty bundle reads true (checked
         * below), and an explicit false overrides it.
         */
        var Bundle.authorized by BundleExtra.Boolean(null, null, true)
        var Bundle.title: String by BundleExtra.String(defaultValue = "")
        var Bundle.source: Source by BundleExtra.Serializable(Source.DIRECT)
        /**
         * With no default the property is nullable and reads null while its key is absent.
         */
        var Bundle.caller: Source? by BundleExtra.Serializable<Source>()
        var Bundle.point: Point? by BundleExtra.Parcelable()
        var Bundle.points: Array<Parcelable>? by BundleExtra.ParcelableArray()
        var Bundle.pointList: ArrayList<Point>? by BundleExtra.ParcelableArrayList()
    }

    @Test
    fun argumentsSurviveAParcelAndAbsentOnesReadAsNullOrTheirDefault() = with(Args) {
        val empty = Bundle()
        assertNull(empty.orderId)
        assertNull(empty.volume)
        assertNull(empty.giftId)
        assertEquals(-1L, empty.recipientId)
        assertEquals(1, empty.screenLevel)
        assertTrue(empty.authorized)
        assertEquals("", empty.title)
        assertEquals(Source.DIRECT, empty.source)

        val args = Bundle().apply {
            orderId = "o-1"
            volume = 30L
            renewable = false
            providerState = Bundle().apply { putString("k", "v") }
            // Zero is stored and read back as 0, not as null, so an absent key and a stored zero
            // stay distinct.
            giftId = 0
            recipientId = 42L
            authorized = false
            source = Source.PUSH
            caller = Source.PUSH
            point = Point(1, 2)
            points = arrayOf(Point(3, 4))
            pointList = arrayListOf(Point(5, 6))
        }
        // Keys name the declaring object and the property, so equal names elsewhere don't collide.
        assertEquals("o-1", args.getString(Args::class.java.canonicalName + "::orderId"))

        // The bundle is written, the position is rewound to 0 so the read starts at the written
        // data, and the parcel is recycled once the copy is read.
        val read = Parcel.obtain().run {
            writeBundle(args)
            setDataPosition(0)
            readBundle(javaClass.classLoader)!!.also { recycle() }
        }
        assertEquals("o-1", read.orderId)
        assertEquals(30L, read.volume)
        assertEquals(false, read.renewable)
        assertEquals("v", read.providerState?.getString("k"))
        assertEquals(0, read.giftId)
        assertEquals(42L, read.recipientId)
        assertFalse(read.authorized)
        assertEquals(Source.PUSH, read.source)
        assertEquals(Source.PUSH, read.caller)
        assertEquals(Point(1, 2), read.point)
        // Compared element by element, because the property's type is Array<Parcelable> rather
        // than an array of Point.
        assertArrayEquals(arrayOf<Parcelable>(Point(3, 4)), read.points)
        assertEquals(listOf(Point(5, 6)), read.pointList)
    }

    object Stored {
        /**
         * The third argument is the default, 7, which is read only while the key is absent.
         */
        var Bundle.count: Int by IntBundleDelegate(null, null, 7)
        /**
         * The bundle holds an Int; readTransform maps a stored ordinal back through Source.entries
         * and writeTransform stores the ordinal, so PUSH becomes 1.
         */
        var Bundle.source: Source? by IntBundleDelegate<Source?>().apply {
            readTransform = { ordinal -> ordinal?.let { Source.entries[it] } }
            writeTransform = { it?.ordinal }
        }
    }

    @Test
    fun aDefaultOnlyStandsInForAnAbsentKeyAndATransformStoresTheConvertedValue() = with(Stored) {
        val bundle = Bundle()
        assertEquals(7, bundle.count)
        // After 0 is stored the property reads 0 and not 7, so the default does not stand in for a
        // stored zero.
        bundle.count = 0
        assertEquals(0, bundle.count)

        assertNull(bundle.source)
        bundle.source = Source.PUSH
        // Reading the raw key shows that the transform stored the converted value, PUSH's ordinal
        // 1, not the enum.
        assertEquals(1, bundle.getInt(Stored::class.java.canonicalName + "::source"))
        assertEquals(Source.PUSH, bundle.source)
        // Assigning null leaves the stored value in place.
        bundle.source = null
        assertEquals(Source.PUSH, bundle.source)
    }
}
