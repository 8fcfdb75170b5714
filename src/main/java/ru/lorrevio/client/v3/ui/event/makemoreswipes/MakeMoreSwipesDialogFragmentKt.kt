/*
 * Builds a Compose screen for a swipe goal with two states. One shows progress toward the goal and
 * how many swipes remain. The other shows a message and a countdown once the goal is met.
 * MakeMoreSwipesScreen branches on the same ScreenType twice: first for the header, then, after a
 * shared image, for the buttons. Each button click goes through a small factory that turns the
 * caller's action callback into a no-argument lambda sending one Action value. Timer keeps its
 * text in remembered state, and a LaunchedEffect keyed on the deadline rewrites that text every
 * second.
 */
package ru.lorrevio.client.v3.ui.event.makemoreswipes

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.view.formatIcu
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressSinus
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ProgressState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.event.makemoreswipes.MakeMoreSwipesDialogFragment.ScreenType

/**
 * Beyond the remembered progress value, the screen holds no state of its own, and every user
 * choice leaves it through the action callback.
 */
@Composable
fun MakeMoreSwipesScreen(
    type: ScreenType,
    action: (MakeMoreSwipesDialogFragment.Action) -> Unit
) {
    // The Context is read only to reach its resources for formatIcu, which is called on Resources
    // with a named argument.
    val context: Context = LocalContext.current
    Column(
        Modifier
            .background(color = MambaTheme.colors.background.page)
            .padding(horizontal = 24.dp),
        Arrangement.Top,
        Alignment.Start,
    ) {
        // The first branch on type fills the header above the image.
        when (type) {
            is ScreenType.MoreSwipesNeeded -> {
                Spacer(modifier = Modifier.height(48.dp))
                val progress = remember(type.swipeMade, type.swipeWant) {
                    // Percent of the target already swiped, rounded: 7 made of 20 wanted gives 35.
                    // The remember is keyed on both counts, so a new count with the same screen
                    // recomputes the value. A zero swipeWant makes the division give Infinity or NaN, and
                    // roundToInt throws on NaN.
                    ProgressState(((type.swipeMade.toDouble() / type.swipeWant) * 100).roundToInt())
                }
                ProgressSinus(
                    state = progress, modifier = Modifier
                        .height(10.dp)
                        .fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Holds the swipes still needed rather than those done: 20 wanted and 7 made give
                // 13.
                val swiped = type.swipeWant - type.swipeMade
                // The ICU pattern's "swiped" argument gets that count. The formatted phrase is
                // embedded in the full sentence and then searched for in it, so the same string
                // must be used in both places.
                val highlightedText = context.resources.formatIcu(
                    R.string.events_make_more_swipes_highlighted_text,
                    "swiped" to swiped
                )
                val textStyle = SpanStyle(
                    color = MambaTheme.colors.accent.primary
                )
                // The phrase is passed as a format argument, so it appears verbatim in text, which
                // is what lets indexOf locate it below.
                val text = stringResource(R.string.events_make_more_swipes_text, highlightedText)
                val annotatedString = with(AnnotatedString.Builder(text)) {
                    // indexOf returns the first match, so if the sentence contains the same phrase
                    // earlier, that earlier copy is the one coloured.
                    val start = text.indexOf(highlightedText)
                    // A match at index 0 is highlighted too, so the phrase gets the accent colour
                    // when the sentence starts with it; -1 means it was not found.
                    if (start >= 0) {
                        addStyle(
                            style = textStyle,
                            start = start,
                            end = start + highlightedText.length
                        )
                    }
                    toAnnotatedString()
                }
                Text(
                    text = annotatedString,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = MambaTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    style = Typography.bodyMedium
                )
            }

            is ScreenType.SwipesTargetMet -> {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.events_make_more_swipes_now_you_can_see_profiles),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = MambaTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    style = Typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The deadline is compared with System.currentTimeMillis, so it is in epoch
                // milliseconds.
                Timer(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    countDownUntil = type.startCountDownUntil
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The image sits between the two branches and appears in both states.
        Image(
            painter = painterResource(R.drawable.promo_flamingo_hidden),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(width = 200.dp)
        )
        // The second branch on type picks the buttons, which keeps them matched to the header
        // chosen above.
        when (type) {
            is ScreenType.MoreSwipesNeeded -> {
                Spacer(modifier = Modifier.height(16.dp))
                // openEncounters(action) runs during composition and returns a fresh lambda on
                // each recomposition.
                primaryAccentButton(
                    onClick = openEncounters(action),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    size = ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize.LARGE,
                    text = stringResource(R.string.events_open_encounters),
                    icon = R.drawable.ic_bottom_nav_encounters
                )
                Spacer(modifier = Modifier.height(12.dp))
                SecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(R.string.events_buy_vip),
                    size = ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize.LARGE,
                    colors = SecondaryButtonColors.accent(),
                    iconRes = R.drawable.ic_crown_24dp,
                    onClick = onBuyVip(action)
                )
            }

            is ScreenType.SwipesTargetMet -> {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.events_make_more_swipes_want_to_see_them_always),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = MambaTheme.colors.text.primary,
                    style = Typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(16.dp))
                primaryAccentButton(
                    onClick = onBuyVipTargetMet(action),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    size = ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize.LARGE,
                    text = stringResource(R.string.events_buy_vip),
                    icon = R.drawable.ic_crown_24dp
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * The three factories below each wrap the callback in a lambda. onBuyVip and onBuyVipTargetMet
 * both send BUY_VIP, so the receiver cannot tell which of the two VIP buttons was pressed.
 */
private fun openEncounters(action: (MakeMoreSwipesDialogFragment.Action) -> Unit): () -> Unit = {
    action.invoke(MakeMoreSwipesDialogFragment.Action.OPEN_ENCOUNTERS)
}

private fun onBuyVip(action: (MakeMoreSwipesDialogFragment.Action) -> Unit): () -> Unit = {
    action.invoke(MakeMoreSwipesDialogFragment.Action.BUY_VIP)
}

private fun onBuyVipTargetMet(action: (MakeMoreSwipesDialogFragment.Action) -> Unit): () -> Unit = {
    action.invoke(MakeMoreSwipesDialogFragment.Action.BUY_VIP)
}

@Composable
private fun Timer(
    modifier: Modifier = Modifier,
    countDownUntil: Long
) {
    // The state starts empty, so the Text shows nothing until the effect's first pass sets it. The
    // state is remembered without a key and survives recomposition.
    var timerFormat by remember { mutableStateOf("") }
    Text(
        text = timerFormat,
        modifier = modifier,
        color = MambaTheme.colors.accent.primary,
        textAlign = TextAlign.Center,
        style = Typography.bodyMedium
    )
    // Because the effect is keyed on countDownUntil, a new deadline cancels the running loop and
    // starts a new one. Leaving composition cancels it too, with delay being where cancellation
    // takes effect.
    LaunchedEffect(key1 = countDownUntil) {
        while (true) {
            // Clamping at zero sends an overdue deadline into the zero branch instead of producing
            // negative fields.
            val diff = (countDownUntil - System.currentTimeMillis()).coerceAtLeast(0)
            // On reaching zero the loop writes "00:00:00" and stops, also when the deadline had
            // already passed.
            if (diff == 0L) {
                timerFormat = "00:00:00"
                break
            }
            // Hours are not wrapped at 24, so 30 hours left shows as "30:…". Minutes and seconds
            // are taken modulo 60. For example, 3,723,000 ms gives 1 hour, 62 % 60 = 2 minutes and
            // 3723 % 60 = 3 seconds, shown as "01:02:03".
            val hours = TimeUnit.MILLISECONDS.toHours(diff).toInt()
            val minutes =
                (TimeUnit.MILLISECONDS.toMinutes(diff) % TimeUnit.HOURS.toMinutes(1)).toInt()
            val seconds =
                (TimeUnit.MILLISECONDS.toSeconds(diff) % TimeUnit.MINUTES.toSeconds(1)).toInt()
            // Each field is zero-padded to at least two digits, which keeps the width steady while
            // the value counts down.
            val format: String = java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds)
            timerFormat = format
            // The remaining time is recomputed from the clock on every pass, so any lateness in
            // the one-second delay does not build up in the shown value.
            delay(1000)
        }
    }
}
