// Stand-in for the missing part of the edna chat center SDK: the upload/download state of a file.
package edna.chatcenter.core.models.enums

enum class AttachmentStateEnum {
    PENDING,
    READY,
    ERROR
}
