/*
 * Checks PhoneValidator.validate on a number with a plus sign, spaces and dashes, which passes,
 * and on plain words and an empty string, which both fail.
 */
package ru.lorrevio.client.v2.formbuilder.model.options.validation

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The rule of the form builder's phone fields. */
@RunWith(AndroidJUnit4::class)
class PhoneValidatorTest {

    @Test
    fun acceptsADialableNumberAndRejectsTextAndEmptyInput() {
        val validator = PhoneValidator()
        assertTrue(validator.validate("+7 912 345-67-89"))
        assertFalse(validator.validate("call me"))
        assertFalse(validator.validate(""))
    }
}
