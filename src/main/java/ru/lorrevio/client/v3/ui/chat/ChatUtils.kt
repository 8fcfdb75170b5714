/*
 * Declares ChatUtils as an empty singleton object with no members of its own.
 */
package ru.lorrevio.client.v3.ui.chat

object ChatUtils
