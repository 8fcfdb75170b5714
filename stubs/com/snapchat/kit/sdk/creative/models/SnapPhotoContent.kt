// Stand-in for Creative Kit's SnapPhotoContent (no registry this build reaches serves it): a photo
// snap with an optional link attached to it.
package com.snapchat.kit.sdk.creative.models

import com.snapchat.kit.sdk.creative.media.SnapPhotoFile

class SnapPhotoContent(val snapPhoto: SnapPhotoFile) {
    var attachmentUrl: String? = null
}
