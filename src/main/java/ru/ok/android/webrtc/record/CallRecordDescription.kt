/*
 * Maps signaling record info into a call record description. Each field is taken over directly,
 * and the record movie id becomes its id.
 */
package ru.ok.android.webrtc.record

import ru.ok.android.webrtc.signaling.record.event.SignalingRecordInfo

internal fun SignalingRecordInfo.toCallRecordDescription() =
    CallRecordDescription(
        id = recordMovieId,
        recordType = recordType,
        initiatorId = initiator,
        startTime = recordStartTime,
        externalMovieId = recordExternalMovieId,
        externalOwnerId = recordExternalOwnerId
    )
