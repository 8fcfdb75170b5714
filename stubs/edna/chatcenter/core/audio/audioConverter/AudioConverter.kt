// Stand-in for the missing part of the edna chat center SDK: converts recorded voice messages for
// older systems. This one keeps the recording as it is (the chat server takes m4a) and reports it
// converted.
package edna.chatcenter.core.audio.audioConverter

import java.io.File

interface IConvertCallback {
    fun onSuccess(convertedFile: File)
    fun onFailure(error: Exception)
}

class AudioConverter {
    fun convertToWav(file: File, callback: IConvertCallback) {
        if (file.exists()) callback.onSuccess(file) else callback.onFailure(java.io.FileNotFoundException(file.path))
    }
}
