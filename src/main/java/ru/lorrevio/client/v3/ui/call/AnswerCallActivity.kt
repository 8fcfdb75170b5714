/*
 * Hosts the incoming call screen in Compose. The view model reads the call's parameters from the
 * launching intent, its uiState drives CallScreen, and its Exit side effect finishes the activity.
 * User events come back through onEvent, which rereads the opponent id and conversation id from
 * the same intent to start CallActivity or to send the cancel pending intent.
 */
package ru.lorrevio.client.v3.ui.call

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.service.call.AnswerCallService
import ru.lorrevio.client.service.call.HeadsUpCallNotificationService
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.ui.call.model.AnswerCallScreenViewModel
import ru.lorrevio.client.v3.ui.call.model.AnswerCallSideEffect
import ru.lorrevio.client.v3.ui.call.model.CallUiEvent
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * The incoming call screen (the call notification's full-screen intent): shows who calls, and
 * answers (on to the call screen) or declines (AnswerCallService's cancel action). The screen
 * closes when the caller hangs up.
 */
class AnswerCallActivity : MvpActivity() {

    /**
     * The intent extras that Screen writes and onEvent reads back.
     */
    object IntentOptions {
        private const val EXTRA_OPPONENT_ID = "AnswerCallActivity_opponentId"
        private const val EXTRA_CONVERSATION_ID = "AnswerCallActivity_conversationId"

        fun getConversationId2(intent: Intent): String? = intent.getStringExtra(EXTRA_CONVERSATION_ID)

        /**
         * Returns null when the extra was never put, so the -1 default is never returned here.
         */
        fun getOpponentCallId2(intent: Intent): Long? =
            if (intent.hasExtra(EXTRA_OPPONENT_ID)) intent.getLongExtra(EXTRA_OPPONENT_ID, -1L) else null

        fun populate(intent: Intent, opponentId: Long, conversationId: String?) {
            intent.putExtra(EXTRA_OPPONENT_ID, opponentId)
            intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
        }
    }

    /**
     * Navigation target that builds an intent for this activity with both extras filled in.
     */
    class Screen(
        private val opponentId: Long,
        private val conversationId: String?
    ) : ActivityScreen() {

        override fun getActivityClass() = AnswerCallActivity::class.java

        override fun populateIntent(intent: Intent) {
            IntentOptions.populate(intent, opponentId, conversationId)
        }
    }

    private val viewModel: AnswerCallScreenViewModel by lazy { createViewModel(AnswerCallScreenViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The parameters are handed to the view model before the side-effect collector and the
        // content are set up.
        viewModel.extractParams(intent)
        lifecycleScope.launch {
            viewModel.sideEffects.collect {
                when (it) {
                    AnswerCallSideEffect.Exit -> finish()
                }
            }
        }
        setContent {
            MambaTheme {
                val state by viewModel.uiState.collectAsState()
                CallScreen(state = state) { event -> onEvent(event) }
            }
        }
    }

    private fun onEvent(event: CallUiEvent) {
        // A missing opponent id becomes -1 and is passed on as is to both the call screen and the
        // cancel intent.
        val opponentId = IntentOptions.getOpponentCallId2(intent) ?: -1L
        val conversationId = IntentOptions.getConversationId2(intent)
        when (event) {
            is CallUiEvent.AnswerCall -> {
                // The heads-up call notification service is stopped before switching to the call
                // screen. This screen then finishes, so pressing back does not return to it.
                HeadsUpCallNotificationService.stop(this)
                startActivity(CallActivity.Screen(opponentId, conversationId).createIntent(this))
                finish()
            }
            is CallUiEvent.CancelIncomingCall -> {
                // Declining goes through the pending intent that AnswerCallService builds for
                // cancelling, then the screen closes.
                AnswerCallService.createCancelPendingIntent(this, opponentId, conversationId).send()
                finish()
            }
            else -> Unit
        }
    }
}
