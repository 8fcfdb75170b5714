/*
 * Draws the restore success screen inside a caller's Column: a close-style toolbar, a looping bird
 * animation, a title, a subtitle naming where the password went, and a full-width agree button.
 * The restore method is derived from the login text. Together with the flag, it picks the title
 * and subtitle strings. The tap is handed back through onAgreeClick.
 */
package ru.lorrevio.client.v3.ui.restore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.BidiFormatter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

/**
 * Extends ColumnScope so weight and align work; it must be called inside a Column, as the fragment
 * does.
 */
@Composable
fun ColumnScope.RestorePasswordSuccessScreen(
    login: String,
    useOnboardingDesign: Boolean,
    onAgreeClick: () -> Unit,
) {
    Toolbar(
        state = rememberToolbarState(
            showAsClose = true
        )
    )
    // The composition loads asynchronously, so the animation draws nothing until the asset is
    // ready.
    val lottieComposition by rememberLottieComposition(
        LottieCompositionSpec.Asset("lottie/bird_flying.lottie")
    )

    // Weights 2 and 3 split the free height: with 500 px free, 200 px go above the animation and
    // 300 px below the subtitle, so the block sits a little above centre.
    Spacer(Modifier.weight(2f))

    LottieAnimation(
        composition = lottieComposition,
        modifier = Modifier
            .size(200.dp)
            .align(Alignment.CenterHorizontally),
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.FillHeight
    )

    val method = remember {
        if (login.contains("@")) {
            RestorePasswordMethod.EMAIL
        } else {
            RestorePasswordMethod.PHONE
        }
    }

    val context = LocalContext.current
    // Also remembered without a key, so the title stays fixed for this composition even if the
    // flag changes.
    val title = remember {
        if (useOnboardingDesign) {
            context.getString(R.string.approvement)
        } else {
            context.getString(R.string.we_send_password)
        }
    }
    // Keyed on login only; for a phone the flag is ignored and the same string is used either way.
    val subtitle = remember(
        key1 = login,
        calculation = {
            when (method) {
                RestorePasswordMethod.EMAIL -> {
                    if (useOnboardingDesign) {
                        context.getString(R.string.we_send_you_link_for_change_password_on_email, login)
                    } else {
                        context.getString(R.string.check_your_adress_and_remember, login)
                    }
                }
                RestorePasswordMethod.PHONE -> {
                    context.getString(
                        R.string.check_you_number_and_remember,
                        BidiFormatter.getInstance().unicodeWrap(
                            login.replace(" ", "\u00A0" /*&nbsp;*/)
                        )
                    )
                }
            }
        }
    )

    Spacer(Modifier.height(32.dp))
    Text(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        text = title,
        color = MambaTheme.colors.text.primary,
        textAlign = TextAlign.Center,
        style = Typography.subheading
    )
    Spacer(Modifier.height(16.dp))
    Text(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        text = subtitle,
        color = MambaTheme.colors.text.primary,
        textAlign = TextAlign.Center,
        style = Typography.bodySmall
    )
    Spacer(Modifier.weight(3f))

    // Always enabled, so each tap calls onAgreeClick with no guard against repeated taps.
    primaryAccentButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        text = stringResource(id = R.string.button_agree),
        size = ComponentSize.LARGE,
        enabled = true,
        onClick = { onAgreeClick() }
    )
}
