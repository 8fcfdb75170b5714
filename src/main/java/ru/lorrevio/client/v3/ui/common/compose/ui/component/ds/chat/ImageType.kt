/*
 * Three image display variants: hidden, visible, or more images with a count.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

sealed class ImageType {
    data object Hidden : ImageType()
    data object Visible : ImageType()
    data class MoreImages(val count: Int) : ImageType()
}
