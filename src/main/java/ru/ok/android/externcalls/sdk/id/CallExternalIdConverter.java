/*
 * Maps a webrtc CallExternalId to the SDK's ParticipantId, passing null through and carrying over
 * the id and device index.
 */
package ru.ok.android.externcalls.sdk.id;

import androidx.annotation.Nullable;

import ru.ok.android.webrtc.participant.CallExternalId;

public class CallExternalIdConverter {
    private CallExternalIdConverter() {
    }

    @Nullable
    public static ParticipantId convert(@Nullable CallExternalId id) {
        if (id == null) {
            return null;
        }

        // Any type other than ANONYM gives false.
        boolean isAnonym = id.getType() == CallExternalId.Type.ANONYM;
        return new ParticipantId(id.getId(), isAnonym, id.getDeviceIndex());
    }
}
