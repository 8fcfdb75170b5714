package ru.lorrevio.client.store

import android.app.Activity

/**
 * Проверка доступности пушей, создаваемая через [ProprietarySoftInformation].
 */
interface ExtendedPushAvailabilityChecker {
    /**
     * Takes an Activity, which the checker can use to show its own UI.
     */
    fun attach(activity: Activity)
    /**
     * Call when the owner goes away so the checker drops the activity it was given.
     */
    fun destroy()
}
