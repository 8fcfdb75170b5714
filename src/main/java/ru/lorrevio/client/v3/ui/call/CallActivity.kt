/*
 * Starts and hosts the call screen. A caller builds Screen with the opponent id and an optional
 * conversation id, and populateIntent writes both into the intent through IntentOptions. onCreate
 * reads them back with the same keys and passes them to CallFragment.newInstance, the activity's
 * one main fragment, so the ids reach the fragment's arguments unchanged.
 */
package ru.lorrevio.client.v3.ui.call

import android.content.Intent
import android.os.Bundle
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.ui.common.MvpActivity

/**
 * The call screen (Navigator.openConversation, answering an incoming call): hosts CallFragment
 * for the opponent; a conversation id means an incoming call to answer, none an outgoing call.
 */
class CallActivity : MvpActivity() {

    /**
     * The extra keys are private, so writing and reading both go through this object. A missing
     * opponent id reads as -1. A null conversation id is stored as null and reads back as null,
     * which is the outgoing-call case.
     */
    object IntentOptions {
        private const val EXTRA_OPPONENT_ID = "CallActivity_opponentId"
        private const val EXTRA_CONVERSATION_ID = "CallActivity_conversationId"

        fun getOpponentId(intent: Intent): Long = intent.getLongExtra(EXTRA_OPPONENT_ID, -1L)

        fun getConversationId(intent: Intent): String? = intent.getStringExtra(EXTRA_CONVERSATION_ID)

        fun populate(intent: Intent, opponentId: Long, conversationId: String?) {
            intent.putExtra(EXTRA_OPPONENT_ID, opponentId)
            intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
        }
    }

    class Screen(
        private val opponentId: Long,
        private val conversationId: String?
    ) : ActivityScreen() {

        override fun getActivityClass() = CallActivity::class.java

        override fun populateIntent(intent: Intent) {
            IntentOptions.populate(intent, opponentId, conversationId)
        }
    }

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentNavigator: FragmentNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragmentNavigator = FragmentNavigator(supportFragmentManager, this.getContainerId())
        fragmentNavigator.addMainFragment(CallFragment.TAG, android.R.id.content) {
            CallFragment.newInstance(IntentOptions.getOpponentId(intent), IntentOptions.getConversationId(intent))
        }
    }
}
