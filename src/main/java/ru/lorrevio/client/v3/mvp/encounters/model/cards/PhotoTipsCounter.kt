/*
 * Holds two tip counters that start at 1000; only the second one has an increment method.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards

import javax.inject.Inject

class PhotoTipsCounter @Inject constructor() {
    var firstTipCount = 1000
    var secondTipCount = 1000

    fun incrementSecondTipCount() {
        secondTipCount++
    }
}
