package ru.lorrevio.client.util

import kotlin.jvm.JvmStatic
import org.json.JSONException
import ru.lorrevio.client.v2.network.api.process.IApiCall

object LogHelper {

    @JvmStatic
    fun logVerbose(tag: String, msg: String?) {
        timber.log.Timber.tag(tag).v(msg)
    }

    @JvmStatic
    fun logDebug(tag: String, msg: String?) {
        timber.log.Timber.tag(tag).d(msg)
    }

    @JvmStatic
    fun logError(tag: String, msg: String?, throwable: Throwable? = null) {
        timber.log.Timber.tag(tag).e(throwable, msg)
    }

    @JvmStatic
    fun logThrowable(tag: String, throwable: Throwable?) {
        timber.log.Timber.tag(tag).e(throwable)
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String?) {
        timber.log.Timber.tag(tag).i(msg)
    }

    /**
     * Логирует ошибку в случае, когда полученный json === null и кидает exception типа JSONException
     *
     * @param tag
     */
    @Throws(JSONException::class)
    @JvmStatic
    fun failNullJson(tag: String) {
        val message = "JSON input is null !"
        // Logged at debug level before throwing, so the message appears even if the caller
        // swallows the exception.
        logDebug(tag, message)
        throw JSONException(message)
    }

    /**
     * Логгер дефолт версия
     *
     * @param tag
     * @param msg
     */
    @JvmStatic
    fun logWarning(tag: String, msg: String?) {
        timber.log.Timber.tag(tag).w(msg)
    }

    /**
     * В принципе не нужная вещь, если честно. Логгирование "проблемы" без дополнительно отлавливаемой ошибки
     * = проблема нашего дизайна :)
     *
     * @param tag логгового класса
     * @param msg сообщение
     */
    @JvmStatic
    fun logWtf(tag: String, msg: String?) {
        timber.log.Timber.tag(tag).wtf(msg)
    }

    /**
     * Example: stage "onCreate" logs "+++ onCreate +++" at info level.
     */
    fun logLifecycle(tag: String, lifecycleStage: String) {
        logInfo(tag, String.format("+++ %s +++", lifecycleStage))
    }

    /**
     * Never returns null; a null call becomes the text "null APICall".
     */
    fun describeApiCall(apiCall: IApiCall?): String {
        if (apiCall == null) {
            return "null APICall"
        }

        return apiCall.toString()
    }

    fun logLoadFailure(tag: String, whatWasFailed: String?) {
        logDebug(tag, "Failed to load: $whatWasFailed")
    }

    fun logSnackbar(tag: String, message: String?) {
        logWarning(tag, "Snackbar message: $message")
    }
}
