/*
 * Turns an A/B group name into two yes/no display decisions. Both functions uppercase the name
 * first, so "a" and "A" give the same answer.
 */
package ru.lorrevio.client.model.ab_tests

import java.util.Locale

class AdvHidePromotionTest {
    companion object Groups {
        const val A = "A"
        const val B = "B"
        const val C = "C"
        const val D = "D"
        const val E = "E"

        /**
         * Groups A to D return true. E and any unknown name return false.
         */
        fun shouldShowHideAction(groupName: String): Boolean {
            return when (groupName.uppercase(Locale.getDefault())) {
                A, B, C, D -> true
                else -> false
            }
        }

        /**
         * Only A and D return true, so these two groups get true from both functions.
         */
        fun openNoticeBeforeShowcase(groupName: String): Boolean {
            return when (groupName.uppercase(Locale.getDefault())) {
                A, D -> true
                else -> false
            }
        }
    }
}
