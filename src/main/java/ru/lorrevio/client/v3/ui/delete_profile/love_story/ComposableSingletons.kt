/*
 * Holds composable lambdas stored once as object properties rather than rebuilt at each call site.
 * One draws the love story toolbar title, and the rest feed sample screens with fixed state and
 * empty callbacks. The last one passes the title lambda to Toolbar as its content.
 */
package ru.lorrevio.client.v3.ui.delete_profile.love_story

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarState

@Suppress("FunctionName")
internal object ComposableSingletons {
    @Suppress("LambdaUnused")
    val toolbarTitle: @Composable BoxScope.() -> Unit = @Composable {
        // The title fills the width and centers inside the toolbar box; it is limited to one line
        // and cut with an ellipsis, so long text never grows the bar's height.
        Text(
            text = stringResource(id = R.string.settings_delete_anketa_love_story_title),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            color = MambaTheme.colors.text.primary,
            style = Typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
    }

    @Suppress("LambdaUnused")
    val contentPreview: @Composable () -> Unit = @Composable {
        // Content() is built from its default arguments, and the callbacks do nothing, so this
        // screen ignores input.
        WriteLoveStoryScreen(
            state = WriteLoveStoryViewModel.State.Content(),
            onValueChanged = {},
            onShareClick = {},
            onCancelClick = {}
        )
    }

    @Suppress("LambdaUnused")
    val loadingPreview: @Composable () -> Unit = @Composable {
        // Loading is a singleton state and takes no arguments.
        WriteLoveStoryScreen(
            state = WriteLoveStoryViewModel.State.Loading,
            onValueChanged = {},
            onShareClick = {},
            onCancelClick = {}
        )
    }

    @Suppress("LambdaUnused")
    val toolbarPreview: @Composable () -> Unit = @Composable {
        // Passes toolbarTitle as the slot content, so this shows the same centered, single-line
        // title.
        Toolbar(
            state = ToolbarState(true, false),
            content = toolbarTitle
        )
    }
}
