/*
 * Shows a Compose screen for choosing the user's own tags, driven by OwnTagsChooseViewModel. The
 * view draws screenState and searchQuery and sends UI events to handleUiEvent. It also reacts to
 * one-off events: a successful save returns the tags to the caller as a fragment result and goes
 * back, an error shows a network notice, and an overflow shows a tag-limit notice. The nested
 * Route opens this fragment with clear-top navigation keyed by its fragment tag.
 */
package ru.lorrevio.client.v3.ui.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ToastBarIcon
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.tags.compose.OwnTagsChooseScreen
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.DefaultNotification

class OwnTagsChooseFragment : MvpFragment() {

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()
    /**
     * Created on first access, so the view model is only looked up when the Compose content first
     * reads it.
     */
    val viewModel: OwnTagsChooseViewModel by lazy {
        extractViewModel(OwnTagsChooseViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return composeView {
            val state by viewModel.screenState.collectAsState()
            // Kept as a State rather than unwrapped with by, so OwnTagsChooseScreen receives the
            // State object itself.
            val query = viewModel.searchQuery.collectAsState()

            OwnTagsChooseScreen(
                state = state,
                searchInput = query,
                onEvent = viewModel::handleUiEvent,
            )

            // Resolved while composing, so the tint can be passed to showTagsOverflowNotice, which
            // is an ordinary non-composable function.
            val iconTint = MambaTheme.colors.accent.primary
            // One-off events coming from the view model
            viewModel.events.handleEvent { event ->
                when (event) {
                    is OwnTagsChooseViewModel.Event.SuccessSave -> {
                        // The result is sent before goBack so the caller receives the chosen tags;
                        // the list is copied into an ArrayList to store it in the bundle.
                        sendFragmentResult(FragmentResultCode.ownTagsChoose, Bundle().apply {
                            CommonFragmentBundle.setTags(this, ArrayList(event.tags))
                        })
                        navigationRouter?.goBack()
                    }
                    // requireActivity throws if the fragment is detached, unlike
                    // showTagsOverflowNotice, which returns quietly in that case.
                    OwnTagsChooseViewModel.Event.Error -> noticeInteractor.showNetworkErrorLight(requireActivity())
                    OwnTagsChooseViewModel.Event.ShowTagsOverflowNotice -> {
                        showTagsOverflowNotice(iconTint)
                    }
                }
            }
        }
    }

    override fun isEdgeToEdgeEnabled() = true

    fun showTagsOverflowNotice(tint: Color) {
        // Returns without showing a notice when the fragment has no activity attached.
        val activity = this.activity ?: return
        noticeInteractor.showNoticeWithListener(
            activity,
            DefaultNotification(
                title = getString(R.string.max_interests_toast_title),
                icon = ToastBarIcon.IconRes(
                    iconRes = R.drawable.ic_hashtag,
                    tint = tint,
                ),
            ),
        )
    }

    class Route : FragmentRoute() {

        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.ownTagsChoose)

        override fun createFragment() = OwnTagsChooseFragment()

        override val arguments: Bundle?
            get() = null
    }

}
