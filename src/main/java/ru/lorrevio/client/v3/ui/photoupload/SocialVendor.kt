/*
 * Four constant social vendor names with no fields or behavior.
 */
package ru.lorrevio.client.v3.ui.photoupload

enum class SocialVendor {
    INSTAGRAM,
    FACEBOOK,
    VK,
    OK
}
