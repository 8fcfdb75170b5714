/*
 * Wraps an ANR watchdog error in a RuntimeException, keeping it as the cause.
 */
package ru.lorrevio.client.util

import com.github.anrwatchdog.ANRError

class AnrException(anrError: ANRError) : RuntimeException(anrError)
