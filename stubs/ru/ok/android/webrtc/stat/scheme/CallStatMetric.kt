// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// The names of the call statistics metrics.
package ru.ok.android.webrtc.stat.scheme

enum class CallStatMetric(val key: String) {
    CpuUsagePercentTotal("cpu_usage_percent_total"),
    CpuScoreMax("cpu_score_max"),
    CpuScoreAvg("cpu_score_avg"),
    CpuHardwareConcurrency("cpu_hardware_concurrency"),
    MemoryUsageMbMax("memory_usage_mb_max"),
    MemoryUsageMbAvg("memory_usage_mb_avg"),
    InsertedAudioSamplesForDeceleration("inserted_audio_samples_for_deceleration"),
    RemovedAudioSamplesForAcceleration("removed_audio_samples_for_acceleration"),
    ConcealedAudioSamples("concealed_audio_samples"),
    JitterAudio("jitter_audio"),
    ConcealedSilentAudioSamples("concealed_silent_audio_samples"),
    ConcealmentAudioAverageSize("concealment_audio_average_size"),
    AudioLevel("audio_level"),
    TotalAudioEnergy("total_audio_energy"),
    AudioLossIn("audio_loss_in"),
    AudioLoss("audio_loss"),
    ScreenShareFreezeCount("screenshare_freeze_count"),
    ScreenShareFreezeDuration("screenshare_freeze_duration"),
    VideoLoss("video_loss"),
    VideoNackReceived("video_nack_received"),
    VideoPliReceived("video_pli_received"),
    VideoFirReceived("video_fir_received"),
    VideoAdaptationChanges("video_adaptation_changes"),
    VideoFramesEncoded("video_frames_encoded"),
    VideoBrEncode("video_br_encode"),
    VideoBrTransmit("video_br_transmit"),
    VideoBrRetransmit("video_br_retransmit"),
}
