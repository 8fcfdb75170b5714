/*
 * Video renders grouped into three buckets: none, one or many.
 */
package ru.lorrevio.client.call.state

enum class VideoRenderState {

    NO_VIDEO_RENDERS,
    ONE_VIDEO_RENDER,
    MANY_VIDEO_RENDERS

}
