package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import org.junit.Assert.assertEquals
import org.junit.Test

/** The cursor mapping between typed time digits and the "hh:mm" text shown. */
class TimeOffsetMappingTest {

    @Test
    fun theEndsOfFourDigitsAndOfTheirFormattedTextMapOntoEachOther() {
        val mapping = TimeOffsetMapping("1234", "1234", "12:34")

        // Compose's contract: transformed offsets map into 0..4, original ones into 0..5.
        assertEquals(4, mapping.transformedToOriginal(5))
        assertEquals(5, mapping.originalToTransformed(4))
        // The cursor after the third digit sits after the colon.
        assertEquals(4, mapping.originalToTransformed(3))
    }
}
