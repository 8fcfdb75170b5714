// Stand-in for Creative Kit's SnapMediaSizeException (no registry this build reaches serves it):
// thrown when a media file cannot be used for its size.
package com.snapchat.kit.sdk.creative.exceptions

class SnapMediaSizeException(message: String) : Exception(message)
