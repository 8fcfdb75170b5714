// Stand-in for fr.bipi.treessence:treessence (FileUtils), which no registry serves: builds the path
// of a log file from its folder and name parts, as FileLoggerTree lays them out.
package fr.bipi.treessence.common.utils

import java.io.File

object FileUtils {

    /**
     * Joins the parts with the file separator, e.g. ("/data/files", "logs", "timber_logs.txt")
     * gives "/data/files/logs/timber_logs.txt".
     */
    fun a(vararg parts: String): String = parts.fold(File("")) { dir, part ->
        if (dir.path.isEmpty()) File(part) else File(dir, part)
    }.path
}
