/*
 * Checks that the photo-upload screens' arguments survive a parcel round trip and that an empty
 * bundle reads as the defaults. The Arguments extension properties are used inside with(Arguments)
 * blocks, both to write the values and to read them back.
 */
package ru.lorrevio.client.v3.ui.content.shared

import android.os.Bundle
import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.model.UploadSource

/** Photo upload: the screens hand the source, scenario and target album on through their bundles. */
@RunWith(AndroidJUnit4::class)
class ArgumentsTest {

    @Test
    fun theUploadParametersSurviveTheBundleAndMissingOnesReadAsTheDefaults() {
        val sent = Bundle()
        with(Arguments) {
            sent.uploadSource = UploadSource.VK
            sent.scenario = UploadContentScenario.PHOTO_FOR_ATTACH
            sent.toAlbumId = 42L
        }
        // Writing the bundle into a parcel and reading it back flattens the values, as happens
        // when a bundle crosses processes. setDataPosition(0) rewinds the parcel so that the read
        // starts at the written data rather than after it.
        val parcel = Parcel.obtain().apply { writeBundle(sent); setDataPosition(0) }
        val received = parcel.readBundle(javaClass.classLoader)!!
        // The parcel is recycled only after readBundle has copied its data out.
        parcel.recycle()

        with(Arguments) {
            assertEquals(UploadSource.VK, received.uploadSource)
            assertEquals(UploadContentScenario.PHOTO_FOR_ATTACH, received.scenario)
            assertEquals(42L, received.toAlbumId)
            // isCropRequired is never written above, so this asserts what the getter reads for a
            // bundle that holds only the three values set before the round trip.
            assertEquals(true, received.isCropRequired)
            // A fresh bundle has none of the keys, so each getter falls back: GALLERY, the default
            // scenario and album id -2L.
            val empty = Bundle()
            assertEquals(UploadSource.GALLERY, empty.uploadSource)
            assertEquals(UploadContentScenario.getDefault(), empty.scenario)
            assertEquals(-2L, empty.toAlbumId)
        }
    }
}
