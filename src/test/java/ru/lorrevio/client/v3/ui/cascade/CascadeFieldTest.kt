package ru.lorrevio.client.v3.ui.cascade

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Profile editing: the next field the server asks for is found by its name, the same one gson reads. */
class CascadeFieldTest {

    @Test
    fun theServersNextFieldNameSelectsTheFieldAndAnUnknownNameNone() {
        assertEquals(CascadeField.SMOKING_ATTITUDE, CascadeField.fromName("smokingAttitude"))
        assertEquals(CascadeField.SMOKING_ATTITUDE, Gson().fromJson("\"smokingAttitude\"", CascadeField::class.java))
        assertNull(CascadeField.fromName("zodiac"))
    }
}
