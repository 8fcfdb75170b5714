package ru.lorrevio.client.v3.domain.interactors.stream

import android.hardware.Camera
import android.view.SurfaceHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import javax.inject.Inject
import ru.lorrevio.client.model.api.IStreamFullInfo
import ru.lorrevio.client.v2.utils.logTrace
import unnamed.VideoSize

/**
 * Drives the broadcast of the user's own stream for the streaming screen: the preview surface, the
 * camera and microphone choices and the broadcast's status. The stream broadcasting engine is not
 * rebuilt, so a broadcast never connects: once the stream's info is ready, the status is
 * CONNECTION_LOST until the preview is released.
 */
class StreamingInteractor @Inject constructor() : LifecycleObserver, SurfaceHolder.Callback {

    enum class Status {
        NONE,
        PREVIEW,
        BROADCASTING,
        CONNECTION_LOST,
        RELEASED
    }

    /**
     * Told the size of the preview's picture whenever the preview surface changes.
     */
    interface ResolutionListener {
        fun onResolution(aSize: VideoSize)
    }

    val status = MutableLiveData(Status.NONE)

    /**
     * The device has a front and a back camera to switch between.
     */
    val isCameraSwitchable: Boolean
        get() = Camera.getNumberOfCameras() > 1

    private var listener: ResolutionListener? = null
    private var surface: SurfaceHolder? = null
    private var previewSize: VideoSize? = null
    private var streamInfo: IStreamFullInfo? = null
    private var frontCamera = true
    private var micEnabled = true
    private var displayRotation = 0

    fun setListener(listener: ResolutionListener?) {
        this.listener = listener
        previewSize?.let { listener?.onResolution(it) }
    }

    fun onStreamInfoReady(streamInfo: IStreamFullInfo?) {
        this.streamInfo = streamInfo
        // No broadcasting engine: the stream can't be sent, so a ready stream is reported as a
        // lost connection while the preview shows.
        if (streamInfo != null && status.value == Status.PREVIEW) {
            logTrace("Stream info ready, broadcast can't connect")
            status.value = Status.CONNECTION_LOST
        }
    }

    fun toggleMic(enabled: Boolean) {
        micEnabled = enabled
    }

    fun flipCamera() {
        if (isCameraSwitchable) {
            frontCamera = !frontCamera
        }
    }

    /**
     * Takes the display's rotation (Surface.ROTATION_*), which turns the picture sent.
     */
    fun setZoomLevel(rotation: Int) {
        displayRotation = rotation
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surface = holder
        startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val size = VideoSize(width, height)
        previewSize = size
        listener?.onResolution(size)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surface = null
        releasePreview()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (surface != null) {
            startPreview()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        releasePreview()
    }

    private fun startPreview() {
        if (status.value == Status.NONE || status.value == Status.RELEASED) {
            status.value = Status.PREVIEW
            onStreamInfoReady(streamInfo)
        }
    }

    private fun releasePreview() {
        if (status.value != Status.NONE && status.value != Status.RELEASED) {
            status.value = Status.RELEASED
        }
    }
}
