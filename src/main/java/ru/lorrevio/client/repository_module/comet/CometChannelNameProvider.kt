/*
 * Builds the comet channel names for the current account, with each getter joining a fixed dotted
 * prefix to accountGateway.userId. No name is cached, so userId is read on every call and the
 * names follow whichever account the gateway reports at that moment.
 */
package ru.lorrevio.client.repository_module.comet

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.comet.CometChannelNameSource
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway

/**
 * Реализация провайдера имен каналов
 */
@Singleton
class CometChannelNameProvider @Inject constructor(private val accountGateway: IAccountGateway) :
    CometChannelNameSource {
    /**
     * With userId 42, for example, this returns the counter prefix, which ends in a dot, followed
     * by 42. Every getter below builds its name the same way.
     */
    override fun getCounterChannel(): String = "mamba.messenger.counter.${accountGateway.userId}"
    /**
     * This name shares the counter segment with the name above but adds a folder segment, so the
     * two are separate channels.
     */
    override fun getFolderCounterChannel(): String =
        "mamba.messenger.folder.counter.${accountGateway.userId}"

    override fun getLastUserChannel(): String =
        "mamba.messenger.last_user.${accountGateway.userId}"

    override fun getLastUserOutChannel(): String =
        "mamba.messenger.last_user_out.${accountGateway.userId}"

    override fun getAutodeleteChannel(): String =
        "mamba.messenger.autodelete.${accountGateway.userId}"

    override fun getMessageChannel(): String =
        "mamba.messenger.message.${accountGateway.userId}"

    override fun getMessengerEventChannel(): String =
        "mamba.messenger.event.${accountGateway.userId}"

    override fun getMessageTypingProgressChannel(): String =
        "mamba.messenger.message_typing_progress.${accountGateway.userId}"

    override fun getMessageReadedChannel(): String =
        "mamba.messenger.message_readed.${accountGateway.userId}"

    override fun getMessageRemovedChannel(): String =
        "mamba.messenger.message_removed.${accountGateway.userId}"

    override fun getRequestForCommunicationCountChannel(): String =
        "mamba.messenger.request_for_communication_count.${accountGateway.userId}"

    override fun getRequestForCommunicationStatusChangedChannel(): String =
        "mamba.messenger.request_for_communication_status_changed.${accountGateway.userId}"

    /**
     * Unlike most names here, this one has no messenger segment after the shared root.
     */
    override fun getUniNoticeChannel(): String =
        "mamba.uni_notice.${accountGateway.userId}"

    override fun getIgnoredChannel(): String =
        "mamba.messenger.ignored.${accountGateway.userId}"

    /**
     * The four reaction channels share a reactions segment and differ only in the action segment
     * that follows it.
     */
    override fun getAddReactionChannel(): String =
        "mamba.messenger.reactions.add_reaction.${accountGateway.userId}"

    override fun getReplaceReactionChannel(): String =
        "mamba.messenger.reactions.replace_reaction.${accountGateway.userId}"

    override fun getRemoveReactionChannel(): String =
        "mamba.messenger.reactions.remove_reaction.${accountGateway.userId}"

    override fun getReadReactionChannel(): String =
        "mamba.messenger.reactions.read_reaction.${accountGateway.userId}"

    override fun getHitListChannel(): String =
        "mamba.hit_list.${accountGateway.userId}"

    /**
     * The stop-ringing and incoming-call names form their own calls group.
     */
    override fun getStopRingingChannel(): String =
        "mamba.calls.stop_ringing.${accountGateway.userId}"

    override fun getIncomingCallChannel(): String =
        "mamba.calls.incoming_call.${accountGateway.userId}"

    override fun getVipStatusChangedChannel(): String =
        "mamba.vip.status_changed.${accountGateway.userId}"

    override fun getAnketaUnbanChannel(): String =
        "mamba.anketa.unban.${accountGateway.userId}"

    override fun getBanAnketaChannel(): String =
        "mamba.anketa.ban.${accountGateway.userId}"

    /**
     * This name and the next one use hyphens where the other names use underscores. The strings
     * are returned exactly as written, so the separators must stay as they are.
     */
    override fun getIcebreakerCalculationCompletedChannel(): String =
        "mamba.icebreaker.calculation-is-completed.${accountGateway.userId}"

    override fun getCompatibilityCalculationCompletedChannel(): String =
        "mamba.compatibility.calculation-is-completed.${accountGateway.userId}"

    override fun getMessageEditedChannel(): String =
        "mamba.messenger.message_edited.${accountGateway.userId}"

    /**
     * The names from here to the end sit outside the messenger group, each under its own segment.
     */
    override fun getTicketClosedChannel(): String =
        "mamba.support.ticket_closed.${accountGateway.userId}"

    override fun getLivenessSessionResultChannel(): String =
        "mamba.liveness.session_result.${accountGateway.userId}"

    override fun getMobileIdSuccessChannel(): String =
        "mamba.phone_verification.mobile_id_success.${accountGateway.userId}"
}
