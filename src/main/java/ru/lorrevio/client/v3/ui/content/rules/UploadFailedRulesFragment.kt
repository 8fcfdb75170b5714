/*
 * Hosts UploadFailedRulesScreen in a fragment whose view is a ComposeView, and closes the fragment
 * when the screen's button is pressed. The nested Route lets navigation open it by URI with no
 * arguments, using ClearTop navigation under the fragment's own tag.
 */
package ru.lorrevio.client.v3.ui.content.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class UploadFailedRulesFragment : MvpFragment() {

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        // The screen's only callback is bound to closeFragment, so pressing its button dismisses
        // this fragment.
        UploadFailedRulesScreen(
            onCompleteClick = ::closeFragment
        )
    }

    /**
     * Навигация к [UploadFailedRulesFragment]
     */
    class Route : FragmentIntentRoute() {

        override val uri: NavigationUri
            get() = NavigationUri.UploadFailedPhotoRules
        override val arguments: Nothing?
            get() = null
        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.uploadFailedRulesFragmentTag)

        /**
         * Builds a new fragment each time the route is followed, with no arguments set on it.
         */
        override fun createFragment(): UploadFailedRulesFragment {
            return UploadFailedRulesFragment()
        }
    }
}
