/*
 * Turns the one shared stream of comet channel data into a typed LiveData for each server channel,
 * and merges several of those streams into larger ones. Every per-channel method takes the same
 * path: get a channel name, build a Channel, wrap it in a ChannelLiveData, subscribe that wrapper
 * to the aggregator's channelsData, and map the result through contentMapper. Each entry must pass
 * isChannelDataAllowed, which matches the name, may raise the stored cursor and applies the
 * RESTRICT_ALL rule. It must then pass checkIsExpectedInstance, which drops null or wrongly typed
 * content. The per-channel cursor in CometChannelInfoRepository is the only state these calls
 * share.
 */
package ru.lorrevio.client.repository_module.comet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlin.reflect.KClass
import ru.lorrevio.client.core_module.comet.ChannelCursorImpactType
import ru.lorrevio.client.core_module.comet.ChannelDataProcessAlgorithm
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.core_module.comet.CometChannelInfoRepository
import ru.lorrevio.client.core_module.comet.CometChannelNameSource
import ru.lorrevio.client.model.api.IChannelContent
import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.ICometAccountEvent
import ru.lorrevio.client.model.api.ICompatibilityCheckEvent
import ru.lorrevio.client.model.api.IContactRequestStatus
import ru.lorrevio.client.model.api.IContactRequestsCount
import ru.lorrevio.client.model.api.IEventIgnore
import ru.lorrevio.client.model.api.IFolderCounterEvent
import ru.lorrevio.client.model.api.IHangUpEvent
import ru.lorrevio.client.model.api.IIncomingCallEvent
import ru.lorrevio.client.model.api.IMessageCountEvent
import ru.lorrevio.client.model.api.IMessageEditEvent
import ru.lorrevio.client.model.api.IMessageEvent
import ru.lorrevio.client.model.api.IMessageOwnActionEvent
import ru.lorrevio.client.model.api.IMessageOwnEvent
import ru.lorrevio.client.model.api.IMessageTypeEvent
import ru.lorrevio.client.model.api.IMessagesReadEvent
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.IReactionAddEvent
import ru.lorrevio.client.model.api.IReactionReadEvent
import ru.lorrevio.client.model.api.IReactionRemoveEvent
import ru.lorrevio.client.model.api.IReactionReplaceEvent
import ru.lorrevio.client.model.api.IRemoveMessagesEvent
import ru.lorrevio.client.model.api.ISupportTicketClosedEvent
import ru.lorrevio.client.model.api.IVipChangedEvent
import ru.lorrevio.client.model.api.v6.IIcebreakerCompleteEvent
import ru.lorrevio.client.model.api.v6.ILivenessResultEvent
import ru.lorrevio.client.model.api.v6.IPhoneVerificationSuccessEvent
import ru.lorrevio.client.model.api.v6.comet.channel.Channel
import ru.lorrevio.client.model.api.v6.comet.content.global.IGlobalContent
import ru.lorrevio.client.model.api.v6.comet.content.notice.INoticeContent
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace

/**
 * One instance serves every caller. The class holds no state beyond its three injected
 * collaborators. Every provider call builds new LiveData objects rather than returning cached
 * ones, so calling a provider twice gives two independent streams for the same channel.
 */
@Singleton
class CometLiveDataProvider
/**
 * The name source gives each channel's name. The aggregator gives the channelsData stream that
 * every wrapper listens to. The info repository holds the per-channel cursor, which
 * getChannelCursor reads and isChannelDataAllowed writes.
 */
@Inject constructor(
    private val cometChannelNameProvider: CometChannelNameSource,
    private val channelLiveDataAggregator: ChannelLiveDataAggregator,
    private val channelInfoRepository: CometChannelInfoRepository
) : CometChannelDataProvider {

    // This is the message channel stream. Unlike most providers here, the cursor impact type comes
    // from the caller. Passing NONE lets this stream read entries without moving the stored
    // cursor. Passing UPDATE raises the cursor to the newest cursor seen.
    override fun provideChatMessage(
        algorithm: ChannelDataProcessAlgorithm,
        impactType: ChannelCursorImpactType
    ): LiveData<IMessageEvent> {
        val channelName = cometChannelNameProvider.getMessageChannel()

        // When the algorithm uses cursors, the Channel is seeded with the cursor stored at this
        // moment. The Long is passed by value, so later saves made by isChannelDataAllowed do not
        // change this Channel object.
        val channel = when {
            algorithm.useCursor() -> {
                Channel(channelName, getChannelCursor(channelName))
            }
            else -> Channel(channelName)
        }

        // Each call creates its own wrapper. Both messenger aggregates call this method, so
        // observing both gives two wrappers for the message channel, and each one runs the cursor
        // check separately.
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        // Each channelsData emission can carry entries for many channels, so the loop checks every
        // entry against this channel. If the aggregator's value or its channelsData list is null,
        // the emission does nothing.
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    impactType
                )

                // Stopped here are entries from other channels and, under RESTRICT_ALL, entries
                // whose cursor is not above the stored one. In the second case an UPDATE impact
                // may still have saved the cursor.
                if (processChannelData) {
                    // Inside this branch processChannelData is always true, so the trace only
                    // records that an entry got through.
                    liveData.logTrace("processChannelData = $processChannelData")
                    // An entry is forwarded only when its content is a non-null IMessageEvent.
                    // Otherwise the check logs the problem and returns null, so also is skipped
                    // and updateChannelData is not called.
                    checkIsExpectedInstance(
                        channelName = channelName,
                        channelData = channelData,
                        instanceClass = IMessageEvent::class,
                        channelLiveData = liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        // Callers get the content, not the envelope. contentMapper(true) reads channelData.content
        // and casts it to IMessageEvent. The type check above ensures the cast holds for every
        // entry this method forwards.
        return liveData.map(contentMapper<IMessageEvent>(true))
    }

    // Runs the same steps for the ban channel with a fixed UPDATE impact, so every matching entry
    // raises the stored cursor when its cursor is higher. It accepts any IChannelContent instead
    // of a narrower event interface.
    override fun provideAnketaBan(algorithm: ChannelDataProcessAlgorithm): LiveData<IChannelContent> {
        val channelName = cometChannelNameProvider.getBanAnketaChannel()
        val channel = when {
            algorithm.useCursor() -> {
                Channel(channelName, getChannelCursor(channelName))
            }
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    // Because the expected class is the broad IChannelContent, any non-null
                    // content implementing it is forwarded, whatever its specific event type.
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IChannelContent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        // The mapper casts to IChannelContent, the same type used in the check, so the cast
        // matches what was allowed through.
        return liveData.map(contentMapper<IChannelContent>(true))
    }

    // This method is public but does not override anything. It streams message-removal events with
    // UPDATE impact. Both messenger aggregates use it, and each builds its own instance.
    fun getChatMessagesRemovedLiveData(
        algorithm: ChannelDataProcessAlgorithm
    ): LiveData<IRemoveMessagesEvent> {
        val channelName = cometChannelNameProvider.getMessageRemovedChannel()
        val channel = when {
            algorithm.useCursor() -> {
                Channel(channelName, getChannelCursor(channelName))
            }
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    ChannelCursorImpactType.UPDATE
                )
                // Under RESTRICT_ALL, an entry rejected here has already had its cursor taken into
                // account by the max-based save. Replaying the same removal entry is then refused.
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IRemoveMessagesEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IRemoveMessagesEvent>(true))
    }

    // Does the same as provideAnketaBan, but for the unban channel. The two methods differ only in
    // the channel name they request, and both deliver IChannelContent.
    override fun provideAnketaUnban(algorithm: ChannelDataProcessAlgorithm): LiveData<IChannelContent> {
        val channelName = cometChannelNameProvider.getAnketaUnbanChannel()
        val channel = when {
            algorithm.useCursor() -> {
                Channel(channelName, getChannelCursor(channelName))
            }
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IChannelContent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IChannelContent>(true))
    }

    // Merges fourteen per-channel streams into one. Each source below is a new instance built by
    // the call on its line, so every call to this method subscribes fourteen new wrappers to the
    // aggregator.
    override fun provideMessengerContent(algorithm: ChannelDataProcessAlgorithm): LiveData<IMessengerContent> {
        val mediatorLiveData = MediatorLiveData<IMessengerContent>()

        // All sources share this one observer. Values that are not IMessengerContent are dropped
        // without any log. The mediator keeps only the value from whichever source emitted last.
        val streamMessageEventObserver = Observer<Any> { data ->
            logTrace("provideChatLiveData -> observer -> data = $data")
            // The value is set only when the content implements IMessengerContent. A per-channel
            // stream whose content type lacks that interface adds nothing to this aggregate.
            if (data is IMessengerContent) mediatorLiveData.value = data
        }

        with(mediatorLiveData) {
            // These calls pass only the algorithm, so provideChatMessage and
            // provideChatEditMessage use the default impact type from their declarations.
            addSource(provideChatMessage(algorithm), streamMessageEventObserver)
            addSource(getChatIgnoredLiveData(algorithm), streamMessageEventObserver)
            addSource(getChatReadMessageLiveData(algorithm), streamMessageEventObserver)
            addSource(provideChatMessageTyping(algorithm), streamMessageEventObserver)
            addSource(getChatMessagesRemovedLiveData(algorithm), streamMessageEventObserver)
            addSource(getChatMessageOwnLiveData(algorithm), streamMessageEventObserver)
            // The autodelete source is built with NONE impact, so entries it handles never move
            // the stored cursor for that channel.
            addSource(getAutodeleteContactLiveData(algorithm), streamMessageEventObserver)
            addSource(getSupportTicketClosedLiveData(algorithm), streamMessageEventObserver)
            addSource(provideChatEditMessage(algorithm), streamMessageEventObserver)
            addSource(getChatMessageRequestStatusLiveData(algorithm), streamMessageEventObserver)
            addSource(getReactionsAddLiveData(algorithm), streamMessageEventObserver)
            addSource(getReactionsReplaceLiveData(algorithm), streamMessageEventObserver)
            addSource(getReactionsRemoveLiveData(algorithm), streamMessageEventObserver)
            addSource(getReactionsReadLiveData(algorithm), streamMessageEventObserver)
        }
        // MediatorLiveData watches its sources only while it has active observers, so no source
        // runs its cursor check until this result is observed.
        return mediatorLiveData
    }

    // Combines the counter, VIP-change and visitor streams. Only values that implement
    // IGlobalContent reach the mediator, so a source whose content lacks that interface adds
    // nothing.
    override fun provideGlobal(algorithm: ChannelDataProcessAlgorithm): LiveData<IGlobalContent> {
        val mediatorLiveData = MediatorLiveData<IGlobalContent>()

        // Same filter-and-forward observer as in the messenger aggregates. It writes nothing else
        // and does not log dropped values.
        val observer = Observer<Any> { data ->
            if (data is IGlobalContent) mediatorLiveData.value = data
        }

        with(mediatorLiveData) {
            addSource(getChatMessageCounterLiveData(algorithm), observer)
            addSource(getVipChangedLiveData(algorithm), observer)
            addSource(provideVisitors(algorithm), observer)
        }
        return mediatorLiveData
    }

    // A second messenger aggregate with thirteen sources. Compared with provideMessengerContent,
    // it adds folder counters, own actions, request counts and contact events, and leaves out the
    // ignore, typing, ticket, edit and request-status streams.
    override fun provideMessengerUpdates(algorithm: ChannelDataProcessAlgorithm): LiveData<IMessengerContent> {
        val mediatorLiveData = MediatorLiveData<IMessengerContent>()

        val streamMessageEventObserver = Observer<Any> { data ->
            if (data is IMessengerContent) mediatorLiveData.value = data
        }

        with(mediatorLiveData) {
            // A source listed in both aggregates is built again here. If both aggregates are
            // observed, two wrappers for the same channel check each entry against one shared
            // stored cursor, and each sees whatever the other has saved.
            addSource(provideChatMessage(algorithm), streamMessageEventObserver)
            addSource(getChatReadMessageLiveData(algorithm), streamMessageEventObserver)
            addSource(getFolderCounterLiveData(algorithm), streamMessageEventObserver)
            addSource(getChatMessagesRemovedLiveData(algorithm), streamMessageEventObserver)
            addSource(getChatMessageOwnActionLiveData(algorithm), streamMessageEventObserver)
            addSource(getChatMessageOwnLiveData(algorithm), streamMessageEventObserver)
            addSource(getAutodeleteContactLiveData(algorithm), streamMessageEventObserver)
            addSource(getReactionsAddLiveData(algorithm), streamMessageEventObserver)
            addSource(getReactionsReplaceLiveData(algorithm), streamMessageEventObserver)
            addSource(getReactionsRemoveLiveData(algorithm), streamMessageEventObserver)
            addSource(getReactionsReadLiveData(algorithm), streamMessageEventObserver)
            // The request-count source uses a fixed UPDATE impact, so its entries advance the
            // stored cursor for that channel.
            addSource(provideChatMessageRequestCount(algorithm), streamMessageEventObserver)
            addSource(getContactEventLiveData(algorithm), streamMessageEventObserver)
        }

        return mediatorLiveData
    }

    // Runs the UPDATE-impact steps for the icebreaker completion channel and forwards only
    // IIcebreakerCompleteEvent content.
    override fun provideIcebreakerCompleteResult(
        algorithm: ChannelDataProcessAlgorithm
    ): LiveData<IIcebreakerCompleteEvent> {
        val channelName = cometChannelNameProvider.getIcebreakerCalculationCompletedChannel()
        val channel = when {
            algorithm.useCursor() -> {
                Channel(channelName, getChannelCursor(channelName))
            }
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName, channelData, algorithm, ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IIcebreakerCompleteEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        // The mapper type matches the checked class, so content that reaches this point casts
        // cleanly.
        return liveData.map(contentMapper<IIcebreakerCompleteEvent>(true))
    }

    // Runs the same steps for the liveness result channel and forwards only ILivenessResultEvent
    // content. The cursor is raised on every matching entry.
    override fun provideLivenessResult(algorithm: ChannelDataProcessAlgorithm): LiveData<ILivenessResultEvent> {
        val channelName = cometChannelNameProvider.getLivenessSessionResultChannel()
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName, channelData, algorithm, ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        ILivenessResultEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<ILivenessResultEvent>(true))
    }

    // Runs the UPDATE-impact steps for the phone verification channel and forwards only
    // IPhoneVerificationSuccessEvent content.
    override fun providePhoneVerification(algorithm: ChannelDataProcessAlgorithm): LiveData<IPhoneVerificationSuccessEvent> {
        val channelName = cometChannelNameProvider.getMobileIdSuccessChannel()
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IPhoneVerificationSuccessEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IPhoneVerificationSuccessEvent>(true))
    }

    // Runs the same steps for the compatibility calculation channel and forwards only
    // ICompatibilityCheckEvent content. Content of any other type is logged as a cast error and
    // dropped.
    override fun provideCompatibilityCheck(algorithm: ChannelDataProcessAlgorithm): LiveData<ICompatibilityCheckEvent> {

        val channelName = cometChannelNameProvider.getCompatibilityCalculationCompletedChannel()
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        ICompatibilityCheckEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }

        return liveData.map(contentMapper<ICompatibilityCheckEvent>(true))
    }

    // This is the only provider here with a fixed NONE impact. Matching entries never raise the
    // stored cursor. Under RESTRICT_ALL, an entry with a cursor above the stored one passes again
    // on every later emission that still carries it, unless something else raises the cursor.
    private fun getAutodeleteContactLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IMessageEvent> {
        val channelName = cometChannelNameProvider.getAutodeleteChannel()
        // NONE skips the saveCursor call in isChannelDataAllowed. The RESTRICT_ALL comparison
        // still applies.
        val impactType = ChannelCursorImpactType.NONE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(channelName, channelData, algorithm, impactType)
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IMessageEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }

        // This maps to IMessageEvent, the same type as the message channel stream, so consumers of
        // the merged stream get autodelete entries as ordinary IMessageEvent values.
        return liveData.map(contentMapper<IMessageEvent>(true))
    }

    // Runs the UPDATE-impact steps for the ignore channel and forwards only IEventIgnore content.
    // This stream is part of provideMessengerContent only.
    private fun getChatIgnoredLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IEventIgnore> {
        val channelName = cometChannelNameProvider.getIgnoredChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(channelName, channelData, algorithm, impactType)
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IEventIgnore::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }

        return liveData.map(contentMapper<IEventIgnore>(true))
    }

    // Runs the UPDATE-impact steps for the counter channel and forwards IMessageCountEvent
    // content. It is one of the three sources merged by provideGlobal.
    private fun getChatMessageCounterLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IMessageCountEvent> {
        val channelName = cometChannelNameProvider.getCounterChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(channelName, channelData, algorithm, impactType)
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IMessageCountEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }

        return liveData.map(contentMapper<IMessageCountEvent>(true))
    }

    // Runs the UPDATE-impact steps for the channel given by getLastUserChannel and forwards
    // IMessageOwnActionEvent content. Only provideMessengerUpdates uses it.
    private fun getChatMessageOwnActionLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IMessageOwnActionEvent> {
        val channelName = cometChannelNameProvider.getLastUserChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(channelName, channelData, algorithm, impactType)
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IMessageOwnActionEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }

        return liveData.map(contentMapper<IMessageOwnActionEvent>(true))
    }

    // Runs the UPDATE-impact steps for the channel given by getLastUserOutChannel and forwards
    // IMessageOwnEvent content. Both messenger aggregates use it.
    private fun getChatMessageOwnLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IMessageOwnEvent> {
        val channelName = cometChannelNameProvider.getLastUserOutChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(channelName, channelData, algorithm, impactType)
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IMessageOwnEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }

        return liveData.map(contentMapper<IMessageOwnEvent>(true))
    }

    // Public, and not an override. It streams ISupportTicketClosedEvent content with UPDATE impact
    // and is also merged into provideMessengerContent.
    fun getSupportTicketClosedLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<ISupportTicketClosedEvent> {
        val channelName = cometChannelNameProvider.getTicketClosedChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }

        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    impactType
                )

                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        ISupportTicketClosedEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<ISupportTicketClosedEvent>(true))
    }

    // Runs the UPDATE-impact steps for the request status channel and forwards
    // IContactRequestStatus content. Only provideMessengerContent uses it.
    private fun getChatMessageRequestStatusLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IContactRequestStatus> {
        val channelName = cometChannelNameProvider.getRequestForCommunicationStatusChangedChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(channelName, channelData, algorithm, impactType)
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IContactRequestStatus::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IContactRequestStatus>(true))
    }

    // This is the first of four reaction streams: add, replace, remove, read. Each reads its own
    // channel name and applies the same check, and the four differ only in the expected content
    // interface.
    private fun getReactionsAddLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IReactionAddEvent> {
        val channelName = cometChannelNameProvider.getAddReactionChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(channelName, channelData, algorithm, impactType)
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IReactionAddEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IReactionAddEvent>(true))
    }

    // Replace events have their own channel, so each has its own stored cursor, separate from the
    // add channel's.
    private fun getReactionsReplaceLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IReactionReplaceEvent> {
        val channelName = cometChannelNameProvider.getReplaceReactionChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(channelName, channelData, algorithm, impactType)
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IReactionReplaceEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IReactionReplaceEvent>(true))
    }

    // The remove stream forwards only IReactionRemoveEvent. Other reaction types on this channel
    // are logged as cast errors.
    private fun getReactionsRemoveLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IReactionRemoveEvent> {
        val channelName = cometChannelNameProvider.getRemoveReactionChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(channelName, channelData, algorithm, impactType)
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IReactionRemoveEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IReactionRemoveEvent>(true))
    }

    // The read stream for reactions, fed into both messenger aggregates like the other three
    // reaction streams.
    private fun getReactionsReadLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IReactionReadEvent> {
        val channelName = cometChannelNameProvider.getReadReactionChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(channelName, channelData, algorithm, impactType)
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IReactionReadEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IReactionReadEvent>(true))
    }

    // Runs the UPDATE-impact steps for the channel given by getMessengerEventChannel and accepts
    // any IChannelContent. Only provideMessengerUpdates uses it.
    private fun getContactEventLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IChannelContent> {
        val channelName = cometChannelNameProvider.getMessengerEventChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(channelName, channelData, algorithm, impactType)
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IChannelContent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }

        return liveData.map(contentMapper<IChannelContent>(true))
    }

    // Runs the same steps for the read-messages channel and forwards IMessagesReadEvent content.
    // Both messenger aggregates use it.
    private fun getChatReadMessageLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IMessagesReadEvent> {
        val channelName = cometChannelNameProvider.getMessageReadedChannel()
        val channel = when {
            algorithm.useCursor() -> {
                Channel(channelName, getChannelCursor(channelName))
            }
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IMessagesReadEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IMessagesReadEvent>(true))
    }

    // Runs the UPDATE-impact steps for the notice channel. It is returned directly and not merged
    // into an aggregate here.
    override fun provideNotice(algorithm: ChannelDataProcessAlgorithm): LiveData<INoticeContent> {
        val channelName = cometChannelNameProvider.getUniNoticeChannel()

        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }

        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        INoticeContent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<INoticeContent>(true))
    }

    // Runs the same steps for the typing-progress channel. provideMessengerContent uses it, and it
    // is also an override returned on its own.
    override fun provideChatMessageTyping(algorithm: ChannelDataProcessAlgorithm): LiveData<IMessageTypeEvent> {
        val channelName = cometChannelNameProvider.getMessageTypingProgressChannel()
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IMessageTypeEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IMessageTypeEvent>(true))
    }

    // Runs the UPDATE-impact steps for the incoming call channel and forwards only
    // IIncomingCallEvent content.
    override fun provideIncomingCall(algorithm: ChannelDataProcessAlgorithm): LiveData<IIncomingCallEvent> {
        val channelName = cometChannelNameProvider.getIncomingCallChannel()
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IIncomingCallEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IIncomingCallEvent>(true))
    }

    // Runs the same steps for the channel given by getHitListChannel and forwards
    // ICometAccountEvent content. provideGlobal also uses it as a source.
    override fun provideVisitors(algorithm: ChannelDataProcessAlgorithm): LiveData<ICometAccountEvent> {
        val channelName = cometChannelNameProvider.getHitListChannel()
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        ICometAccountEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<ICometAccountEvent>(true))
    }

    // Runs the UPDATE-impact steps for the folder counter channel and forwards IFolderCounterEvent
    // content. Only provideMessengerUpdates uses it.
    private fun getFolderCounterLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IFolderCounterEvent> {
        val channelName = cometChannelNameProvider.getFolderCounterChannel()
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IFolderCounterEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IFolderCounterEvent>(true))
    }

    // Like provideChatMessage, the caller chooses the impact type. With NONE under RESTRICT_ALL,
    // this stream keeps admitting the same newer entry, because it never raises the stored cursor
    // itself.
    override fun provideChatEditMessage(
        algorithm: ChannelDataProcessAlgorithm,
        impactType: ChannelCursorImpactType
    ): LiveData<IMessageEditEvent> {
        val channelName = cometChannelNameProvider.getMessageEditedChannel()
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    impactType
                )

                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IMessageEditEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IMessageEditEvent>(true))
    }

    // Runs the UPDATE-impact steps for the channel given by getStopRingingChannel and forwards
    // IHangUpEvent content.
    override fun provideHangUp(algorithm: ChannelDataProcessAlgorithm): LiveData<IHangUpEvent> {
        val channelName = cometChannelNameProvider.getStopRingingChannel()
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    ChannelCursorImpactType.UPDATE
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IHangUpEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }
        return liveData.map(contentMapper<IHangUpEvent>(true))
    }

    // Runs the same steps for the request count channel and forwards IContactRequestsCount
    // content. Only provideMessengerUpdates uses it.
    private fun provideChatMessageRequestCount(algorithm: ChannelDataProcessAlgorithm): LiveData<IContactRequestsCount> {
        val channelName = cometChannelNameProvider.getRequestForCommunicationCountChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)
        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName, channelData, algorithm, impactType
                )
                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IContactRequestsCount::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }

        return liveData.map(contentMapper<IContactRequestsCount>(true))
    }

    // Runs the UPDATE-impact steps for the VIP status channel and forwards IVipChangedEvent
    // content as one of provideGlobal's sources.
    private fun getVipChangedLiveData(algorithm: ChannelDataProcessAlgorithm): LiveData<IVipChangedEvent> {

        val channelName = cometChannelNameProvider.getVipStatusChangedChannel()
        val impactType = ChannelCursorImpactType.UPDATE
        val channel = when {
            algorithm.useCursor() -> Channel(channelName, getChannelCursor(channelName))
            else -> Channel(channelName)
        }
        val liveData = ChannelLiveData<IChannelData>(channel, channelLiveDataAggregator)

        liveData.addSource(channelLiveDataAggregator.channelsData) { channelsData ->
            channelsData?.channelsData?.forEach { channelData ->
                val processChannelData = isChannelDataAllowed(
                    channelName,
                    channelData,
                    algorithm,
                    impactType
                )

                if (processChannelData) {
                    liveData.logTrace("processChannelData = $processChannelData")
                    checkIsExpectedInstance(
                        channelName,
                        channelData,
                        IVipChangedEvent::class,
                        liveData
                    )?.also(liveData::updateChannelData)
                }
            }
        }

        return liveData.map(contentMapper<IVipChangedEvent>(true))
    }

    // Reads the stored cursor. It is called once when a Channel is built and again for each entry
    // checked, so every check sees the latest value saved for that channel.
    private fun getChannelCursor(channelName: String): Long = channelInfoRepository.getCursor(channelName)

    // Checks that the data belongs to the channel, stores the newer cursor if required
    // and decides whether the data may be processed with the given algorithm
    internal fun isChannelDataAllowed(
        channelName: String,
        channelData: IChannelData,
        algorithm: ChannelDataProcessAlgorithm,
        impactType: ChannelCursorImpactType = ChannelCursorImpactType.UPDATE
    ): Boolean {
        // The name is checked first, so entries from other channels never touch this channel's
        // cursor and produce no trace.
        if (channelName != channelData.name) return false
        val dataCursor = channelData.cursor
        // The stored cursor is read before any save, so the RESTRICT_ALL comparison below uses the
        // value from before this entry. Every wrapper of the same channel name shares this value
        // through the repository.
        val channelCursor = getChannelCursor(channelName)
        logTrace("dataCursor/currentCursor = $dataCursor/$channelCursor, algorithm = $algorithm")

        // The cursor is saved before the algorithm check, so even an entry later refused under
        // RESTRICT_ALL has already been taken into account.
        if (impactType == ChannelCursorImpactType.UPDATE) {
            // max stops the stored cursor from moving backwards. With 10 stored, data 8 saves 10
            // again and data 12 saves 12. With NONE impact, nothing is saved.
            channelInfoRepository.saveCursor(channelName, max(dataCursor, channelCursor))
        }

        // Every algorithm other than RESTRICT_ALL accepts every entry of this channel, whatever
        // its cursor, including older or repeated ones.
        if (algorithm != ChannelDataProcessAlgorithm.RESTRICT_ALL) {
            logTrace("dataCursor/currentCursor = $dataCursor/$channelCursor, algorithm = $algorithm")
            return true
        }
        // The test is strictly greater. With 10 stored, data 11 passes, while data 10 and data 8
        // are refused. With UPDATE impact, data 12 saves 12 and returns true, and the same entry
        // checked again then reads 12 and is refused.
        val allowData = dataCursor > channelCursor
        // This trace appears only under RESTRICT_ALL. A "not " prefix marks a refused entry.
        logTrace(
            "${if (!allowData) "not " else ""}allow data from $channelName, " +
                "dataCursor/currentCursor = $dataCursor/$channelCursor, algorithm = $algorithm"
        )
        return allowData
    }

    // Returns the channel data when it (or its content) is of the expected type, otherwise logs and returns null
    private inline fun <reified T : Any> checkIsExpectedInstance(
        channelName: String,
        channelData: IChannelData,
        instanceClass: KClass<T>,
        channelLiveData: ChannelLiveData<IChannelData>,
        transformToContent: Boolean = true
    ): IChannelData? {
        // Null content is logged at debug level, not as a cast error, so empty payloads can be
        // told apart from wrongly typed ones in the logs.
        if (transformToContent && channelData.content == null) {
            channelLiveData.logDebug("Null data from channel $channelName, transformToContent=$transformToContent")
            return null
        }
        // && binds more tightly than ||, so this means: the envelope is T when not transforming,
        // or the content is T when transforming. The test uses the reified T. instanceClass is
        // used only in the error message. Every call in this class keeps transformToContent true.
        if (!transformToContent && channelData is T || transformToContent && channelData.content is T) {
            return channelData
        }
        // Picks a label and the object that failed, so the message names the envelope or the
        // content, whichever was tested.
        val (key, value) = if (transformToContent) {
            "content" to channelData.content
        } else {
            "data" to channelData
        }
        // The exception is created and passed to logException, not thrown here, so one bad entry
        // does not stop the forEach over the remaining entries.
        channelLiveData.logException(
            CometDataCastException(
                "Wrong instance of $key from channel $channelName: " +
                    "$value (${value?.let { it::class.qualifiedName }}), " +
                    "expected an instance of ${instanceClass.qualifiedName}"
            )
        )
        // Returning null skips the caller's also block, so nothing reaches updateChannelData for
        // this entry.
        return null
    }

    // Maps the channel data (or its content) to the expected type
    private inline fun <reified T> contentMapper(
        transformToContent: Boolean
    ): (IChannelData) -> T = { channelData ->
        (if (transformToContent) channelData.content else channelData) as T
    }
}
