/*
 * Shows a form where the user types a story into a text area and then either shares it or skips.
 * The composables hold no state of their own: every edit goes out through onValueChanged, and the
 * caller must pass back a new Content state with the updated storyText for the text to appear.
 * WriteLoveStoryScreen picks what to show from the state, and Content adds its children straight
 * into that screen's Column so that a weighted spacer can push the buttons to the bottom.
 */
package ru.lorrevio.client.v3.ui.delete_profile.love_story

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputFieldSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.TextArea

@Composable
fun WriteLoveStoryScreen(
    state: WriteLoveStoryViewModel.State,
    onValueChanged: (String) -> Unit,
    onShareClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The Scaffold's inner padding goes on the Column below so that the content starts under the
    // plain Text used as the top bar.
    Scaffold(
        topBar = {
            Text(
                text = stringResource(id = R.string.settings_delete_anketa_love_story_title_1),
                color = MambaTheme.colors.text.primary
            )
        },
        containerColor = MambaTheme.colors.background.page
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A Content state shows the form with the current text, and Loading replaces the whole
            // form with a full-size loader.
            when (state) {
                is WriteLoveStoryViewModel.State.Content -> {
                    Content(
                        scope = this,
                        content = state,
                        onValueChanged = onValueChanged,
                        onShareClick = onShareClick,
                        onCancelClick = onCancelClick
                    )
                }

                WriteLoveStoryViewModel.State.Loading -> {
                    FullsizeBirdLoader()
                }
            }
        }
    }
}

/**
 * Content takes the parent's ColumnScope as a parameter, so it must be called from inside a
 * Column, as WriteLoveStoryScreen does.
 */
@Composable
fun Content(
    scope: ColumnScope,
    content: WriteLoveStoryViewModel.State.Content,
    onValueChanged: (String) -> Unit,
    onShareClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Using apply on the scope gives access to ColumnScope's weight modifier for the Spacer, and
    // every child here is laid out in the parent Column.
    scope.apply {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(R.string.settings_delete_anketa_love_story_desc),
                style = Typography.bodySmall,
                color = MambaTheme.colors.text.primary,
            )
            // The field grows between 108 and 286 dp and is limited to 1000 characters. The Done
            // action hides the keyboard, and the call is skipped when no keyboard controller is
            // available.
            TextArea(
                modifier = Modifier.padding(top = 24.dp),
                value = content.storyText,
                onValueChanged = onValueChanged,
                size = InputFieldSize.Custom(multilineMinHeight = 108.dp, multilineMaxHeight = 286.dp),
                hint = stringResource(R.string.settings_delete_anketa_love_story_text_hint),
                maxLength = 1000,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                )
            )
        }
        // The weighted spacer takes the height left in the parent Column, so the button block sits
        // at the bottom of the screen.
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sharing is allowed only once the story has more than three characters
            val isShareEnabled by remember(content.storyText) {
                // Because remember is keyed on storyText, the derived state is rebuilt on each
                // edit. For example, "abc" (length 3) keeps sharing disabled, and "abcd" (length
                // 4) enables it.
                derivedStateOf { content.storyText.length > 3 }
            }
            // onShareClick carries no text, so the handler has to read the story from its own
            // state. btnLoading puts the button into its loading look.
            primaryAccentButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                size = ComponentSize.LARGE,
                text = stringResource(R.string.settings_delete_anketa_love_story_share_txt),
                onClick = onShareClick,
                enabled = isShareEnabled,
                isLoading = content.btnLoading
            )
            Spacer(modifier = Modifier.height(12.dp))
            // This button gets no enabled or loading argument, so it does not depend on storyText
            // or btnLoading.
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                size = ComponentSize.LARGE,
                text = stringResource(R.string.settings_delete_anketa_love_story_skip_txt),
                colors = SecondaryButtonColors.accent(),
                onClick = onCancelClick
            )
        }
    }
}
