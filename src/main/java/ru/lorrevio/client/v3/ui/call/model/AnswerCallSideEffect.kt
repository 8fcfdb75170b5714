/*
 * A single one-off event telling the answer screen to close.
 */
package ru.lorrevio.client.v3.ui.call.model

sealed class AnswerCallSideEffect {
    object Exit : AnswerCallSideEffect()
}
