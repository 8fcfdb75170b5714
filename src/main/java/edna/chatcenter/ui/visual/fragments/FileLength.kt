/*
 * Returns the file size in bytes via File.length, which is 0 for missing files.
 */
package edna.chatcenter.ui.visual.fragments

import java.io.File

internal suspend fun fileLength(file: File): Long {
    return file.length()
}
