/*
 * Enumerates three input modes: normal, edit and reply.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.model

enum class InputType {
    NORMAL,
    EDIT,
    REPLY
}
