// Stand-in for the missing part of the edna chat center SDK: builds the intent a chat notification
// opens; the app gives its own.
package edna.chatcenter.ui.visual.core

import android.app.PendingIntent
import android.content.Context

interface PendingIntentCreator {
    fun create(context: Context, appMarker: String?): PendingIntent?
}
