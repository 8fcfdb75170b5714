// Stand-in for the missing part of the edna chat center SDK: the channel settings the server sends
// with the config.
package edna.chatcenter.core.rest.models

data class ChannelSettings(
    val keepSocketActive: Boolean? = null,
    val keepSocketActiveDuringOperatorSession: Boolean? = null,
    val voiceRecordingEnabled: Boolean? = null,
)

data class ConfigSettings(
    val registerAtFirstStart: Boolean? = null,
)

/** Body of the config request. */
data class ConfigResponse(
    val channel: ChannelSettings? = null,
    val settings: ConfigSettings? = null,
)
