/*
 * Returns the id from urls, or null when urls is null.
 */
package ru.lorrevio.client.core_module.entities

fun ContactRequest.mainPhotoId(): Long? = this.urls?.id
