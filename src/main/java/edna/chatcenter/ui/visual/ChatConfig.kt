/*
 * Carries the UI-level chat settings on top of ChatConfigCore, which receives the transport,
 * network and two socket keep-alive values straight from the constructor. Changes to
 * userInputEnabled are pushed, inverted, into the disabledUserInput flow so collectors can react
 * to input being switched off. Unless replaced, pendingIntentCreator builds the PendingIntent that
 * reopens ChatActivity. Equality, hashing and toString each cover only a subset of the settings.
 */
package edna.chatcenter.ui.visual

import androidx.annotation.RequiresApi

import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.config.transport.ChatNetworkConfig
import edna.chatcenter.core.config.transport.ChatTransportConfig
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.core.PendingIntentCreator

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import edna.chatcenter.ui.visual.activities.ChatActivity

import java.util.Random

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ChatConfig(
    transportConfig: ChatTransportConfig,
    networkConfig: ChatNetworkConfig,
    keepWebSocketActive: Boolean = false,
    @Deprecated("")
    var searchEnabled: Boolean = false,
    val attachmentsEnabled: Boolean = true,
    @Deprecated("")
    var linkPreviewEnabled: Boolean = false,
    @Deprecated("")
    var voiceRecordingEnabled: Boolean = false,
    val permissionsDescriptionDialogsEnabled: Boolean = false,
    @Deprecated("")
    val autoScrollToLatest: Boolean = false,
    @RequiresApi(
        Build.VERSION_CODES.O
    )
    val notificationImportance: Int = NotificationManager.IMPORTANCE_DEFAULT,
    @Deprecated("")
    val surveyCompletionDelay: Int = 3,
    val inputEnabledDuringQuickReplies: Boolean = false,
    @Transient
    var pendingIntentCreator: PendingIntentCreator = defaultPendingIntentCreator,
    keepSocketActiveDuringOperatorSession: Boolean = false,
) : ChatConfigCore(
    transportConfig,
    networkConfig,
    keepWebSocketActive,
    keepSocketActiveDuringOperatorSession
) {

    // Emits true whenever user input gets disabled
    @JvmField
    @Transient
    var disabledUserInput: MutableSharedFlow<Boolean>? =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Emits on every assignment, even when the value does not change. For example, setting false
     * emits true and then stores false.
     */
    var userInputEnabled: Boolean = true
        set(value) {
            LoggerEdna.info("userInputEnabled is set to $value in \"${ChatConfig::class.simpleName}\"")
            // With replay = 1 and DROP_OLDEST, tryEmit never suspends and does not fail for lack
            // of buffer space. The newest state replaces the previous one, and late subscribers
            // receive only the last value. If the flow has been set to null, only the field
            // changes.
            disabledUserInput?.tryEmit(!value)
            field = value
        }

    companion object {

        /**
         * This is a getter rather than a stored value, so each access builds a new anonymous
         * creator. The constructor default therefore gives every ChatConfig its own instance.
         */
        private val defaultPendingIntentCreator
            get() = object : PendingIntentCreator {
                override fun create(context: Context, appMarker: String?): PendingIntent? {
                    val notificationIntent = Intent(context, ChatActivity::class.java)

                    // If ChatActivity is already in the task, the activities above it are cleared.
                    // Because of SINGLE_TOP, the existing instance receives the intent in
                    // onNewIntent instead of being recreated.
                    notificationIntent.flags =
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

                    // A random request code keeps different PendingIntents from matching one
                    // another. FLAG_CANCEL_CURRENT cancels any equal intent that already exists,
                    // and FLAG_IMMUTABLE sets the mutability flag that newer Android versions
                    // require.
                    return PendingIntent.getActivity(
                        context,
                        Random().nextInt(),
                        notificationIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
            }
    }

    /**
     * The class must match exactly, so a subclass instance never equals a ChatConfig. The
     * comparison leaves out transportConfig, networkConfig, inputEnabledDuringQuickReplies and
     * pendingIntentCreator, while historyLoadingCount is inherited from the core config.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatConfig

        if (searchEnabled != other.searchEnabled) return false
        if (userInputEnabled != other.userInputEnabled) return false
        if (attachmentsEnabled != other.attachmentsEnabled) return false
        if (linkPreviewEnabled != other.linkPreviewEnabled) return false
        if (voiceRecordingEnabled != other.voiceRecordingEnabled) return false
        if (permissionsDescriptionDialogsEnabled != other.permissionsDescriptionDialogsEnabled) return false
        if (autoScrollToLatest != other.autoScrollToLatest) return false
        if (historyLoadingCount != other.historyLoadingCount) return false
        if (surveyCompletionDelay != other.surveyCompletionDelay) return false
        if (notificationImportance != other.notificationImportance) return false
        // Two configs that each hold their own flow object are compared through that flow's own
        // equals.
        return disabledUserInput == other.disabledUserInput
    }

    /**
     * This uses the same fields as equals, so configs that are equal always hash alike. Int fields
     * are added unchanged, and a null flow contributes 0.
     */
    override fun hashCode(): Int {
        var result = searchEnabled.hashCode()
        result = 31 * result + userInputEnabled.hashCode()
        result = 31 * result + attachmentsEnabled.hashCode()
        result = 31 * result + linkPreviewEnabled.hashCode()
        result = 31 * result + voiceRecordingEnabled.hashCode()
        result = 31 * result + permissionsDescriptionDialogsEnabled.hashCode()
        result = 31 * result + autoScrollToLatest.hashCode()
        result = 31 * result + historyLoadingCount
        result = 31 * result + surveyCompletionDelay
        result = 31 * result + notificationImportance
        result = 31 * result + (disabledUserInput?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatConfig(" +
                "transportConfig=${transportConfig}, " +
                "networkConfig=$networkConfig, " +
                "searchEnabled=${searchEnabled}, " +
                "userInputEnabled=${userInputEnabled}, " +
                "keepSocketActive=$keepWebSocketActive, " +
                "keepSocketActiveDuringOperatorSession=$keepSocketActiveDuringOperatorSession, " +
                "autoScrollToLatest=$autoScrollToLatest, " +
                "linkPreviewEnabled=$linkPreviewEnabled, " +
                "historyLoadingCount=$historyLoadingCount, " +
                "voiceRecordingEnabled=$voiceRecordingEnabled)"
    }
}
