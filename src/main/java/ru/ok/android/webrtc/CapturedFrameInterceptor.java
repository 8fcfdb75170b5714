/*
 * Lets a caller see or replace each captured frame, and be told when capture starts and stops.
 */
package ru.ok.android.webrtc;

import androidx.annotation.Nullable;

import org.webrtc.VideoFrame;

public interface CapturedFrameInterceptor {
    @Nullable
    VideoFrame onFrameCaptured(VideoFrame frame);

    default void onStart(boolean isScreencast) {}

    default void onStop() {}
}
