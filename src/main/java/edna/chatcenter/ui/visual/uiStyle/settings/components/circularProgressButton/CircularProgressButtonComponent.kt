/*
 * Holds the image and tint for the circular progress button in each of its three states (start, in
 * progress, completed), plus one background tint. Every value is a plain Int read once from
 * ChatImages and ChatColors at construction, and any of them can be reassigned afterwards.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.circularProgressButton

import android.content.Context
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages

class CircularProgressButtonComponent(
    internal val context: Context,
    colors: ChatColors,
    images: ChatImages,
) {

    var progressButtonStartImage: Int = images.progressButtonStartDownload

    var progressButtonInProgressImage: Int = images.progressButtonInProgress

    var progressButtonCompletedImage: Int = images.progressButtonCompleted

    var progressButtonStartTint: Int = colors.progressButtonStartDownloadTint

    var progressButtonInProgressTint: Int = colors.progressButtonInProgressTint

    var progressButtonCompletedTint: Int = colors.progressButtonCompletedTint

    var progressButtonBackgroundTint: Int = colors.progressButtonBackgroundTint
}
