/*
 * Declares an empty class that holds a nested marker annotation, kept only in source, and an empty
 * companion object.
 */
package ru.lorrevio.client.v2.view.settings.notifications.subscriptions

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class CanonicalChanelName {

    @Retention(AnnotationRetention.SOURCE)
    annotation class CanonicalName
    companion object
}
