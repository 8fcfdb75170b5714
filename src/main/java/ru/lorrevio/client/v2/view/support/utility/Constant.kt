/*
 * Declares an empty singleton object with no members of its own.
 */
package ru.lorrevio.client.v2.view.support.utility

object Constant
