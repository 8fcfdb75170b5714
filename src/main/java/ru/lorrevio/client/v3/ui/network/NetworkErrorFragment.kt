/*
 * Shows a full-screen network error and returns to the previous screen once connectivity is
 * confirmed. Route packs the error type into the fragment arguments. onCreate hands that type to
 * the view model. The Compose view renders the checking flag and forwards retry clicks, and
 * onViewCreated turns the view model's retry event into a back navigation. The view model must be
 * bound in onCreate before any view callback runs, because both retryCheck and the live data
 * wiring depend on the bound type.
 */
package ru.lorrevio.client.v3.ui.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class NetworkErrorFragment : MvpFragment() {
    private val viewModel by lazy { extractViewModel(NetworkErrorViewModel::class.java) }

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold the type written by Route.arguments; the non-null assertion
        // throws if they do not.
        viewModel.bindErrorType(CommonFragmentBundle.instance.getNetworkErrorType(requireArguments())!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeViewDefault {
        // Back press is consumed and ignored on this screen
        BackHandler { }

        val isCheckingNetwork = viewModel.checkingNetwork.collectAsState()

        NetworkErrorScreen(
            isCheckingNetwork = isCheckingNetwork,
            onRetryCheckClick = {
                viewModel.retryCheck()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view lifecycle, so the event is delivered only while the view exists;
        // if navigationRouter is null, the event is dropped.
        viewModel.retryEvents.observe(viewLifecycleOwner) { navigationRouter?.goBack() }
    }

    class Route(val errorType: NetworkErrorType) : FragmentIntentSupportRoute() {
        override val arguments: Bundle
            get() = Bundle().apply {
                // A new Bundle is built on each read of arguments.
                CommonFragmentBundle.instance.setNetworkErrorType(this, errorType)
            }
        override val uri: NavigationUri.NetworkError
            get() = NavigationUri.NetworkError(errorType)
        override val navigationType: NavigationType.ClearTop = NavigationType.ClearTop(
            FragmentTag.instance.clearTopTag
        )

        override fun createFragment(): NetworkErrorFragment = NetworkErrorFragment()
    }
}
