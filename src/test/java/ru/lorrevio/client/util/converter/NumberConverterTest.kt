package ru.lorrevio.client.util.converter

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The length conversions of the profile's number fields. */
@RunWith(AndroidJUnit4::class)
class NumberConverterTest {

    @Test
    fun millimetersBecomeWholeInches() {
        assertEquals(10.0, millimetersToInches(254), 0.0001)
    }
}
