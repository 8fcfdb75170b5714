/*
 * Maps the photo-only filter's on and off states to the strings "true" and "false" in value.
 */
package ru.lorrevio.client.v3.mvp.searchfilter.model

enum class OnlyWithPhotoValues(val value: String) {
    ON("true"),
    OFF("false")
}
