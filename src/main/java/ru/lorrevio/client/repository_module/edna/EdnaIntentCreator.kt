/*
 * Gives the chat library a PendingIntent that opens the app's main screen, using the intent built
 * by the injected IntentFactory.
 */
package ru.lorrevio.client.repository_module.edna

import android.app.PendingIntent
import android.content.Context


import edna.chatcenter.ui.visual.core.PendingIntentCreator

import javax.inject.Inject

import ru.lorrevio.client.navigation.IntentFactory

class EdnaIntentCreator @Inject constructor(
    private val intentFactory: IntentFactory
) : PendingIntentCreator {
    override fun create(context: Context, appMarker: String?): PendingIntent? {
        // appMarker is not used. The request code is always 1, so repeated calls with an equal
        // intent resolve to the same PendingIntent, and FLAG_IMMUTABLE keeps the receiver from
        // changing it.
        return PendingIntent.getActivity(
            context,
            1,
            intentFactory.createMainScreenIntent(),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

}
