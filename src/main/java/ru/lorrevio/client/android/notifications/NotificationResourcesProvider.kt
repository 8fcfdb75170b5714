/*
 * Resolves a colour resource id to a colour int through ContextCompat, using the Context the
 * caller passes so that context's theme applies.
 */
package ru.lorrevio.client.android.notifications

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationResourcesProvider @Inject constructor(private val resources: Resources) {
    fun getColor(context: Context, @ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }
}
