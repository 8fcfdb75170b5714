/*
 * Shows the match screen in Compose. Route packs two image strings and a title string resource
 * into the fragment arguments, and MatchContent reads them back to render EncountersMatchScreen.
 * Either button reports the choice to the caller and closes the fragment. The result goes out
 * under FragmentResultCode.encountersMatch, and its chatButtonClicked flag is true for the chat
 * button and false for not now.
 */
package ru.lorrevio.client.v3.ui.encounters

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Boolean
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult

class EncountersMatchFragment : MvpFragment() {

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * The same three values feed both the argument bundle and the navigation URI.
     */
    class Route(
        private val initiatorImage: String?,
        private val matcherImage: String?,
        @StringRes private val title: Int
    ) : FragmentIntentRoute() {

        override val arguments: Bundle get() =
            Bundle().apply {
                // These keys must match the ones MatchContent reads: the initiator image goes
                // under ARG_NAME and the matcher image goes under ARG_AGE.
                putString(ARG_NAME, initiatorImage)
                putString(ARG_AGE, matcherImage)
                putInt(ARG_TITLE_RES, title)
            }

        override val uri: NavigationUri.EncountersMatch
            get() = NavigationUri.EncountersMatch(initiatorImage, matcherImage, title)

        override fun createFragment(): EncountersMatchFragment = EncountersMatchFragment()
    }

    @Composable
    private fun ThemedMatchContent() {
        MambaTheme {
            MatchContent()
        }
    }

    @Composable
    private fun MatchContent() {
        // The ARG_NAME value is shown as the first photo and the ARG_AGE value as the second, in
        // the same order Route wrote them.
        val matcherImageUrl = arguments?.getString(ARG_NAME)
        val matcherName = arguments?.getString(ARG_AGE)
        // The fallback title applies only when the fragment has no arguments bundle at all.
        val titleRes = arguments?.getInt(ARG_TITLE_RES) ?: R.string.encounters_match_title_random_1
        EncountersMatchScreen(
            firstPhotoUrl = matcherImageUrl,
            secondPhotoUrl = matcherName,
            messageRes = titleRes,
            onChatClick = { sendResult(true) },
            onNotNowClick = { sendResult(false) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // Disposes the composition once the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Transparent, so whatever lies beneath the fragment stays visible around the composed
            // screen.
            setBackgroundColor(Color.TRANSPARENT)
            setContent { ThemedMatchContent() }
        }
    }

    private fun sendResult(isChatClicked: Boolean) {

        // The result is set before the back stack is popped so that it is already posted as the
        // fragment leaves, and both buttons close the screen this way.
        setFragmentResult(
            FragmentResultCode.encountersMatch,
            Bundle().apply {
                with(BundleResult) {
                    chatButtonClicked = isChatClicked
                }
            }
        )
        parentFragmentManager.popBackStack()
    }

    /**
     * Typed, nullable accessor for the chat flag on a result bundle, which callers bring into
     * scope with with(BundleResult).
     */
    object BundleResult {
        var Bundle.chatButtonClicked: Boolean? by BundleExtra.Boolean()
    }

    companion object {
        private const val ARG_NAME = "ARG_NAME"
        private const val ARG_AGE = "ARG_AGE"
        private const val ARG_TITLE_RES = "ARG_TITLE_RES"
    }
}
