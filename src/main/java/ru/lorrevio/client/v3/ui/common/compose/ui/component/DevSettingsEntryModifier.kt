package ru.lorrevio.client.v3.ui.common.compose.ui.component

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingsActivity

@Composable
fun Modifier.developerEasterEgg(): Modifier {
    // When developer settings are disabled, the modifier comes back unchanged and adds no click
    // handling.
    if (!MambaApplication.developerSettingsEnabled) return this

    val context = LocalContext.current
    val clickCount = remember { mutableIntStateOf(0) }
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }

    // The handler is rebuilt when the receiver modifier or the context changes, because both are
    // captured for opening the activity.
    val onClick = remember(this, context) {
        { onEasterEggClick(lastClickTime, clickCount, this@developerEasterEgg, context) }
    }

    // A null indication keeps the tap area free of any ripple or visual feedback.
    return clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick,
    )
}

private fun onEasterEggClick(
    lastClickTime: MutableLongState,
    clickCount: MutableIntState,
    modifier: Modifier,
    context: Context
) {
    // The window is timed from its first click, since lastClickTime changes only on reset. A reset
    // sets the count to 0 and the next line adds 1, giving 1. So the fifth click within two
    // seconds reaches 5.
    val currentTime = System.currentTimeMillis()
    // Counting starts over when clicks are more than two seconds apart
    if (currentTime - lastClickTime.longValue > 2000L) {
        lastClickTime.longValue = currentTime
        clickCount.intValue = 0
    }
    clickCount.intValue += 1

    // The check is for equality, so later clicks in the same window, which push the count past 5,
    // do not open the screen again.
    if (clickCount.intValue == 5) {
        modifier.withActivity { activity -> activity.openDeveloperSettings(context) }
    }
}

private fun Activity.openDeveloperSettings(context: Context) {
    startActivity(DeveloperSettingsActivity.Screen().createIntent(context))
}
