// Stand-in for the missing part of the edna chat center SDK: the result of loading the channel
// config from the server.
package edna.chatcenter.core.state

import edna.chatcenter.core.rest.models.ConfigResponse
import retrofit2.Response

class ConfigLoadedEvent(
    val response: Response<ConfigResponse>?,
    val registerAtFirstStart: Boolean,
) {
    val isSuccessful: Boolean
        get() = response?.isSuccessful == true && response.body() != null
}
