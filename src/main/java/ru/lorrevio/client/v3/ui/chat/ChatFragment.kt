/*
 * Builds the chat from two parts stacked in a vertical LinearLayout: a Compose area running
 * ChatScreen, and a container holding ChatMessagePanelFragment. The activity-scoped view model
 * receives the fragment arguments once through ChatEvent.SetParams and takes every screen event
 * through dispatchEvent. Its listState and toolbarState feed the composition. Its side effects
 * come back to handleSideEffect, which opens screens through Navigator, hides the keyboard,
 * finishes the activity or shows a network error. ChatEvent.OnClose is sent only when the activity
 * is finishing.
 */
package ru.lorrevio.client.v3.ui.chat

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.android.SystemCalls
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter
import ru.lorrevio.client.v3.ui.chat.message.ChatMessagePanelFragment
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.sharing.SharedContactResources
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * The chat with one recipient: the message list and the toolbar of [ChatScreen], driven by the
 * activity's [ChatScreenViewModel]. The fragment passes the screen's events to the view model and
 * carries out its side effects.
 */
class ChatFragment : MvpFragment() {

    @Inject
    lateinit var scopes: Scopes

    @Inject
    lateinit var systemCalls: SystemCalls

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var bottomSheetInteractor: ChatBottomSheetInteractor

    @Inject
    lateinit var accountGateway: IAccountGateway

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var sharedContactsResources: SharedContactResources

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var sessionSettingsGateway: ISessionSettingsGateway

    @Inject
    lateinit var photoUploadPresenter: PhotoUploadAbTestPresenter

    /**
     * Shared with the activity, which sends it the results of the notices it opens.
     */
    private val viewModel: ChatScreenViewModel by lazy {
        // With VMScope.ACTIVITY the instance outlives a recreation of this fragment, which is why
        // onCreate sends SetParams only on the first creation.
        getViewModel(ChatScreenViewModel::class.java, VMScope.ACTIVITY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Options are set once per fragment; a recreated fragment keeps the view model's state.
        if (savedInstanceState == null) {
            // arguments is null when the fragment was not built by newInstance, and SetParams then
            // carries null.
            viewModel.dispatchEvent(ChatEvent.SetParams(arguments))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireActivity()).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 lets the Compose area take whatever height remains after the
            // panel below is measured at its content height.
            addView(ComposeView(requireActivity()).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setBackgroundColor(Color.TRANSPARENT)
                setContent {
                    // Always uses the light theme, whatever theme the app is using.
                    MambaTheme(MambaThemeType.LIGHT) {
                        ThemedContent()
                    }
                }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            // The message panel under the list (the chat screen's message_panel container).
            addView(FragmentContainerView(requireActivity()).apply { id = R.id.message_panel },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the panel by itself, so it is added
        // only when the container is empty; otherwise a second copy would appear.
        if (childFragmentManager.findFragmentById(R.id.message_panel) == null) {
            childFragmentManager.beginTransaction().add(R.id.message_panel, ChatMessagePanelFragment()).commit()
        }
    }

    @Composable
    private fun ThemedContent() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
        // resumes when it returns.
        val listState by viewModel.listState.collectAsStateWithLifecycle()
        val toolbarState by viewModel.toolbarState.collectAsStateWithLifecycle()
        ChatScreen(
            listState = listState,
            toolbarState = toolbarState,
            onEvent = viewModel::dispatchEvent
        )
        // Keyed on Unit, so it starts once per composition and collects side effects until the
        // composition is disposed with the view.
        LaunchedEffect(Unit) {
            viewModel.sideEffects.collect { handleSideEffect(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // The chat closes when its activity finishes; a pause alone keeps it open.
        if (activity?.isFinishing == true) {
            viewModel.dispatchEvent(ChatEvent.OnClose)
        }
    }

    /**
     * Runs on the composition's coroutine, so each effect is handled on the main thread in the
     * order it was emitted.
     */
    private fun handleSideEffect(effect: ChatSideEffect) {
        when (effect) {
            is ChatSideEffect.OpenLink -> navigator.openUrlView(this, effect.url)
            ChatSideEffect.OpenCascadeEditProfile -> navigator.openCascade(this)
            ChatSideEffect.OpenUploadContent -> navigator.openUploadContent(this)
            ChatSideEffect.HideKeyboard -> MambaUiUtils.hideKeyboard(activity)
            // activity is null once the fragment is detached, and the close is then dropped.
            ChatSideEffect.CloseChat -> activity?.finish()
            is ChatSideEffect.ShowTooltip -> logMessage("Tooltip ${effect.tooltip}")
            is ChatSideEffect.OnActionStatus -> {
                // Only failed statuses show something; other statuses are ignored here.
                if (effect.status.isError) {
                    noticeInteractor.showNetworkErrorLight(requireActivity())
                }
            }
        }
    }

    companion object {

        fun getFragmentTag(): String = ChatFragment::class.java.simpleName

        fun newInstance(
            recipientId: Long,
            fromPush: Boolean,
            forceStopChat: Boolean,
            userBlockedMode: Boolean,
            openedFromEncounters: Boolean
        ): ChatFragment = ChatFragment().apply {
            arguments = Bundle().apply {
                // ScreenArgs supplies extension properties on Bundle. this@apply refers to the
                // innermost apply receiver, which is the Bundle, not the fragment, so each value
                // is written into the arguments.
                with(ChatScreenViewModel.ScreenArgs) {
                    this@apply.recipientId = recipientId
                    this@apply.fromPush = fromPush
                    this@apply.forceStopChat = forceStopChat
                    this@apply.userBlockedMode = userBlockedMode
                    this@apply.openedFromEncounters = openedFromEncounters
                }
            }
        }
    }
}
