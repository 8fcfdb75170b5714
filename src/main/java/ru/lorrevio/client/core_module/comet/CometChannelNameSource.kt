/*
 * Supplies the names of the comet channels as plain strings, one getter per kind of server event.
 * The interface holds no state and needs no order of calls, so each implementation decides how a
 * name is built, and callers only pass the returned string on to a subscription.
 */
package ru.lorrevio.client.core_module.comet

/**
 * The names of the comet channels the app subscribes to, one per kind of event, for the current
 * user.
 */
interface CometChannelNameSource {
    fun getCounterChannel(): String
    fun getFolderCounterChannel(): String
    fun getLastUserChannel(): String
    fun getLastUserOutChannel(): String
    fun getAutodeleteChannel(): String
    fun getMessageChannel(): String
    fun getMessengerEventChannel(): String
    fun getMessageTypingProgressChannel(): String
    /**
     * Reading and removal of messages come on channels of their own, apart from the new message
     * channel above.
     */
    fun getMessageReadedChannel(): String
    fun getMessageRemovedChannel(): String
    fun getRequestForCommunicationCountChannel(): String
    fun getRequestForCommunicationStatusChangedChannel(): String
    fun getUniNoticeChannel(): String
    fun getIgnoredChannel(): String
    /**
     * Reactions use four separate channels (add, replace, remove, read), so following every
     * reaction change takes all four names.
     */
    fun getAddReactionChannel(): String
    fun getReplaceReactionChannel(): String
    fun getRemoveReactionChannel(): String
    fun getReadReactionChannel(): String
    fun getHitListChannel(): String
    /**
     * Ringing uses two channels, one for an incoming call and one for stopping the ring, so call
     * handling reads both.
     */
    fun getStopRingingChannel(): String
    fun getIncomingCallChannel(): String
    fun getVipStatusChangedChannel(): String
    fun getAnketaUnbanChannel(): String
    fun getBanAnketaChannel(): String
    fun getIcebreakerCalculationCompletedChannel(): String
    fun getCompatibilityCalculationCompletedChannel(): String
    fun getMessageEditedChannel(): String
    fun getTicketClosedChannel(): String
    fun getLivenessSessionResultChannel(): String
    fun getMobileIdSuccessChannel(): String
}
