/*
 * Defines the three promo-code test group names and an annotation that limits String values to
 * them.
 */
package ru.lorrevio.client.model.ab_tests

import androidx.annotation.StringDef

class RegistrationPromoCodeTestGroup {
    companion object {
        const val GROUP_G1 = "G1"
        const val GROUP_G2 = "G2"
        const val GROUP_G3 = "G3"
    }

    @StringDef(GROUP_G1, GROUP_G2, GROUP_G3)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TestGroup
}
