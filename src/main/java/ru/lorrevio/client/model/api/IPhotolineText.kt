/*
 * Text in two forms, orig and translit, either of which may be absent.
 */
package ru.lorrevio.client.model.api

interface IPhotolineText {

    val orig: String?

    val translit: String?
}
