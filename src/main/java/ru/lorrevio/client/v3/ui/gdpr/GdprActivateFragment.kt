/*
 * Hosts the consent screen in a Compose view and wires it to a view model. The agree action hands
 * the consent text to the view model, and cancel navigates to the reject route. The view model's
 * isLoading state drives the agree button's progress. Its error event shows a network error
 * notice, and its success event posts the gdprActivate result and navigates back. The nested Route
 * builds this fragment with ClearTop navigation and no arguments.
 */
package ru.lorrevio.client.v3.ui.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import javax.inject.Inject

class GdprActivateFragment : MvpFragment() {

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Resolved lazily on first access, which comes from the composed content or from
     * setupUserEvents, both after the fragment is attached.
     */
    private val viewModel by lazy { createViewModel() }

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeViewDefault {
            // Disabled handler: back presses are not intercepted here
            BackHandler(enabled = false) {}
            GdprActivateScreen(
                agreeInProgress = viewModel.isLoading.collectAsState(),
                onAgreeClick = ::onAgreeClick,
                onCancelClick = ::openRejectScreen
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUserEvents()
    }

    private fun createViewModel(): GdprActivateViewModel {
        return extractViewModel(GdprActivateViewModel::class.java)
    }

    /**
     * Receives the formatted consent sentence from the screen and passes it to the view model
     * unchanged.
     */
    private fun onAgreeClick(agreeLexeme: String) {
        viewModel.onAgreeClick(agreeLexeme)
    }

    private fun openRejectScreen() {
        // When navigationRouter is null, the tap does nothing.
        navigationRouter?.navigateTo(GdprRejectFragment.Route(false))
    }

    private fun setupUserEvents() {
        // Observers are bound to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed and are registered again each time a view is created.
        viewModel.errorEvent.observe(viewLifecycleOwner) { showNotice() }
        viewModel.successEvent.observe(viewLifecycleOwner) { finishWithResult() }
    }
    
    private fun showNotice() = noticeInteractor.showNetworkErrorLight(requireActivity())

    /**
     * The result carries an empty bundle, so only the result code has meaning. It is posted before
     * goBack.
     */
    private fun finishWithResult() {
        sendFragmentResult(FragmentResultCode.gdprActivate, bundleOf())
        navigationRouter?.goBack()
    }

    companion object {
        fun newInstance(): GdprActivateFragment = GdprActivateFragment()
    }

    class Route : FragmentIntentSupportRoute() {

        override val uri: NavigationUri.GdprActivate
            get() = NavigationUri.GdprActivate

        /**
         * ClearTop is keyed by FragmentTag.fragmentTag.
         */
        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.fragmentTag)

        /**
         * The route passes no arguments, which matches newInstance and createFragment building the
         * fragment without a bundle.
         */
        override val arguments: Nothing?
            get() = null

        override fun createFragment(): GdprActivateFragment = GdprActivateFragment()
    }
}
