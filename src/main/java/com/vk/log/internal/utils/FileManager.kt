/*
 * Handles file-system work for logging: creating, recreating and deleting files and directory
 * trees, writing bytes or UTF-8 text, and packing files into one zip archive. Most methods catch
 * their own errors and report failure only as false or null, so callers check return values.
 * writeBytes instead lets its exceptions propagate. The executor is built from the supplied
 * provider on first access.
 */
package com.vk.log.internal.utils

import android.text.TextUtils
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class FileManager(
    private val executorServiceProvider: Function0<ExecutorService>
) {

    /**
     * The provider runs once, on first read, and the same executor is returned after that.
     */
    val executorService: ExecutorService by lazy { executorServiceProvider.invoke() }

    /**
     * Works depth-first, removing children before the directory itself. Only the final delete of
     * name decides the result, and that delete fails while the directory still holds entries.
     */
    fun deleteRecursively(name: File) : Boolean {
        if (name.exists()) {
            val files = name.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        deleteRecursively(file)
                    } else {
                        file.delete()
                    }
                }
            }
        }
        return name.delete()
    }


    /**
     * Creates missing parent directories first. Returns true only when createNewFile makes a new
     * file, so an existing file or any thrown error gives false.
     */
    fun createFile(file: File?): Boolean {
        if (file == null) return false

        try {
            val parentFile = file.parentFile
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }

            return file.createNewFile()
        } catch (e: Throwable) {
            return false
        }
    }


    fun deleteFile(file: File?): Boolean {
        if (file == null) return false
        if (!file.exists()) return false

        return if (file.isDirectory) {
            deleteRecursively(file)
        } else {
            file.delete()
        }

    }


    fun openOutputStream(file: File, append: Boolean = true): FileOutputStream? {
        try {
            return FileOutputStream(file, append)
        } catch (e: Throwable) {
            return null
        }

    }


    /**
     * A failed or thrown delete is ignored. The result comes from createFile, which returns false
     * if the old file is still there.
     */
    fun recreateFile(file: File?): Boolean {
        if (file == null) return false

        try {
            if (file.exists()) file.delete()
        } catch (e: Throwable) {
        }


        return createFile(file)
    }

    @Throws(Exception::class)
    fun writeBytes(file: File?, data: ByteArray, append: Boolean) {
        FileOutputStream(file, append).use { fos ->
            fos.write(data)
        }
    }

    fun writeUtf8(os: OutputStream?, msg: String) {
        try {
            if (os != null) {
                os.write(msg.toByteArray(Charset.forName("UTF-8")))
            }
            os?.flush()
        } catch (e: Throwable) {
        }
    }


    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
        }

    }


    /**
     * Appends using the platform default charset, unlike writeUtf8, and discards any error from
     * writeBytes.
     */
    fun writeStringBuilder(data: StringBuilder?, file: File?) {
        if (data == null) return

        try {
            writeBytes(file, data.toString().toByteArray(Charset.defaultCharset()), true)
        } catch (e: Throwable) {
        }

    }


    fun deletePath(path: String?): Boolean {
        return if (TextUtils.isEmpty(path)) false else deleteFile(
            File(path)
        )

    }

    /**
     * Returns true only when at least one file went into the archive. On empty input, no
     * qualifying file or any exception, output is deleted and false is returned.
     */
    fun zipFiles(dir: String, files: List<File>, output: File): Boolean {
        if (files.isEmpty()) {
            deleteFile(output)
            return false
        }

        var zos: ZipOutputStream? = null
        var fos: FileOutputStream? = null
        try {
            val buffer = ByteArray(1024)

            for (file in files) {
                if (!file.exists() || !file.isFile || file.length() < 4L) continue

                // Output is opened only when the first qualifying file appears. If no file
                // qualifies, output is never created and its length reads as 0.
                if (fos == null) {
                    fos = FileOutputStream(output)
                    zos = ZipOutputStream(fos)
                }

                if (zos == null) continue
                // This input stream is closed in the inner finally, even if reading or writing
                // throws; the zip and file streams are closed in the outer finally.
                val fis = FileInputStream(file.absolutePath)
                try {
                    // The entry name is the absolute path minus its first dir.length characters.
                    // For example, dir /data/logs and file /data/logs/a.txt give the entry /a.txt.
                    val name = file.absolutePath.substring(dir.length)

                    val ze = ZipEntry(name)
                    zos.putNextEntry(ze)

                    var len: Int
                    while (true) {
                        len = fis.read(buffer)
                        if (len <= 0) break
                        zos.write(buffer, 0, len)
                    }

                    zos.closeEntry()
                } finally {
                    fis.close()
                }
            }

            if (output.length() == 0L) {
                deleteFile(output)
                return false
            }
            return true
        } catch (e: Exception) {
            deleteFile(output)
            return false
        } finally {
            closeQuietly(zos)
            closeQuietly(fos)
        }
    }

}
