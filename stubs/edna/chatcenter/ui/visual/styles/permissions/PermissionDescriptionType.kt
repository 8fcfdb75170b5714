// Stand-in for the missing part of the edna chat center SDK: what a permission explanation is for.
package edna.chatcenter.ui.visual.styles.permissions

enum class PermissionDescriptionType {
    STORAGE,
    RECORD_AUDIO,
    CAMERA
}
