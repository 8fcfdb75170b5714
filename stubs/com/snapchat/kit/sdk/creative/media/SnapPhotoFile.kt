// Stand-in for Creative Kit's SnapPhotoFile (no registry this build reaches serves it): an image
// file checked by SnapMediaFactory.
package com.snapchat.kit.sdk.creative.media

import java.io.File

class SnapPhotoFile(val file: File)
