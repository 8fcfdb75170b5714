/*
 * Reacts to each chat state event by dropping stale or suppressed events, reporting an
 * uninitialized library, and showing progress or timeout errors on the main thread. Events are
 * ignored once the controller or scope is inactive, and from DEVICE_REGISTERED onward while a
 * websocket close is scheduled. DEVICE_REGISTERED updates the UI and then keeps the socket alive
 * on the IO dispatcher. CLIENT_INFO_ANSWER_RECEIVED moves the shared chat state to
 * START_HISTORY_LOADING and starts loading messages.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.state.ChatStateEnum
import edna.chatcenter.core.state.ChatStateEvent
import edna.chatcenter.core.transport.TransportException
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport
import edna.chatcenter.ui.visual.fragments.ChatFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ChatStateCollector(
    private val controller: ChatController,
    private val scope: CoroutineScope
) : FlowCollector<ChatStateEvent> {
    override suspend fun emit(value: ChatStateEvent) {
        if (!controller.isControllerActive || !scope.isActive) return

        if (value.state >= ChatStateEnum.DEVICE_REGISTERED
            && controller.chatState.isWebSocketCloseScheduled()
        ) return

        // In demo mode, any state short of the last observable one jumps straight to
        // HISTORY_LOADED, so no progress or timeout handling runs.
        if (controller.demoModeProvider.isDemoModeEnabled()
            && !value.state.isLastObservableState()
        ) {
            controller.chatState.changeState(ChatStateEnum.HISTORY_LOADED)
            return
        }
        LoggerEdna.info("ChatState name: ${value.state.name}, isTimeout: ${value.isTimeout}")

        val endpoint by lazy { BackendApiProvider() }
        val datastoreApi by lazy { DatastoreApiProvider() }
        // Resolving the APIs fails when the library has not been initialized
        try {
            // Reading the lazy values forces them to be built; an exception is posted as a
            // TransportException with the not-initialized message, and handling stops there.
            endpoint.javaClass
            datastoreApi.javaClass
        } catch (e: Exception) {
            val ex = TransportException(controller.appContext.getString(edna.chatcenter.ui.R.string.ecc_errors_library_not_init))
            controller.chatUpdateProcessor.postError(ex)
            return
        }

        val fragment = controller.fragment?.get()
        // Progress is shown only for states that have not timed out and are not final, and only
        // when the fragment reports its error view hidden; a missing fragment shows nothing.
        if (!value.isTimeout
            && !value.state.isLastObservableState()
            && (fragment?.isErrorViewNotVisible == true)
        ) {
            withContext(Dispatchers.Main) {
                showProgressIfErrorHidden(controller)
            }
        }

        if (value.isTimeout
            && !value.state.isLastObservableState()
            && controller.isViewStarted()
        ) {
            // The message depends on the state range. A state strictly between LOGGING_IN and
            // REGISTERING_DEVICE reports that settings were not loaded. A state from
            // START_HISTORY_LOADING up to, but not including, HISTORY_LOADED reports a history
            // load error. Anything else gets the generic timeout text with the current state
            // appended.
            val errorMessage = when {
                value.state > ChatStateEnum.LOGGING_IN
                    && value.state < ChatStateEnum.REGISTERING_DEVICE
                    && controller.fragment  != null -> {
                    controller.appContext.getString(
                        edna.chatcenter.ui.R.string.ecc_settings_not_loaded
                    )
                }
                value.state >= ChatStateEnum.START_HISTORY_LOADING
                    && value.state < ChatStateEnum.HISTORY_LOADED
                    && controller.fragment  != null -> {
                    controller.appContext.getString(
                        edna.chatcenter.ui.R.string.ecc_error_when_history_load
                    )
                }
                else -> {
                    "${controller.fragment?.get()?.getString(edna.chatcenter.ui.R.string.ecc_alert_timeout_message) ?: "Превышен интервал ожидания для запроса"} (${controller.chatState.currentState})"
                }
            }
            withContext(Dispatchers.Main) {
                showTimeoutError(controller, errorMessage)
            }
            // Timed-out events never reach the state-specific actions below.
            return
        }

        when {
            value.state == ChatStateEnum.DEVICE_REGISTERED -> {
                // A scheduled logout suppresses both the UI update and the socket keep-alive.
                if (controller.chatState.isLogoutScheduled()) return
                withContext(Dispatchers.Main) {
                    handleDeviceRegistered(controller)
                }
                val websocketTransport by lazy {
                    WebsocketTransportProvider()
                }
                // Forcing is requested only when the transport asks for forced registration and no
                // ChatFragment instance is started.
                val needToForce = WebsocketTransport.isForceRegistration()
                            && !ChatFragment.instances.any { it.get()?.isStarted == true }

                withContext(Dispatchers.IO) {
                    keepSocketAlive(controller, lazy { websocketTransport }, needToForce)
                }
            }
            value.state == ChatStateEnum.CLIENT_INFO_ANSWER_RECEIVED -> {
                controller.chatState.changeState(ChatStateEnum.START_HISTORY_LOADING)
                controller.callLoadMessagesState()
            }
        }
    }
}
