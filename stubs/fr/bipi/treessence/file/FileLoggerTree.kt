// Stand-in for fr.bipi.treessence:treessence (FileLoggerTree), which no registry serves: a Timber
// tree that appends log lines to one file, with the builder members the app calls.
package fr.bipi.treessence.file

import java.io.File
import timber.log.Timber

class FileLoggerTree private constructor(
    private val file: File,
    private val sizeLimit: Int,
    private val minPriority: Int,
) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= minPriority

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        synchronized(this) {
            // Past the size limit the file starts over.
            if (file.length() > sizeLimit) file.writeText("")
            file.appendText("${tag ?: ""}: $message\n")
        }
    }

    class Builder {
        private var fileName = "log"
        private var dirName = "."
        private var sizeLimit = 1_000_000
        private var minPriority = 2
        private var append = true

        fun withFileName(name: String) = apply { fileName = name }

        fun withDirName(name: String) = apply { dirName = name }

        fun withSizeLimit(limit: Int) = apply { sizeLimit = limit }

        /**
         * One file is kept.
         */
        fun withFileLimit(limit: Int) = apply { }

        fun withMinPriority(priority: Int) = apply { minPriority = priority }

        fun appendToFile(append: Boolean) = apply { this.append = append }

        fun build(): FileLoggerTree {
            val dir = File(dirName)
            dir.mkdirs()
            val file = File(dir, fileName)
            if (!append) file.writeText("")
            return FileLoggerTree(file, sizeLimit, minPriority)
        }
    }
}
