/*
 * Decides from an A/B group name whether hits hidden data is used, ignoring letter case.
 */
package ru.lorrevio.client.model.ab_tests

import java.util.Locale

class HitsHiddenDataTestGroup {
    companion object {
        const val GROUP_A = "A"
        const val GROUP_B = "B"
        const val GROUP_C = "C"
        const val GROUP_D = "D"


        fun shouldUseHitsHiddenData(groupName: String): Boolean {
            return when (groupName.uppercase(Locale.getDefault())) {
                // Only C and D return true. A, B and unknown names return false.
                GROUP_C, GROUP_D -> true
                else -> false
            }
        }
    }
}
