package ru.lorrevio.client.v2.shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.mamba.lite.R
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.Gender

/**
 * The launcher shortcuts to messages, events and encounters, which ShortcutDeepLink opens. They
 * are offered to a signed-in account only.
 */
class ShortcutManager(
    private val context: Context,
    private val scopes: Scopes
) {

    /**
     * Publishes the shortcuts for a signed-in account; a user id of 0 means nobody is signed in,
     * so the shortcuts are removed instead.
     */
    fun update(userId: Long, gender: Gender) {
        if (userId == 0L) {
            clearShortcuts()
            return
        }
        scopes.ioScope.launch {
            ShortcutManagerCompat.setDynamicShortcuts(
                context,
                listOf(
                    shortcut(ACTION_MESSAGES, R.string.shortcut_messages, R.drawable.ic_shortcut_messages),
                    shortcut(ACTION_EVENTS, R.string.shortcut_events, R.drawable.ic_shortcut_events),
                    shortcut(ACTION_ENCOUNTERS, R.string.shortcut_encounters, R.drawable.ic_shortcut_encounters)
                )
            )
        }
    }

    fun clearShortcuts() {
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
    }

    private fun shortcut(action: String, label: Int, icon: Int): ShortcutInfoCompat {
        // The deep link matches the whole URI string against the action.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action)).setPackage(context.packageName)
        return ShortcutInfoCompat.Builder(context, action)
            .setShortLabel(context.getString(label))
            .setIcon(IconCompat.createWithResource(context, icon))
            .setIntent(intent)
            .build()
    }

    companion object {
        private const val ACTION_MESSAGES = "ru.lorrevio.client.intent.action.shortcut.messages"
        private const val ACTION_EVENTS = "ru.lorrevio.client.intent.action.shortcut.events"
        private const val ACTION_ENCOUNTERS = "ru.lorrevio.client.intent.action.shortcut.encounters"
    }
}
