/*
 * Opens a web page in a Compose screen under a titled toolbar. Route carries the title and URL
 * into the fragment's arguments and navigates with ClearTop under FragmentTag.webView.
 * onCreateView reads them back and hands them to WebViewScreen, which shows the page with a
 * full-size loader over it until loading finishes.
 */
package ru.lorrevio.client.v3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.WebViewContent
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

internal class WebViewFragment : MvpFragment() {

    class Route(
        private val title: String,
        private val url: String
    ) : FragmentRoute() {
        override fun createFragment(): WebViewFragment {
            return WebViewFragment()
        }

        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.webView)

        /**
         * Being a getter, it builds a new bundle from title and url each time it is read.
         */
        override val arguments: Bundle
            get() = bundleOf(
                KEY_ACTIVITY_TITLE to title,
                KEY_ACTIVITY_URL to url
            )
    }

    companion object {
        const val KEY_ACTIVITY_TITLE = "arg_activity_title"
        const val KEY_ACTIVITY_URL = "arg_activity_url"
    }

    override fun isEdgeToEdgeEnabled() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return composeView {
            // requireArguments throws if the fragment was created without a bundle; a missing
            // title or URL becomes an empty string.
            val arguments = requireArguments()
            val title = arguments.getString(KEY_ACTIVITY_TITLE).orEmpty()
            val url = arguments.getString(KEY_ACTIVITY_URL).orEmpty()
            WebViewScreen(title, url)
        }
    }

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()
}

/**
 * The toolbar state is remembered inside topBar, and the padding that Scaffold passes to content
 * keeps the page clear of the top bar.
 */
@Composable
fun WebViewScreen(
    title: String,
    url: String,
) {
    Scaffold(
        containerColor = MambaTheme.colors.background.page,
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
