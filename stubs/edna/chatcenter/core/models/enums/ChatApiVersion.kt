// Stand-in for the missing part of the edna chat center SDK: versions of the chat server API.
package edna.chatcenter.core.models.enums

enum class ChatApiVersion(val version: String) {
    V1("v1"),
    V2("v2");

    companion object {
        val defaultApiVersionEnum: ChatApiVersion = V2
    }
}
