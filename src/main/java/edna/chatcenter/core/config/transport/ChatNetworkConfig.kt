package edna.chatcenter.core.config.transport

/**
 * Сетевая конфигурация библиотеки для HTTP, WebSocket и SSL/TLS.
 *
 * @property httpConfig параметры HTTP-клиента.
 * @property wsConfig параметры WebSocket-транспорта.
 * @property sslPinning настройки SSL/TLS.
 */
data class ChatNetworkConfig(
    var httpConfig: HTTPConfig = HTTPConfig(),
    var wsConfig: WSConfig = WSConfig(),
    var sslPinning: SSLPinningConfig = SSLPinningConfig(),
)
