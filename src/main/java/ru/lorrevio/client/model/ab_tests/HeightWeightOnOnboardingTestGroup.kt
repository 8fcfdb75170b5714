/*
 * Decides from an A/B group name whether onboarding hides height and weight, ignoring letter case.
 */
package ru.lorrevio.client.model.ab_tests

import java.util.Locale

class HeightWeightOnOnboardingTestGroup {
    companion object {
        const val GROUP_A = "A"
        const val GROUP_B = "B"
        const val GROUP_C = "C"


        fun shouldHideHeightAndWeightOnOnboarding(groupName: String): Boolean {
            return when (groupName.uppercase(Locale.getDefault())) {
                // Only group C returns true. A, B and unknown names return false.
                GROUP_C -> true
                else -> false
            }
        }
    }
}
