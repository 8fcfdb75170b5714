// Stand-in for the missing part of the edna chat center SDK: a file of a message as the server
// describes it.
package edna.chatcenter.core.transport.models

data class Attachment(
    val id: String? = null,
    val messageId: String? = null,
    val name: String? = null,
    val url: String? = null,
    val size: Long = 0,
    val type: String? = null,
    val state: String? = null,
)
