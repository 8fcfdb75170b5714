/*
 * Hosts the completion screen in a fragment. onCreateView returns a ComposeView that renders
 * DeleteAnketaCompleteScreen, and a button press calls the view model with the fragment itself as
 * the start point. The nested Route creates the fragment with no arguments and a ClearTop
 * navigation type keyed by its fragment tag.
 */
package ru.lorrevio.client.v3.ui.delete_profile.completed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import javax.inject.Inject
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class DeleteAnketaCompleteFragment : MvpFragment() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Only the click lambda reads this, so extractViewModel first runs when the user presses the
     * button, not when the view is created.
     */
    private val viewModel by lazy {
        extractViewModel(DeleteAnketaCompleteViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        DeleteAnketaCompleteScreen(
            onCompleteClick = { viewModel.onCompleteClick(this) },
        )
    }

    class Route : FragmentRoute() {

        override val navigationType: NavigationType.ClearTop = NavigationType.ClearTop(FragmentTag.DELETE_ANKETA_COMPLETE)

        override val arguments: Nothing?
            get() = null

        override fun createFragment(): DeleteAnketaCompleteFragment {
            return DeleteAnketaCompleteFragment()
        }
    }
}
