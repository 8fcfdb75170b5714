/*
 * Declares typed LiveData streams for each kind of comet channel event, with the
 * ChannelDataProcessAlgorithm argument controlling how channel data is processed for that stream.
 * Most methods default the algorithm to RESTRICT_NONE. provideNotice, provideMessengerContent,
 * provideIncomingCall and provideMessengerUpdates have no default, so callers must choose one. The
 * two chat message streams also take a ChannelCursorImpactType that defaults to UPDATE. Both
 * messenger methods return IMessengerContent, the same type CometChannelDataBinder produces.
 */
package ru.lorrevio.client.core_module.comet

import androidx.lifecycle.LiveData
import ru.lorrevio.client.model.api.IChannelContent
import ru.lorrevio.client.model.api.ICometAccountEvent
import ru.lorrevio.client.model.api.ICompatibilityCheckEvent
import ru.lorrevio.client.model.api.IHangUpEvent
import ru.lorrevio.client.model.api.IIncomingCallEvent
import ru.lorrevio.client.model.api.IMessageEditEvent
import ru.lorrevio.client.model.api.IMessageEvent
import ru.lorrevio.client.model.api.IMessageTypeEvent
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.v6.IIcebreakerCompleteEvent
import ru.lorrevio.client.model.api.v6.ILivenessResultEvent
import ru.lorrevio.client.model.api.v6.IPhoneVerificationSuccessEvent
import ru.lorrevio.client.model.api.v6.comet.content.global.IGlobalContent
import ru.lorrevio.client.model.api.v6.comet.content.notice.INoticeContent

interface CometChannelDataProvider {
    /**
     * Returns the same IChannelContent type as provideAnketaBan, so a shared handler cannot tell
     * an unban from a ban by type alone; it must know which stream it subscribed to.
     */
    fun provideAnketaUnban(algorithm: ChannelDataProcessAlgorithm = ChannelDataProcessAlgorithm.RESTRICT_NONE): LiveData<IChannelContent>
    fun provideIcebreakerCompleteResult(algorithm: ChannelDataProcessAlgorithm = ChannelDataProcessAlgorithm.RESTRICT_NONE): LiveData<IIcebreakerCompleteEvent>
    /**
     * The impactType parameter, which defaults to UPDATE, is passed alongside the algorithm.
     * provideChatMessage is the only other method that takes it.
     */
    fun provideChatEditMessage(algorithm: ChannelDataProcessAlgorithm = ChannelDataProcessAlgorithm.RESTRICT_NONE, impactType: ChannelCursorImpactType = ChannelCursorImpactType.UPDATE): LiveData<IMessageEditEvent>
    fun provideLivenessResult(algorithm: ChannelDataProcessAlgorithm = ChannelDataProcessAlgorithm.RESTRICT_NONE): LiveData<ILivenessResultEvent>
    fun providePhoneVerification(algorithm: ChannelDataProcessAlgorithm = ChannelDataProcessAlgorithm.RESTRICT_NONE): LiveData<IPhoneVerificationSuccessEvent>
    fun provideCompatibilityCheck(algorithm: ChannelDataProcessAlgorithm = ChannelDataProcessAlgorithm.RESTRICT_NONE): LiveData<ICompatibilityCheckEvent>
    fun provideGlobal(algorithm: ChannelDataProcessAlgorithm = ChannelDataProcessAlgorithm.RESTRICT_NONE): LiveData<IGlobalContent>
    fun provideChatMessageTyping(algorithm: ChannelDataProcessAlgorithm = ChannelDataProcessAlgorithm.RESTRICT_NONE): LiveData<IMessageTypeEvent>
    fun provideAnketaBan(algorithm: ChannelDataProcessAlgorithm = ChannelDataProcessAlgorithm.RESTRICT_NONE): LiveData<IChannelContent>
    /**
     * The algorithm is required here, so a call without it does not compile rather than falling
     * back to RESTRICT_NONE.
     */
    fun provideNotice(algorithm: ChannelDataProcessAlgorithm): LiveData<INoticeContent>
    fun provideHangUp(algorithm: ChannelDataProcessAlgorithm = ChannelDataProcessAlgorithm.RESTRICT_NONE): LiveData<IHangUpEvent>
    /**
     * Has the same signature and return type as provideMessengerUpdates. Only the method name
     * separates the two streams.
     */
    fun provideMessengerContent(algorithm: ChannelDataProcessAlgorithm): LiveData<IMessengerContent>
    fun provideChatMessage(algorithm: ChannelDataProcessAlgorithm = ChannelDataProcessAlgorithm.RESTRICT_NONE, impactType: ChannelCursorImpactType = ChannelCursorImpactType.UPDATE): LiveData<IMessageEvent>
    fun provideVisitors(algorithm: ChannelDataProcessAlgorithm = ChannelDataProcessAlgorithm.RESTRICT_NONE): LiveData<ICometAccountEvent>
    fun provideIncomingCall(algorithm: ChannelDataProcessAlgorithm): LiveData<IIncomingCallEvent>
    fun provideMessengerUpdates(algorithm: ChannelDataProcessAlgorithm): LiveData<IMessengerContent>
}
