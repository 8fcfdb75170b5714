/*
 * Turns each stats snapshot into per-track bytes-sent deltas and compares the smallest nonzero
 * send rate among fresh tracks with bad and good thresholds, then calls the abstract callbacks for
 * video and audio. Video is measured only when the snapshot has bweForVideo and the topology is
 * DIRECT; audio has no such condition. The shared trackStats map holds one entry per track id, and
 * any entry not updated within 1500 ms is removed. dropVideo and dropAudio clear the rates and set
 * a cooldown that skips reports for a number of later evaluations.
 */
package ru.ok.android.webrtc;

import android.os.SystemClock;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ru.ok.android.webrtc.stat.rtc.CandidatePair;
import ru.ok.android.webrtc.stat.rtc.RTCStat;
import ru.ok.android.webrtc.stat.rtc.Ssrc;
import ru.ok.android.webrtc.stat.rtc.SsrcUtils;
import ru.ok.android.webrtc.topology.CallTopology;

public abstract class BadConnectionReporter extends RTCStatsObserver {

    /**
     * A track whose last update is older than this many milliseconds is removed from trackStats.
     */
    private static final long STATS_OUTDATED_MSEC = 1500;

    public final HashMap<String, TrackSendStats> trackStats = new HashMap<>();

    public final long videoBadThreshold;
    public final long videoGoodThreshold;
    public final long audioBadThreshold;
    public final long audioGoodThreshold;

    public
    @Report
    int videoState = Report.UNKNOWN;
    public
    @Report
    int audioState = Report.UNKNOWN;

    /**
     * Counts down by one on each onNewStat call that yields a minimum rate, and reporting for that
     * medium waits until it reaches zero.
     */
    public long videoCooldown = 0;
    public long audioCooldown = 0;

    public BadConnectionReporter(long videoBadThreshold, long videoGoodThreshold, long audioBadThreshold, long audioGoodThreshold) {
        super(1);
        this.videoBadThreshold = videoBadThreshold;
        this.videoGoodThreshold = videoGoodThreshold;
        this.audioBadThreshold = audioBadThreshold;
        this.audioGoodThreshold = audioGoodThreshold;
    }

    @MainThread
    public abstract void canHandleVideo(int previousState);

    @MainThread
    public abstract void cannotHandleVideo(int previousState);

    @MainThread
    public abstract void canHandleAudio(int previousState);

    @MainThread
    public abstract void cannotHandleAudio(int previousState);

    /**
     * Resets every video rate and returns to UNKNOWN, so the next callback receives UNKNOWN as its
     * previous state.
     */
    @MainThread
    public final void dropVideo(long cooldown) {
        for (TrackSendStats stats : trackStats.values()) {
            stats.videoSendRate.reset();
        }
        this.videoCooldown = cooldown;
        this.videoState = Report.UNKNOWN;
    }

    /**
     * Same as dropVideo, but for the audio rates, cooldown and state.
     */
    @MainThread
    public final void dropAudio(long cooldown) {
        for (TrackSendStats stats : trackStats.values()) {
            stats.audioSendRate.reset();
        }
        this.audioCooldown = cooldown;
        this.audioState = Report.UNKNOWN;
    }

    @Override
    @MainThread
    @CallSuper
    public void onNewStat(@NonNull RTCStat rtcStat, long timestamp, @NonNull CallTopology topology) {
        final CandidatePair candidatePair = rtcStat.firstActiveConnection();
        // With no active pair the method returns at once: nothing is measured, no cooldown ticks
        // and no state changes.
        if (candidatePair == null) return;

        final List<Ssrc> ssrcs = SsrcUtils.ssrcForConnection(rtcStat.ssrcs, candidatePair);

        // elapsedRealtime is monotonic, so changes to the wall clock cannot make tracks look
        // stale.
        final long nowClient = SystemClock.elapsedRealtime();
        final boolean hasPeerReportVideo = rtcStat.bweForVideo != null;

        if (hasPeerReportVideo && topology.is(Topology.DIRECT)) {
            for (Ssrc.VideoSend outSSRC : SsrcUtils.outgoingVideo(ssrcs)) {
                // A track without a byte counter keeps its old lastUpdateTime and can expire.
                if (outSSRC.bytesSent == null) continue;
                TrackSendStats stats = trackStats.get(outSSRC.trackId);
                if (stats == null) {
                    stats = new TrackSendStats();
                    trackStats.put(outSSRC.trackId, stats);
                }
                stats.lastUpdateTime = nowClient;
                // The appended value is the bytes sent since the previous snapshot of this track.
                stats.videoSendRate.append(outSSRC.bytesSent.subtract(stats.lastVideoBytesSent).longValue());
                stats.lastVideoBytesSent = outSSRC.bytesSent;
            }
        }

        for (Ssrc.AudioSend outSSRC : SsrcUtils.outgoingAudio(ssrcs)) {
            if (outSSRC.bytesSent == null) continue;
            TrackSendStats stats = trackStats.get(outSSRC.trackId);
            if (stats == null) {
                stats = new TrackSendStats();
                trackStats.put(outSSRC.trackId, stats);
            }
            stats.lastUpdateTime = nowClient;
            stats.audioSendRate.append(outSSRC.bytesSent.subtract(stats.lastAudioBytesSent).longValue());
            stats.lastAudioBytesSent = outSSRC.bytesSent;
        }

        long minVideo = Long.MAX_VALUE;
        long minAudio = Long.MAX_VALUE;

        // Example: an entry last updated at 10000 with now 11600 gives 11500 < 11600, so it is
        // removed, while one updated at 11400 is kept. iterator.remove allows removal during
        // traversal.
        for (Iterator<TrackSendStats> iterator = trackStats.values().iterator(); iterator.hasNext(); ) {
            final TrackSendStats trackState = iterator.next();
            // tracks without fresh stats are dropped
            if (trackState.lastUpdateTime + STATS_OUTDATED_MSEC < nowClient) {
                iterator.remove();
                continue;
            }
            long lastVideo = trackState.videoSendRate.getValue();
            long lastAudio = trackState.audioSendRate.getValue();

            // Zero rates are skipped, so idle tracks cannot lower the minimum, and Long.MAX_VALUE
            // keeps meaning no data.
            if (hasPeerReportVideo && lastVideo != 0 && minVideo > lastVideo) minVideo = lastVideo;
            if (lastAudio != 0 && minAudio > lastAudio) minAudio = lastAudio;
        }

        if (hasPeerReportVideo && minVideo != Long.MAX_VALUE && topology.is(Topology.DIRECT)) {
            if (videoCooldown > 0) {
                videoCooldown--;
            } else {
                // With bad 100 and good 300: 50 reports BAD, 400 reports GOOD, and 200 repeats the
                // callback for the current state, with UNKNOWN treated as can-handle. A value
                // equal to either threshold falls into the middle band.
                if (minVideo < videoBadThreshold) {
                    cannotHandleVideo(videoState);
                    videoState = Report.BAD;
                } else if (minVideo > videoGoodThreshold) {
                    canHandleVideo(videoState);
                    videoState = Report.GOOD;
                } else {
                    if (videoState == Report.BAD) cannotHandleVideo(Report.BAD);
                    else canHandleVideo(videoState);
                }
            }
        }
        // Audio is judged regardless of bweForVideo or topology.
        if (minAudio != Long.MAX_VALUE) {
            if (audioCooldown > 0) {
                audioCooldown--;
            } else {
                if (minAudio < audioBadThreshold) {
                    cannotHandleAudio(audioState);
                    audioState = Report.BAD;
                } else if (minAudio > audioGoodThreshold) {
                    canHandleAudio(audioState);
                    audioState = Report.GOOD;
                } else {
                    if (audioState == Report.BAD) cannotHandleAudio(Report.BAD);
                    else canHandleAudio(audioState);
                }
            }
        }
    }

    /**
     * With SOURCE retention the annotation only serves static checks, and the states are plain
     * ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Report {
        int BAD = 1;
        int GOOD = 2;
        int UNKNOWN = 0;
    }
}
