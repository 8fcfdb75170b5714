/*
 * True while the file is unknown, has no progress yet, or its progress is below 100.
 */
package edna.chatcenter.ui.visual.adapters

import edna.chatcenter.core.models.FileDescription

internal class FileNotDownloadedCheck(private val fd: FileDescription?) {
    operator fun invoke() = fd?.downloadProgress == null || fd.downloadProgress < 100
}
