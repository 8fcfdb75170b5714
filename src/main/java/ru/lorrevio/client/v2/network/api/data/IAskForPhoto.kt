/*
 * Holds whether to show the photo uploader, plus an integer timeRepeat setting.
 */
package ru.lorrevio.client.v2.network.api.data

interface IAskForPhoto {
    val showUploader: Boolean
    val timeRepeat: Int
}
