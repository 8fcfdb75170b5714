// Stand-in for part of OK's calls SDK (package okcalls; no registry serves it).
// The incoming audio figures of one stat interval; null means not measured.
package okcalls

class IncomingAudioStatsValues {
    var insertedSamplesForDeceleration: Float? = null
    var removedSamplesForAcceleration: Float? = null
    var concealedSamples: Float? = null
    var jitter: Long? = null
    var concealedSilentSamples: Float? = null
    var concealmentAverageSize: Float? = null
    var audioLevel: Long? = null
    var totalAudioEnergy: Long? = null
    var audioLossIn: Int? = null
}
