package ru.lorrevio.client.v3.mvp.streambroadcast

import ru.lorrevio.client.model.api.IStreamFullInfo
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.model.api.StreamStatus
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.IStreamComplaints
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.StreamComplaintController
import ru.lorrevio.client.v3.domain.interactors.stream.StreamSocketInteractor
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.ResultCallback
import ru.lorrevio.client.core_module.comet.CometChannelDataBinder
import unnamed.ComplaintsCallback
import unnamed.StateFlowBool
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import unnamed.StreamInfoCallback
import unnamed.StreamingRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback

/**
 * ViewModel для экрана трансляции
 */
class StreamingViewModel(
    private val accountGateway: AccountGateway,
    private val sessionSettingsGateway: SessionSettingsGateway,
    private val noticeController: NoticeController,
    private val streamingRepository: StreamingRepository,
    private val streamComplaintController: StreamComplaintController,
    private val cometChannelDataBinder: CometChannelDataBinder
) : BaseViewModel() {

    /**
     * Состояния экрана
     */
    enum class State {
        LOADING, IDLE, BANNED
    }

    /**
     * Тип доступа к стриму
     */
    private lateinit var accessType: StreamAccessType

    /**
     * Значение для доступа к стриму
     */
    private var accessValue = 0


    /**
     * Признак включённого состояния
     */
    val enabledState = StateFlowBool<Boolean>().apply {
        value = true
    }

    /**
     * Текущее состояние экрана
     */
    val state = StateFlowBool<State>().apply {
        value = State.LOADING
    }

    /**
     * Сообщение для вывода
     */
    val errorMessage = StateFlowBool<String>()

    /**
     * Информация о стриме
     */
    val streamInfo = StateFlowBool<IStreamFullInfo>()

    /**
     * Жалобы на стрим
     */
    var complaints: IStreamComplaints? = null
        private set

    /**
     * Обработчик сокетных событий стрима
     */
    private val socketInteractor = StreamSocketInteractor(
        false,
        streamInfo,
        cometChannelDataBinder,
        accountGateway,
        sessionSettingsGateway
    )

    /**
     * Состояние подключения к каналу
     */
    val connectionState = socketInteractor.subscription

    /**
     * События глифов
     */
    val glyphs = socketInteractor.glyphs

    /**
     * Таймштамп из сокета
     */
    val timestamp = socketInteractor.glyphCount

    /**
     *счетчик зрителей на стриме
     */
    val viewersCount = socketInteractor.viewersCount

    /**
     * Баланс стримера
     */
    val diamondsCount = socketInteractor.diamondsBalance

    init {
        // ---- Загрузка жалоб на стрим
        streamComplaintController.loadComplaints(object : ComplaintsCallback {
            override fun onComplaintsLoaded(complaints: IStreamComplaints) {
                this@StreamingViewModel.complaints = complaints
            }

            // Failures are ignored, so complaints stays null until a load succeeds.
            override fun onError(error: ProcessErrorInfo?) {}
        })
        // Sources are attached here, before openStream starts the socket, so no status event
        // arrives before they are in place.
        observeCometMessages()
    }

    /**
     * Открывает для просмотра указанный стрим
     * @param accessType тип доступа к стриму
     * @param accessValue значение для доступа к стриму
     */
    fun openStream(accessType: StreamAccessType, accessValue: Int) {

        // Only the first call takes effect; once accessType is set, later calls return at once, so
        // the first stream opened stays bound to this view model.
        if (this::accessType.isInitialized)
            return

        this.accessType = accessType
        this.accessValue = accessValue

        val callback = object : StreamInfoCallback {

            override fun onStreamRestricted(message: String?) {
                errorMessage.dispatch(message)
            }

            override fun onStreamInfoLoaded(stream: IStreamFullInfo) {
                streamInfo.value = stream
                // A stream without info resets both counters to 0 rather than leaving stale socket
                // values.
                viewersCount.value = stream.info?.viewersCount ?: 0
                diamondsCount.value = stream.info?.diamondsBalance?.diamonds ?: 0
                // The screen leaves LOADING only on a successful load; onStreamRestricted, onError
                // and onNoStreamAccess keep the current state and only report through errorMessage.
                state.value = State.IDLE
            }

            override fun onError(error: ProcessErrorInfo?) {
                // A null message is dispatched on failure, so observers must accept null even
                // though the field is typed as String.
                errorMessage.dispatch(null)
            }

            override fun onNoStreamAccess() {
                errorMessage.dispatch(null)
            }
        }

        // The own-stream check takes precedence, so accessType and accessValue are not passed to
        // the repository for an own stream.
        if (streamingRepository.isOwn()) {
            streamingRepository.openOwn(callback)
        } else {
            streamingRepository.openStream(accessType, accessValue, callback)
        }
        // Socket observation starts right after the request is sent, without waiting for the
        // stream info callback.
        socketInteractor.startObserving(accessType)
    }

    private fun observeCometMessages() {

        /*
         * При публикации стрима повторно выставляем текущее значение enabledState
         */
        enabledState.addSource(socketInteractor.streamStatus) { str: StreamStatus ->
            if (str == StreamStatus.PUBLISHED) {
                // Assigning the same value back re-notifies observers of enabledState when the
                // stream becomes published, without changing the flag.
                enabledState.value = enabledState.value
            }
        }

        /*
         * При удалении стрима закрываем все подключения и отправляем пустое сообщение
         */
        errorMessage.addSource(socketInteractor.streamStatus) {
            if (it == StreamStatus.DELETED) {
                // Connections are closed before the empty message is dispatched, so observers that
                // react to it find them already closed.
                streamingRepository.closeAll()
                errorMessage.dispatch(null)
            }
        }

        // Событие бана переводит экран в состояние BANNED
        state.addSource(socketInteractor.commentList) {
            // Any emission of commentList moves the screen to BANNED; the value itself is not
            // inspected.
            state.value = State.BANNED
        }
    }

    /**
     * Выходит из стрима
     */
    fun leaveStream() {
        // The stream info is cleared before the server call, so the screen drops it even if
        // leaving fails.
        streamInfo.value = null
        streamingRepository.leaveStream(object : ApiSuccessCallback {

            override fun onSuccess() {
                // Success and error both dispatch null, so observers cannot tell the two outcomes
                // apart.
                errorMessage.dispatch(null)
            }

            override fun onError(error: ProcessErrorInfo?) {
                errorMessage.dispatch(null)
            }
        })
    }

    /**
     * Переключает признак enabledState
     */
    fun toggleEnabled() {
        // A null value counts as false, so the first toggle from null gives true.
        enabledState.value = enabledState.value != true
    }

    /**
     * Проверка доступа к текущему стриму
     * @return boolean true, если доступ разрешён
     */
    fun hasAccess(): Boolean {
        // accessType is lateinit, so calling this before openStream throws
        // UninitializedPropertyAccessException unless the user is premium, because the ||
        // short-circuits before the read.
        return accountGateway.hasVip || accessType == StreamAccessType.PRIVATE
    }

    /**
     * Показывает уведомление о VIP для основной камеры
     */
    fun showVipNotice() {
        noticeController.loadNotice(
            NoticeId.STREAM_VIP_FOR_MAIN_CAMERA_NOTICE_ID.id, true, NoticeCallback()
        )
    }

    class NoticeCallback : ResultCallback<INotice> {
        override fun onSuccess(notice: INotice) {}

        override fun onError(error: ProcessErrorInfo?) {}
    }
}
