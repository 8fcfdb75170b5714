/*
 * Mutable holder of an id and a link string with data-class equality.
 */
package ru.lorrevio.client.model.photo


data class SocialPostPhoto(
    var id: String = "",
    var link: String = ""
)
