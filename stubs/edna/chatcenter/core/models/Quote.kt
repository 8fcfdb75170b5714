// Stand-in for the missing part of the edna chat center SDK: a quoted message.
package edna.chatcenter.core.models

class Quote(
    val uuid: String?,
    val phraseOwnerTitle: String?,
    val text: String?,
    val fileDescription: FileDescription?,
    val timeStamp: Long,
)
