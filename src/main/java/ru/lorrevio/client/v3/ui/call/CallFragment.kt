/*
 * Shows the call in Compose and connects it to CallStateViewModel in both directions. The
 * composition collects screenState and sends each CallUiEvent back to handleUiEvent. onViewCreated
 * collects sideEffects for as long as the view lives: it finishes the activity or launches the
 * permission request, and the answer returns as PermissionsGranted or PermissionsCancelled. The
 * call is started from the fragment arguments, and only on the first view creation.
 */
package ru.lorrevio.client.v3.ui.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.call.video.CallParticipantVideoSlotFactory
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.ui.call.model.CallSideEffect
import ru.lorrevio.client.v3.ui.call.model.CallStateViewModel
import ru.lorrevio.client.v3.ui.call.model.CallUiEvent
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * The call screen that CallActivity hosts: draws CallScreen from CallStateViewModel's state, sends
 * it the screen's events and carries out its side effects (permission requests, closing). A
 * conversation id means an incoming call to answer, none an outgoing call.
 */
class CallFragment : MvpFragment() {

    @Inject
    lateinit var accountGateway: IAccountGateway

    @Inject
    lateinit var videoSlotFactory: CallParticipantVideoSlotFactory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var analyticsController: AnalyticsController

    /**
     * Lazy, so the view model is looked up on first use (from onCreateView, onViewCreated or the
     * permission callback) and not while the fragment is being constructed.
     */
    private val viewModel: CallStateViewModel by lazy { extractViewModel(CallStateViewModel::class.java) }

    /**
     * Registered during construction because registerForActivityResult must be called before the
     * fragment is created. Every AskPermission effect reuses this one launcher.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.handleUiEvent(if (granted) CallUiEvent.PermissionsGranted else CallUiEvent.PermissionsCancelled)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, so a view rebuilt
            // when returning from the back stack starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MambaTheme {
                    val state by viewModel.screenState.collectAsState()
                    CallScreen(state = state, factory = videoSlotFactory) { event -> viewModel.handleUiEvent(event) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so collection stops when the view is destroyed and starts
        // again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffects.collect { effect ->
                when (effect) {
                    // Finishing the activity closes the call screen as a whole, since CallActivity
                    // hosts only this fragment.
                    CallSideEffect.Exit -> requireActivity().finish()
                    is CallSideEffect.AskPermission -> permissionRequest.launch(effect.permission)
                    is CallSideEffect.OnMuteChanged -> Unit
                }
            }
        }
        // The call starts once per screen; a recreated view keeps the view model's call.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // -1 is the default for a missing opponent id, the same as in IntentOptions. A null
            // conversation id selects the outgoing call.
            viewModel.startCall(this, args.getLong(ARG_OPPONENT_ID, -1L), args.getString(ARG_CONVERSATION_ID))
        }
    }

    companion object {
        val TAG: String = CallFragment::class.java.simpleName

        private const val ARG_OPPONENT_ID = "CallFragment_opponentId"
        private const val ARG_CONVERSATION_ID = "CallFragment_conversationId"

        /**
         * Both ids are kept in the arguments Bundle, which is restored with the fragment, so later
         * reads in onViewCreated still find them.
         */
        fun newInstance(opponentId: Long, conversationId: String?) = CallFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_OPPONENT_ID, opponentId)
                putString(ARG_CONVERSATION_ID, conversationId)
            }
        }
    }
}
