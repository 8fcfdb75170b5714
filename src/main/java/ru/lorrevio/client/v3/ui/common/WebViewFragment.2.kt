package ru.lorrevio.client.v3.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.WebViewContent
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

/**
 * Shows a web page under a titled toolbar, with a full-size loader covering it until the page
 * reports that it has loaded.
 */
@Composable
fun WebViewScreen(
    title: String,
    url: String,
) {
    // Scaffold padding is applied to the web content, so the page starts below the toolbar and not
    // behind it.
    Scaffold(
        containerColor = MambaTheme.getColors().background.screen,
        topBar = {
            val state = rememberToolbarState()
            ToolbarWithTitle(state, title)
        },
        content = { paddingValues ->
            // The loader stays on top of the page until the web content reports it has loaded
            var isLoading by remember { mutableStateOf(true) }
            val modifier = Modifier.padding(paddingValues)
            WebViewContent(url, modifier, false) { isLoading = false }
            if (isLoading) FullsizeBirdLoader()
        },
    )
}
