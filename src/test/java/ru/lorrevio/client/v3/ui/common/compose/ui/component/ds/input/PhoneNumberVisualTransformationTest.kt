package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.model.api.v6.Country
import ru.lorrevio.client.v3.ui.onboarding.PhoneInputViewModel

/** The phone field's formatting of a number typed past the country prefix, and its cursor mapping. */
@RunWith(AndroidJUnit4::class)
class PhoneNumberVisualTransformationTest {

    @Test
    fun theEndsOfTheTypedAndTheFormattedNumberMapOntoEachOther() {
        // The library's metadata lies in its AAR's assets, which the build unpacks but does not merge.
        val phoneNumberUtil = PhoneNumberUtil.createInstance { name ->
            File("target/aars/main/libphonenumber-android-8.13.35/assets$name").inputStream()
        }
        val state = PhoneInputViewModel.PhoneInputState(Country("Russia", "ru", 7, true), "9161234567")

        val transformed = PhoneNumberVisualTransformation(state, Color.Gray, phoneNumberUtil)
            .filter(AnnotatedString(state.fullNumber))

        assertEquals("+7 916 123-45-67", transformed.text.text)
        // Compose's contract: transformed offsets map into 0..12, original ones into 0..16.
        assertEquals(12, transformed.offsetMapping.transformedToOriginal(16))
        assertEquals(16, transformed.offsetMapping.originalToTransformed(12))
    }
}
