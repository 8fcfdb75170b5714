package ru.lorrevio.client.v3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

internal class WebViewFragment : MvpFragment() {

    class Route(
        private val title: String,
        private val url: String
    ) : FragmentRoute() {
        override fun createFragment(): WebViewFragment {
            return WebViewFragment()
        }

        /**
         * ClearTop under the web view tag, so opening another page replaces the existing one
         * instead of stacking a second copy.
         */
        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.webView)

        /**
         * A new bundle is built on every access from the title and url given to the route.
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
            // requireArguments throws if the fragment was created without a bundle. A missing
            // title or url becomes an empty string.
            val arguments = requireArguments()
            val title = arguments.getString(KEY_ACTIVITY_TITLE).orEmpty()
            val url = arguments.getString(KEY_ACTIVITY_URL).orEmpty()
            showWebViewScreen(title, url)
        }
    }

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()
}
