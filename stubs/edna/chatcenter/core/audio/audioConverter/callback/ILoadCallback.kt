// Stand-in for the missing part of the edna chat center SDK: callback of loading the audio
// converter.
package edna.chatcenter.core.audio.audioConverter.callback

interface ILoadCallback {
    fun onSuccess()
    fun onFailure(error: Exception)
}
