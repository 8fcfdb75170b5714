/*
 * Draws the confirmation screen for declining GDPR consent: a toolbar, a centred title, the reject
 * text from the view model state, and two stacked buttons at the bottom. It holds no logic of its
 * own. The only value it reads from the state is rejectLexeme, and the two lambdas pass cancel and
 * delete clicks back to the caller.
 */
package ru.lorrevio.client.v3.ui.gdpr

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun GdprRejectScreen(
    state: GdprRejectViewModel.GdprRejectState,
    onRejectClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // With safeDrawing insets, paddingValues covers the toolbar plus system bars and cutouts.
    // Applying it to the Column keeps the content out from under them.
    Scaffold(
        topBar = {
            Toolbar(
                state = rememberToolbarState()
            )
        },
        containerColor = MambaTheme.colors.background.primary,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // This spacer and the weighted one after the lexeme split the leftover height equally.
            // That centres the title and text vertically in the space above the buttons, which
            // stay at the bottom.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                text = stringResource(id = R.string.gdpr_anketa_delete_title),
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = Typography.subheading,
            )
            Spacer(modifier = Modifier.size(16.dp))
            // The lexeme is left-aligned body text, unlike the centred title. It is an empty
            // string until applyAgreement has filled the state.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                text = state.rejectLexeme,
                color = MambaTheme.colors.text.primary,
                style = Typography.bodySmall
            )
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // This fixed gap stays even when long text leaves the weighted spacers no height, so
            // the text never touches the cancel button.
            Spacer(modifier = Modifier.size(16.dp))
            // Cancel is the prominent accent button and deletion is the secondary one. Its enabled
            // flag is fixed to true.
            primaryAccentButton(
                onClick = onCancelClick,
                size = ComponentSize.LARGE,
                text = stringResource(id = R.string.gdpr_anketa_delete_cancel),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                enabled = true
            )
            Spacer(modifier = Modifier.size(12.dp))
            // Deletion goes only through onRejectClick. The caller decides whether a password step
            // or a direct request follows.
            SecondaryButton(
                text = stringResource(id = R.string.button_delete),
                size = ComponentSize.LARGE,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = onRejectClick
            )
            // Bottom margin below the last button, inside the safe-drawing padding.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
