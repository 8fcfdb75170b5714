package ru.lorrevio.client.core_module.liveness

import java.io.Serializable
import ru.lorrevio.client.v3.domain.utils.Result

/**
 * Liveness check: a session on the check service, its web flow, and its result.
 */
interface LivenessRepository {

    suspend fun createSession(): Result<LivenessSession>

    /**
     * The address of the session's web flow
     */
    fun buildFlowUrl(session: LivenessSession): String

    suspend fun getSessionStatus(sessionId: String): Result<Status>

    suspend fun isLivenessAvailable(): Boolean

    /**
     * A check session: its id, how long (ms) to wait for the result, and its own flow url.
     */
    data class LivenessSession(
        val sessionId: String,
        val pendingTimeout: Long,
        val url: String,
    )

    enum class Status : Serializable {
        VERIFIED,
        NOT_VERIFIED,
        PENDING_RESULT,
        ERROR
    }
}
