/*
 * Wraps a Streamer and drives it from its callbacks: n reports audio capture, g reports video
 * capture and f reports the connection. A streamer is created when a surface appears, and then
 * audio and video capture start. Shared fields hold the last reported capture and connection
 * states, the active connection id and the reconnection step. Both broadcasting and every dropped
 * connection run the ReconnectionState sequence: wait for network, stop video, apply the profile
 * video config, restart video, then create the connection. Each step either advances at once or
 * makes a capture call and resumes when the video callback reports the new state.
 */
package ru.lorrevio.client.v2.stream;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.wmspanel.libstream.Streamer;
import com.wmspanel.libstream.d;
import com.wmspanel.libstream.h;
import com.wmspanel.libstream.k;

import java.util.Locale;

import ru.lorrevio.client.util.CoroutineExtensionsKt;
import ru.lorrevio.client.v2.stream.connection.ConnectionStatistics;

import unnamed.ConnectionInfo;
import unnamed.LocaleFormatter;
import unnamed.Logger;
import unnamed.ProfileSettings;
import unnamed.StreamSettingsProvider;
import unnamed.StreamerScope;
import unnamed.fs9;

public class StreamerProxy implements StreamerController, Streamer.d {
    
    /**
     * Set by startBroadcasting and cleared only by stopBroadcasting, so a dropped connection
     * leaves it true while reconnection runs.
     */
    public boolean broadcasting;

    public final StreamSettingsProvider settingsProvider;

    public long broadcastStartTime;

    public ConnectionStatistics statistics = new ConnectionStatistics();

    public StreamerController.Listener listener;

    /**
     * Once setCustomUrl has run this stays true, and configureStreamer passes customUrl, even if
     * null, instead of the profile name.
     */
    public boolean hasCustomUrl = false;

    public boolean videoEnabled = true;
    /**
     * Set when a new surface arrives while a capture is still reported started; the STOPPED
     * callbacks then call reinitialize.
     */
    public boolean reinitPending;

    public Streamer streamer;
    /**
     * These are the states last reported by the callbacks, not requested states. FAILED at the
     * start lets the first surface start both captures at once.
     */
    public Streamer.CAPTURE_STATE videoCaptureState = Streamer.CAPTURE_STATE.FAILED, audioCaptureState = Streamer.CAPTURE_STATE.FAILED;
    public Streamer.CONNECTION_STATE connectionState = Streamer.CONNECTION_STATE.DISCONNECTED;

    /**
     * -1 means no connection. createConnection sets it, releaseConnection resets it, and f drops
     * events for any other id.
     */
    public int connectionId = -1;

    public String customUrl = null;

    public final LocaleFormatter formatter;

    public ConnectionInfo connectionInfo;

    public ReconnectionState reconnection = new ReconnectionState();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final StreamerScope scope;

    public StreamerProxy(StreamSettingsProvider settingsProvider, StreamerScope scope) {
        this.settingsProvider = settingsProvider;
        this.formatter = new LocaleFormatter(Locale.getDefault());
        this.scope = scope;
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    /**
     * Runs after the delay scheduled by reconnect. If reconnection was reset in the meantime, the
     * step is NONE and reconnect does nothing.
     */
    private fs9 retryReconnect() {
        reconnect();
        return null;
    }

    public boolean isDebugLogEnabled() {
        return false;
    }

    public void logDebug(String message) {
        if (!isDebugLogEnabled()) {
            return;
        }
        Logger.debug(getLogTag(), message);
    }

    public void logWarning(String message) {
        if (!isDebugLogEnabled()) {
            return;
        }

        Logger.warn(getLogTag(), message);
    }

    @Override
    public void setListener(StreamerController.Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isBroadcasting() {
        return broadcasting;
    }

    @Override
    public void setVideoEnabled(boolean isVideoEnabled) {
        // Ignored while there is no streamer, so the flag is not kept for a later streamer.
        if (!isStreamerCreated()) {
            return;
        }

        videoEnabled = isVideoEnabled;
        // The streamer receives the negated flag.
        getStreamer().q(!videoEnabled);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void startBroadcasting(String url) {

        logDebug("Start broadcasting. " + url);

        // Records the start time and URL, then enters the reconnection sequence at WAIT_NETWORK.
        // That sequence opens the first connection, just as it does for later reconnects.
        broadcastStartTime = System.currentTimeMillis();
        broadcasting = true;
        connectionInfo = new ConnectionInfo(url);

        startWaitingNetwork();
    }

    public final void startWaitingNetwork() {
        // Sets the step to WAIT_NETWORK even if a sequence is already running, then runs that step
        // immediately.
        reconnection.startWaitingNetwork();
        reconnect();
    }

    @Override
    public void stopBroadcasting() {

        if (!isStreamerCreated()) {
            return;
        }

        if (!isBroadcasting()) {
            return;
        }

        broadcasting = false;
        // Resetting to NONE also turns any pending delayed retry into a no-op, because reconnect
        // has no case for NONE.
        reconnection.reset();
        releaseConnection(connectionId);
    }

    @Override
    public boolean isReconnectEnabled() {
        return getSettingsProvider().getProfileSettings().isReconnectEnabled();
    }

    @Override
    public boolean isStreaming() {
        // True only when both capture callbacks last reported STARTED.
        return isAudioStarted() && isVideoStarted();
    }

    public boolean isStreamerCreated() {
        return streamer != null;
    }

    public boolean isConnectionActive() {
        return connectionId != -1;
    }

    @Override
    public String getProfileName() {
        return settingsProvider.getProfileSettings().getName();
    }

    @Override
    public void setCustomUrl(String url) {
        customUrl = url;
        hasCustomUrl = true;
    }

    public boolean isAudioStarted() {
        return audioCaptureState == Streamer.CAPTURE_STATE.STARTED;
    }

    public boolean isAudioStopped() {
        return audioCaptureState == Streamer.CAPTURE_STATE.STOPPED;
    }

    public void startAudioCapture() {
        if (!isStreamerCreated()) {
            return;
        }

        // The state changes only when the audio callback reports it, so a repeated call made
        // before that report is not filtered out.
        if (isAudioStarted()) {
            return;
        }

        getStreamer().u();
    }

    public void stopAudioCapture() {
        if (!isStreamerCreated()) {
            return;
        }

        if (isAudioStopped()) {
            return;
        }

        getStreamer().x();
    }

    public boolean isVideoStarted() {
        return videoCaptureState == Streamer.CAPTURE_STATE.STARTED;
    }

    public boolean isVideoStopped() {
        return videoCaptureState == Streamer.CAPTURE_STATE.STOPPED;
    }

    public void startVideoCapture() {
        if (!isStreamerCreated()) {
            return;
        }

        if (isVideoStarted()) {
            return;
        }

        getStreamer().w();
    }

    public void stopVideoCapture() {
        if (!isStreamerCreated()) {
            return;
        }

        if (isVideoStopped()) {
            return;
        }

        getStreamer().z();
    }

    public void createConnection() {
        if (!isStreamerCreated()) {
            return;
        }

        logDebug("Start connection creating. " + connectionInfo);

        d params = new d();
        params.a = connectionInfo.url;
        // Mode and auth are stored as ordinals and mapped with values()[index], where an
        // out-of-range index throws ArrayIndexOutOfBoundsException. For example, mode 0 selects
        // the first MODE constant.
        params.b = Streamer.MODE.values()[connectionInfo.mode];
        params.c = Streamer.AUTH.values()[connectionInfo.auth];
        params.d = connectionInfo.user;
        params.e = connectionInfo.password;

        // A result of -1 is treated as failure and leaves isConnectionActive false. Statistics are
        // renewed only on success.
        connectionId = getStreamer().c(params);

        if (connectionId != -1) {
            logDebug("Connection creating Success! Id=" + connectionId);
            statistics = new ConnectionStatistics();
        } else {
            logDebug("Connection Failed!");
        }
    }

    public void releaseConnection(int connectionId) {
        if (!isStreamerCreated()) {
            return;
        }

        // Does nothing while connectionId is -1, so a second release from stopBroadcasting or the
        // DISCONNECTED callback has no effect.
        if (!isConnectionActive()) {
            return;
        }

        logDebug("Releasing connection. Id=" + connectionId);

        connectionState = null;
        statistics = null;

        getStreamer().j(connectionId);

        // After this, f ignores any later callbacks for the old id.
        this.connectionId = -1;
    }

    @Override
    public void release() {

        if (!isStreamerCreated()) {
            return;
        }

        // Reset first so that the capture STOPPED callbacks that follow do not call reconnect.
        reconnection.reset();

        logDebug("Releasing streamer resources...");

        // These stops run before the streamer reference is cleared, because each one is guarded by
        // isStreamerCreated.
        stopBroadcasting();
        stopAudioCapture();
        stopVideoCapture();

        getStreamer().i();

        streamer = null;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder, int width, int height) {

        if (isStreamerCreated()) {
            logDebug("Previous streamer was not released. Releasing...");
            release();
        }

        streamer = createStreamer(holder, width, height);
        logDebug("Streamer creating complete!");

        // Capture states change only through callbacks, so after an old streamer is released they
        // may still read STARTED. In that case capture on the new streamer is deferred.
        boolean isStarted = isVideoStarted() || isAudioStarted();

        if (isStarted) {
            // This call returns at once because a capture is still started. reinitPending makes
            // each STOPPED callback call reinitialize again until neither capture is started; that
            // call then starts both captures and clears the flag.
            reinitialize();
            reinitPending = true;
        } else {

            logDebug("Starting video and audio capture...");

            startAudioCapture();
            startVideoCapture();
        }
    }

    public final void reinitialize() {
        if (isVideoStarted() || isAudioStarted()) {
            return;
        }

        logDebug("Reinitialization continue");

        startAudioCapture();
        startVideoCapture();

        reinitPending = false;
    }

    public void notifyInitialized() {

        // Notifies only when both captures are started and no reconnection step is set. FINISH
        // still counts as active, so during a sequence the listener gets onReconnected from
        // onReconnectionSuccess instead.
        if (!isAudioStarted() || !isVideoStarted()) {
            return;
        }

        if(reconnection.isActive()){
            return;
        }

        logDebug("Initialization complete!");

        if(listener != null)
            listener.onInitialized();
    }

    @Override
    public void n(Streamer.CAPTURE_STATE state) {

        logDebug("Audio capture state was changed, new state=" + state);

        audioCaptureState = state;

        switch (state) {
            // Any state other than STARTED or STOPPED, such as ENCODER_FAIL, calls y on the
            // streamer and then stops audio. stopAudioCapture goes ahead because the recorded
            // state is not STOPPED.
            default:

                if (!isStreamerCreated()) {
                    break;
                }

                getStreamer().y();

                stopAudioCapture();

                logWarning(state == Streamer.CAPTURE_STATE.ENCODER_FAIL ? "Audio encoder failed" : "Audio capture failed");
                break;

            case STARTED:
                notifyInitialized();
                break;

            case STOPPED:

                if (reinitPending) {
                    reinitialize();
                }
                break;
        }
    }

    /**
     * Unlike the audio callback, this one also resumes reconnection, since the STOP_VIDEO_CAPTURE
     * and START_VIDEO_CAPTURE steps wait for these reports.
     */
    @Override
    public void g(Streamer.CAPTURE_STATE state) {

        logDebug("Video capture state was changed, new state=" + state);

        videoCaptureState = state;

        switch (state) {
            default:

                if (!isStreamerCreated()) {
                    break;
                }

                getStreamer().y();

                stopVideoCapture();

                logWarning(state == Streamer.CAPTURE_STATE.ENCODER_FAIL ? "Video encoder failed" : "Video capture failed");

                break;

            case STARTED:
                notifyInitialized();
                // Reruns the current step, so a START_VIDEO_CAPTURE step now sees video started
                // and advances.
                if(reconnection.isActive()){
                    reconnect();
                }
                break;

            case STOPPED:

                if (reinitPending) {
                    reinitialize();
                }


                // Reruns the current step, so a STOP_VIDEO_CAPTURE step now sees video stopped and
                // advances.
                if(reconnection.isActive()){
                    reconnect();
                }

                break;
        }
    }

    @Override
    public void f(int connectionId, Streamer.CONNECTION_STATE state, Streamer.STATUS status) {

        logDebug("Connection state was changed, connectionId=" + connectionId + ", state=" + state + ", status=" + status);

        // Drops late reports from connections that have already been released.
        if (this.connectionId != connectionId) {
            return;
        }

        connectionState = state;

        switch (state) {

            case CONNECTED:
                long now = System.currentTimeMillis();

                // statistics is null after releaseConnection, so no update happens in that case.
                if (statistics != null) {
                    statistics.bytesReceived = now;
                    statistics.bytesSent = now;
                    statistics.bytesLost = getStreamer().f(connectionId);
                }
                break;

            case RECORD:
                // A RECORD success completes reconnection only if the sequence has already reached
                // FINISH.
                if (status == Streamer.STATUS.SUCCESS) {
                    onReconnectionSuccess();
                }
                break;

            case DISCONNECTED:
                // Released first so that the id is back at -1 before the sequence creates a new
                // connection.
                releaseConnection(this.connectionId);

                // An authentication failure stops here, with no reconnection and no listener call.
                if (status == Streamer.STATUS.AUTH_FAIL) {
                    break;
                }

                // A loss is reported only when no sequence is running, so repeated drops during
                // reconnection are not reported again.
                if(listener != null && !reconnection.isActive()) {
                    listener.onConnectionLost();
                }

                startWaitingNetwork();
                break;
        }
    }

    public final void onReconnectionSuccess() {

        // The first connection from startBroadcasting runs the same sequence, so it also ends here
        // and calls onReconnected.
        if(!reconnection.isFinished()) {
            return;
        }

        logDebug("Reconnection success! Continue broadcasting...");

        reconnection.reset();

        if(listener != null)
            listener.onReconnected();
    }

    public StreamSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public Streamer getStreamer() {
        return streamer;
    }

    public boolean isNetworkConnected(){

        logDebug("Checking network connection...");

        // With no active network the result is null, which counts as disconnected.
        ConnectivityManager cm = (ConnectivityManager) getSettingsProvider().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        boolean isConnected = networkInfo != null && networkInfo.isConnected();

        logDebug("Network status: connected=" + isConnected);

        return isConnected;
    }

    /**
     * Moves to the next step and runs it at once. If the network is gone it restarts at
     * WAIT_NETWORK instead. For example, after STOP_VIDEO_CAPTURE with the network up,
     * CHANGE_CONFIG runs immediately.
     */
    public final void advanceReconnection() {

        logDebug("Reconnection step " + reconnection.getStep() + " done.");

        reconnection.advance();

        // Nothing more runs at FINISH; the step stays there until onReconnectionSuccess resets it
        // after a RECORD success.
        if (reconnection.isFinished()) {
            logDebug("Reconnection process finished");
            return;
        }

        logDebug("Next reconnection step is " + reconnection.getStep());

        if (!isNetworkConnected()) {
            startWaitingNetwork();
            return;
        }

        reconnect();
    }

    public String getUserAgent() {
        return "Larix/1.0.36";
    }

    /**
     * Fills the given builder from the settings provider and the current profile. Once
     * setCustomUrl has been called, customUrl replaces the profile-name argument.
     */
    public void configureStreamer(h config) {

        config.d(getSettingsProvider().getContext());
        config.f(this);
        config.h(getUserAgent());
        config.c(getSettingsProvider().getCaptureSettings().getConfig());

        ProfileSettings profileSettings = getSettingsProvider().getProfileSettings();

        config.k(profileSettings.getCameraParams());
        config.n(profileSettings.getEncoderParams());
        config.l(hasCustomUrl ? customUrl : profileSettings.getName());
        config.i(profileSettings.getVideoConfig());
        config.m(profileSettings.getOrientation());
    }

    public Streamer createStreamer(SurfaceHolder holder, int width, int height){
        throw null;
    }

    // Runs the current step of the reconnection sequence
    public final void reconnect() {

        logDebug("Reconnection: step = " + reconnection.getStep());

        // Without a streamer the step is left as it is and no retry is scheduled here.
        if(!isStreamerCreated()){
            logWarning("Reconnection: streamer null");
            return;
        }

        // NONE and FINISH have no case, so reconnect does nothing in those steps.
        switch (reconnection.getStep()) {

            case WAIT_NETWORK:

                if (isNetworkConnected()) {
                    advanceReconnection();
                } else {
                    logDebug("Reconnection: can not reconnect, because network connection lost");
                    // Retries the same step after 3000 ms on the streamer scope.
                    CoroutineExtensionsKt.launchDelayed(scope, 3000l, this::retryReconnect);
                }

                break;

            case STOP_VIDEO_CAPTURE:

                // Advances if video is already stopped. Otherwise the STOPPED callback from the
                // stop request calls reconnect, which then advances.
                if (isVideoStopped()) {
                    advanceReconnection();
                } else {
                    stopVideoCapture();
                }

                break;

            case CHANGE_CONFIG:
                // The profile's current video config is handed to the streamer while video is
                // stopped and before capture restarts.
                k config = getSettingsProvider().getProfileSettings().getVideoConfig();

                logDebug("Reconnection: updating video config. Video size = " + config.d);

                getStreamer().b(config);
                advanceReconnection();
                break;

            case START_VIDEO_CAPTURE:
                if (isVideoStarted()) {
                    advanceReconnection();
                } else {
                    startVideoCapture();
                }
                break;

            case CREATE_CONNECTION:
                logDebug("Reconnection: video config changed. Trying to create connection.");
                // Advances to FINISH whether or not a connection id was obtained.
                createConnection();
                advanceReconnection();
                break;
        }
    }

    /**
     * Holds the reconnection step: NONE when idle, then WAIT_NETWORK through CREATE_CONNECTION,
     * then FINISH until reset.
     */
    public static class ReconnectionState {

        public Step step = Step.NONE;

        public Step getStep(){
            return step;
        }

        public void advance(){
            step = nextStep();
        }

        public boolean isFinished(){
            return step == Step.FINISH;
        }

        public boolean isActive(){
            return step != Step.NONE;
        }

        /**
         * From NONE or FINISH the next step is NONE. For example, CREATE_CONNECTION advances to
         * FINISH, and one more advance gives NONE.
         */
        public final Step nextStep(){

            switch (step){

                case WAIT_NETWORK:
                    return Step.STOP_VIDEO_CAPTURE;

                case STOP_VIDEO_CAPTURE:
                    return Step.CHANGE_CONFIG;

                case CHANGE_CONFIG:
                    return Step.START_VIDEO_CAPTURE;

                case START_VIDEO_CAPTURE:
                    return Step.CREATE_CONNECTION;

                case CREATE_CONNECTION:
                    return Step.FINISH;
            }

            return Step.NONE;
        }

        public void reset(){
            step = Step.NONE;
        }

        public void startWaitingNetwork(){
            step = Step.WAIT_NETWORK;
        }

        public enum Step {
            NONE,
            WAIT_NETWORK,
            STOP_VIDEO_CAPTURE,
            CHANGE_CONFIG,
            START_VIDEO_CAPTURE,
            CREATE_CONNECTION,
            FINISH;

            /**
             * Returns a new array in declaration order, the same order values() gives.
             */
            public static Step[] allSteps(){
                return new Step[]{
                        NONE,
                        WAIT_NETWORK,
                        STOP_VIDEO_CAPTURE,
                        CHANGE_CONFIG,
                        START_VIDEO_CAPTURE,
                        CREATE_CONNECTION,
                        FINISH
                };
            }
        }
    }
}
