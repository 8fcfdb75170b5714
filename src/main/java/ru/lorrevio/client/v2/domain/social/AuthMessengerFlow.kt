/*
 * Declares an empty class that holds only a source-retained Flow marker annotation and an empty
 * companion.
 */
package ru.lorrevio.client.v2.domain.social

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class AuthMessengerFlow {

    @Retention(AnnotationRetention.SOURCE)
    annotation class Flow

    companion object {
    }
}
