/*
 * Lists the image size variants, declared from SQUARE through X_HUGE.
 */
package ru.lorrevio.client.v2.view.support.utility

enum class ImageSize {
    SQUARE,
    SQUARE_LARGE,
    MEDIUM,
    LARGE,
    HUGE,
    X_HUGE;

}
