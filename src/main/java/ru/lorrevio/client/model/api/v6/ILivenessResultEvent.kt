/*
 * Describes a liveness result by its session id and status.
 */
package ru.lorrevio.client.model.api.v6

interface ILivenessResultEvent {
    val sessionId: String
    val status: LivenessStatus
}
