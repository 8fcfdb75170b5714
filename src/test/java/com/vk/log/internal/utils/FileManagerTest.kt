package com.vk.log.internal.utils

import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Packing the VK SDK's log files into one archive to send. */
class FileManagerTest {

    private val manager = FileManager { Executors.newSingleThreadExecutor() }

    @Test
    fun zipsTheLogFilesByTheirPathUnderTheDirectoryAndSkipsNearlyEmptyOnes() {
        val dir = Files.createTempDirectory("vk-logs").toFile()
        val log = File(dir, "day/1.log").apply { parentFile!!.mkdirs(); writeText("line one") }
        val tiny = File(dir, "2.log").apply { writeText("ab") }
        val output = File(dir, "logs.zip")

        assertTrue(manager.zipFiles(dir.absolutePath, listOf(log, tiny), output))
        ZipFile(output).use { zip ->
            assertEquals(listOf("/day/1.log"), zip.entries().toList().map { it.name })
        }

        // Nothing worth packing: no archive is left behind.
        val none = File(dir, "none.zip")
        assertFalse(manager.zipFiles(dir.absolutePath, listOf(tiny), none))
        assertFalse(none.exists())
        dir.deleteRecursively()
    }
}
