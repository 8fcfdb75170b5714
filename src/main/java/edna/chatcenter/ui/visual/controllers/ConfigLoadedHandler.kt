package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.state.ConfigLoadedEvent
import edna.chatcenter.core.transport.TransportException
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport
import edna.chatcenter.ui.R

/**
 * Обработчик загрузки конфига.
 *
 * При успехе отправляет через транспорт запрос на регистрацию устройства
 * (принудительную, если [isForceRegister] и экран ещё не запущен),
 * при неудаче публикует ошибку в [ChatController.chatUpdateProcessor].
 * В конце вызывает [callback], если он задан.
 */
internal class ConfigLoadedHandler(
    private val isForceRegister: Boolean,
    private val controller: ChatController,
    private val callback: (() -> Unit)?,
) : (ConfigLoadedEvent) -> Unit {
    override fun invoke(event: ConfigLoadedEvent) {
        if (event.isSuccessful) {
            // The lazy delegate resolves once, on the first read in the log line; later reads
            // reuse that value.
            val transport: WebsocketTransport? by lazy(LoadConfigNextStepTransportProvider)
            LoggerEdna.info("Конфиг загружен успешно. Transport is null = ${transport == null}")
            LoggerEdna.info("Отправляю запрос на регистрацию устройства")
            // A null transport silently skips registration; only the log line above records that
            // it happened.
            transport?.sendRegisterDevice(
                isForceRegister && !controller.isViewStarted,
            )
        } else {
            val error = TransportException(
                controller.appContext.getString(R.string.ecc_settings_not_loaded),
            )
            LoggerEdna.error("Ошибка загрузки конфига: $error")
            controller.chatUpdateProcessor.postError(error)
        }
        // Runs after both success and failure branches, but is skipped if either branch throws.
        callback?.invoke()
    }
}
