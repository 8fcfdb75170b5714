/*
 * Draws a full-screen popup as one vertical column: a toolbar at the top, then an optional image,
 * title and description centred between two flexible spacers, and a wide action button at the
 * bottom. All content comes from a PopupScreenState, and any null resource id in it leaves the
 * matching element out. The only behaviour passed in is the button's click callback, so the screen
 * keeps no state of its own beyond the remembered toolbar state.
 */
package ru.lorrevio.client.v3.ui.popup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun PopupScreen(viewState: PopupScreenState, onMainBtnClick: () -> Unit) {
    // The background is applied before safeDrawingPadding, so the colour fills the area behind the
    // system bars while the children stay inside the safe area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MambaTheme.colors.background.primary)
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(state = rememberToolbarState())
        // This spacer and the weighted one further down share the leftover height equally: with
        // 800dp of free height and 500dp of content, each gets 150dp, which keeps the middle block
        // vertically centred and pushes the button to the bottom.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // The image centres itself because the column aligns its children to the start.
        viewState.imageRes?.let { res ->
            Image(
                painter = painterResource(id = res),
                contentDescription = null,
                modifier = Modifier
                    .size(200.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
        // The fixed gaps are drawn even when the element before or after them is null, so the
        // spacing does not change.
        Spacer(modifier = Modifier.height(32.dp))
        viewState.titleRes?.let { res ->
            BasicText(
                text = stringResource(id = res),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                style = Typography.subheading.copy(
                    color = MambaTheme.colors.text.primary,
                    textAlign = TextAlign.Center
                )
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        viewState.descriptionRes?.let { res ->
            BasicText(
                text = stringResource(id = res),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                style = Typography.bodySmall.copy(
                    color = MambaTheme.colors.text.primary,
                    textAlign = TextAlign.Center
                )
            )
        }
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // The button is always enabled, and its text is the only resource id the state must
        // provide.
        primaryAccentButton(
            onClick = {
                onMainBtnClick.invoke()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            size = ComponentSize.LARGE,
            text = stringResource(id = viewState.mainBtnTextRes),
            enabled = true
        )
    }
}
