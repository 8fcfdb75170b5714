package ru.ok.android.webrtc

/**
 * Current call topology type.
 *
 * - [DIRECT] Peer to peer direct connections between participants
 * - [SERVER] Central point for all calls
 * - [DUMMY] For call without connection(s) or for unit tests
 */
enum class Topology {

    /**
     * Dummy topology for calls without connections or for unit tests
     */
    DUMMY,

    /**
     * Peer to peer direct connections between participants
     */
    DIRECT,

    /**
     * Central point for all calls
     */
    SERVER;

    /**
     * Matching is exact and case-sensitive; any other string, including "direct" or an empty one,
     * yields DUMMY rather than throwing.
     */
    companion object {
        @JvmStatic
        fun of(value: String): Topology {
            return when (value) {
                "DIRECT" -> DIRECT
                "SERVER" -> SERVER
                else -> DUMMY
            }
        }
    }
}
