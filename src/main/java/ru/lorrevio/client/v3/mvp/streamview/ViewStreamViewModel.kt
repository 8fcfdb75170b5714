/*
 * Presents a single stream to a viewer: joinStream joins it once, stores the returned stream info
 * and, only on success, requests the gift showcase, while diamond rates and complaint lists load
 * alongside. The screen state is never set directly; the join callbacks and socket status events
 * set private flags, and computeState turns those flags into one State value. The socket
 * interactor reads the same stream-info flow and supplies the comment, glyph, viewer and balance
 * flows exposed here. joinStream must run before reconnectSocket, which reads the lateinit
 * accessType, and before the send methods, which use streamId.
 */
package ru.lorrevio.client.v3.mvp.streamview

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.products.showcase.IImageFormat
import ru.lorrevio.client.model.api.Glyph
import ru.lorrevio.client.model.api.IDiamondRates
import ru.lorrevio.client.model.api.IStreamFullInfo
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.model.api.StreamStatus
import ru.lorrevio.client.util.Timer
import ru.lorrevio.client.v2.controlles.stream.TnsCounterController
import ru.lorrevio.client.v2.network.api.data.IStreamComplaints
import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsSettings
import ru.lorrevio.client.v3.domain.controller.DiamondsController
import ru.lorrevio.client.v3.domain.controller.StreamComplaintController
import ru.lorrevio.client.v3.domain.controller.StreamController
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.domain.interactors.stream.StreamSocketInteractor
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.ResultCallback
import ru.lorrevio.client.core_module.comet.CometChannelDataBinder
import unnamed.CommentList
import unnamed.JoinStreamCallback
import unnamed.LoadingResource
import unnamed.Logger
import unnamed.StateFlowBool
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.GlyphCallback
import unnamed.MessageCallback
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import ru.lorrevio.client.core_module.products.showcase.gift.IGift
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftsShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.GiftShowcaseCallback
import unnamed.ComplaintsCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback

class ViewStreamViewModel(
    private val streamController: StreamController,
    private val diamondsController: DiamondsController,
    private val streamComplaintController: StreamComplaintController,
    accountGateway: AccountGateway,
    sessionSettingsGateway: SessionSettingsGateway,
    cometChannelDataBinder: CometChannelDataBinder,
    private val tnsCounterController: TnsCounterController,
    private val serviceSalesController: ServiceSalesController
) : BaseViewModel() {

    enum class State {
        INFO_LOADING,
        IDLE,
        NOT_EXIST,
        DELETED,
        UNPUBLISHED,
        ERROR;

        /**
         * True only for IDLE and UNPUBLISHED, so a viewer can still act on a stream that is
         * unpublished but neither deleted, missing nor still loading.
         */
        val isActive: Boolean
            get() = this == IDLE || this == UNPUBLISHED
    }

    /**
     * Holds no members, so nothing here is shared between instances.
     */
    companion object {}

    private lateinit var accessType: StreamAccessType

    private var joinReferrer: String? = null

    /**
     * Stays 0 until joinStream runs, so complaints, messages or glyphs sent earlier go to stream
     * 0.
     */
    private var streamId: Int = 0
    private var streamDeleted: Boolean = false
    private var streamNotExist: Boolean = false
    private var loadFailed: Boolean = false
    /**
     * Starts true, so a successful join gives IDLE until a socket status reports UNPUBLISHED.
     */
    private var streamPublished: Boolean = true
    /**
     * Starts true to match the INFO_LOADING value that state is given at construction.
     */
    private var infoLoading: Boolean = true

    private val streamInfoLive = StateFlowBool<IStreamFullInfo>()

    var diamondRates: IDiamondRates? = null
        private set
    var complaints: IStreamComplaints? = null
        private set
    var pendingComplaints: IStreamComplaints? = null
        private set

    /**
     * Receives streamInfoLive, which is why that flow is declared above it: Kotlin runs property
     * initializers in order, so a later declaration would still be null here.
     */
    private val socketInteractor = StreamSocketInteractor(
        true,
        streamInfoLive,
        cometChannelDataBinder,
        accountGateway,
        sessionSettingsGateway
    )
    val streamEvents: StateFlowBool<CommentList> = socketInteractor.subscription
    val glyphs: StateFlowBool<Glyph> = socketInteractor.glyphs
    val elapsedTime: StateFlowBool<Long> = socketInteractor.glyphCount
    val viewersCount: StateFlowBool<Int> = socketInteractor.viewersCount
    val diamondsBalance: StateFlowBool<Int> = socketInteractor.diamondsBalance
    val streamActive: StateFlowBool<Boolean> = socketInteractor.suspicious
    val ignored: StateFlowBool<Boolean> = socketInteractor.ignored
    val state = StateFlowBool<State>().apply {
        setValue(State.INFO_LOADING)
    }

    /**
     * True while no message is in flight; sendMessage sets it false, and each of its three
     * callbacks sets it back to true.
     */
    val sending = StateFlowBool(true)

    val messageSentEvent = NoDataEventLiveData()
    val messageCompleteEvent = NoDataEventLiveData()
    val messageFailedEvent = NoDataEventLiveData()
    val complaintSentEvent = NoDataEventLiveData()
    /**
     * Starts as loading and changes only when loadGiftShowcase gets an answer, which here is
     * requested only after a successful join.
     */
    val giftShowcase = StateFlowBool<LoadingResource<List<IGift>>>(LoadingResource.loading())

    /**
     * The image formats of the loaded gift showcase, whose templates make the gifts' picture URLs.
     */
    var giftImageFormats: List<IImageFormat> = emptyList()
        private set

    fun isIdleOrUnpublished(): Boolean {
        // A state that has not been set yet counts as not active.
        return state.getValue()?.isActive == true
    }

    fun sendComplaint(complaintType: String) {
        // Only a success raises complaintSentEvent; an error is just logged, so the screen gets no
        // event for it.
        streamComplaintController.complain(streamId, complaintType, object : ApiCallback {
            override fun onError(error: ProcessErrorInfo?) {
                Logger.error(
                    this,
                    "Error to complain on the stream #$streamId for '$complaintType'"
                )
            }

            override fun onSuccess(result: String) {
                Logger.debug(
                    this,
                    "Complain on the stream #$streamId for '$complaintType' succeed"
                )
                complaintSentEvent.call()
            }
        })
    }

    fun joinStream(_accessType: StreamAccessType, streamId: Int, referrer: String?) {
        // Makes joinStream run once per view model, since accessType can never be uninitialized
        // again; later calls with another stream id are ignored.
        if (this::accessType.isInitialized)
            return

        this.accessType = _accessType
        this.joinReferrer = referrer
        this.streamId = streamId

        streamController.joinToStream(streamId, object : JoinStreamCallback {
            override fun onJoined(streamFullInfo: IStreamFullInfo) {
                Logger.logWithTag(this, "ViewStreamViewModel", "joinToStream onJoined")
                streamFullInfo.run {
                    // Stored first, because loadGiftShowcase and refreshTnsCounter both read
                    // streamInfo and return early while it is null.
                    streamInfoLiveData.setValue(this)
                    viewersCount.setValue(info.viewersCount)
                    diamondsBalance.setValue(info.diamondsBalance.diamonds)
                    if (info.isIgnored) {
                        ignored.setValue(true)
                    }
                    // The 30-second counter timer starts only for stream ids the counter
                    // controller supports.
                    if (tnsCounterController.isStreamSupported(info.id)) {
                        durationTimer.start()
                    }
                }
                // Each of the three join callbacks clears infoLoading before computeState;
                // otherwise computeState would keep returning INFO_LOADING unless the stream is
                // deleted.
                infoLoading = false
                computeState()
                // The showcase needs the author from the stream info just stored, so it can only
                // be requested after onJoined.
                loadGiftShowcase()
            }

            override fun onError(error: ProcessErrorInfo?) {
                Logger.logWithTag(this, "ViewStreamViewModel", "joinToStream onError")
                loadFailed = true
                infoLoading = false
                computeState()
            }

            override fun onJoinRejected() {
                Logger.logWithTag(this, "ViewStreamViewModel", "joinToStream onJoinRejected")
                streamNotExist = true
                infoLoading = false
                computeState()
            }
        })

        // Errors are dropped, so diamondRates stays null when the settings fail to load.
        diamondsController.getDiamondsSettings(object : ResultCallback<IDiamondsSettings> {
            override fun onSuccess(data: IDiamondsSettings?) {
                diamondRates = data?.rates
            }

            override fun onError(error: ProcessErrorInfo?) {}
        })

        // Both complaint loads ignore errors, leaving complaints or pendingComplaints null.
        streamComplaintController.loadComplaints(object : ComplaintsCallback {
            override fun onComplaintsLoaded(complaints: IStreamComplaints) {
                this@ViewStreamViewModel.complaints = complaints
            }

            override fun onError(apiError: ProcessErrorInfo?) {

            }
        })

        streamComplaintController.loadPendingComplaints(object : ComplaintsCallback {
            override fun onComplaintsLoaded(complaints: IStreamComplaints) {
                pendingComplaints = complaints
            }

            override fun onError(apiError: ProcessErrorInfo?) {

            }
        })
    }

    fun isNotBlank(text: String) = text.isNotBlank()

    fun loadGiftShowcase() {
        // Without stored stream info it returns without a request, and giftShowcase keeps its
        // current value.
        val author = streamInfo?.info?.author ?: return
        val userId = author.id
        val caller = SalesCaller.STREAM_GIFTBUTTON
        serviceSalesController.getGiftsServiceShowcase(userId, caller, object : GiftShowcaseCallback {
            override fun onGiftShowcaseEmpty() {
                giftShowcase.setValue(LoadingResource.error())
            }

            override fun onObjectLoaded(data: IGiftsShowcase) {
                // Gifts are appended in the order the categories arrive, each category's gifts as
                // getGifts returns them.
                val stickers = mutableListOf<IGift>()

                // only categories 202 and 201 are offered from the stream
                data.categories.forEach {
                    if (it.id == 202 || it.id == 201) {
                        stickers.addAll(data.getGifts(it.id))
                    }
                }
                // Set before the success value is published, so an observer reacting to that value
                // can already read the matching formats.
                giftImageFormats = data.formats
                giftShowcase.setValue(LoadingResource(LoadingState.SUCCESS, stickers))
            }

            override fun onError(error: ProcessErrorInfo?) {
                giftShowcase.setValue(LoadingResource.error())
            }
        })
    }

    val streamInfoLiveData: StateFlowBool<IStreamFullInfo>
        get() = streamInfoLive
    val streamInfo: IStreamFullInfo?
        get() = streamInfoLive.getValue()

    private fun computeState() {
        // The first true flag wins. Deleted outranks loading, so a DELETED status during the join
        // shows DELETED at once. A rejected join and a failed join both give NOT_EXIST.
        val currentState = when {
            streamDeleted -> State.DELETED
            infoLoading -> State.INFO_LOADING
            streamNotExist -> State.NOT_EXIST
            loadFailed -> State.NOT_EXIST
            !streamPublished -> State.UNPUBLISHED
            else -> State.IDLE
        }
        state.setValue(currentState)
    }

    init {
        // The socket's status flow is added as a source of state, so each status change recomputes
        // the state from the flags rather than replacing it.
        state.addSource(socketInteractor.streamStatus) {
            Logger.debug(this, "socketInteractor.streamState = $it")
            when (it) {
                StreamStatus.PUBLISHED -> {
                    streamPublished = true
                    computeState()
                }

                StreamStatus.UNPUBLISHED -> {
                    streamPublished = false
                    computeState()
                }

                StreamStatus.DELETED -> {
                    // Deletion also sets streamActive to false; PUBLISHED and UNPUBLISHED leave
                    // that flow alone, and any other status changes nothing.
                    streamActive.setValue(false)
                    streamDeleted = true
                    computeState()
                }

                else -> {}
            }
        }
    }

    /**
     * Ticks every 30000 ms, that is every 30 seconds, once onJoined has started it.
     */
    private val durationTimer = Timer(tickDurationMillis = 30000L, tickListener = {
        refreshTnsCounter()
    })

    private fun refreshTnsCounter() {
        val info = streamInfo ?: return
        tnsCounterController.sendCounter(info.info.id)
        // A null status counts as not live, so after sending this tick's counter the timer is
        // reset until it is started again.
        if (socketInteractor.streamStatus.getValue()?.isLive != true) {
            durationTimer.reset()
        }
    }

    fun disconnectSocket() = socketInteractor.stopObserving()
    /**
     * Calling this before joinStream throws UninitializedPropertyAccessException, because
     * accessType is lateinit.
     */
    fun reconnectSocket() = socketInteractor.startObserving(accessType)
    /**
     * Read once when the view model is built, so a later account change is not reflected here.
     */
    val userId = accountGateway.userId

    override fun onCleared() {
        // Resets the counter timer so no tick can fire after the view model is cleared.
        durationTimer.reset()
        super.onCleared()
    }

    fun sendMessage(text: String) {
        sending.setValue(false)
        streamController.sendMessage(streamId, text, object : MessageCallback {
            override fun onMessageRejected() {
                // A rejected message counts as finished rather than failed, so it raises
                // messageCompleteEvent instead of messageFailedEvent.
                sending.setValue(true)
                messageCompleteEvent.call()
            }

            override fun onError(error: ProcessErrorInfo?) {
                sending.setValue(true)
                messageFailedEvent.call()
            }

            override fun onSuccess() {
                sending.setValue(true)
                messageSentEvent.call()
            }
        })
    }

    fun sendRandomGlyph() {
        // An ignored viewer sends no glyph; a null ignored value counts as not ignored, and both
        // outcomes of the send are dropped.
        if (ignored.getValue() == true) return
        streamController.sendGlyph(streamId, Glyph.getRandomGlyph(), object :
            GlyphCallback {
            override fun onError(error: ProcessErrorInfo?) {}

            override fun onSuccess() {}
        })
    }
}
