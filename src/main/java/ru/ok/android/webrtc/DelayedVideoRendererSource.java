package ru.ok.android.webrtc;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import org.webrtc.VideoSink;

import ru.ok.android.webrtc.participant.CallParticipant;
import ru.ok.android.webrtc.videotracks.CallVideoTrackParticipantKey;

/**
 * Gives a call renderers that are registered by track key.
 */
public interface DelayedVideoRendererSource {
    /**
     * Return renderer map to register renderers by keys on them.
     *
     * @param participantId ID of participant to get renderers map
     * @return map of registered renderers of this call
     */
    @NonNull Map<CallVideoTrackParticipantKey, List<VideoSink>> getRemoteVideoRenderers(
            CallParticipant.ParticipantId participantId);

    /**
     * Return true to enable delayed renderers for this call
     *
     * @return flag to enable delayed renderers
     */
    boolean isEnabled();
}
