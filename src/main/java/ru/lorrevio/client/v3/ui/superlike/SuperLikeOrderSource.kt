/*
 * Declares an empty singleton object with no members or state.
 */
package ru.lorrevio.client.v3.ui.superlike

object SuperLikeOrderSource
