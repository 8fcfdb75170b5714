/*
 * Draws WebRTC video frames onto a TextureView through an EglRenderer and keeps the view's layout
 * and transform matched to the incoming frame size. Frames arrive through onFrame, which records
 * their size under frameLock and passes them to the EglRenderer. A size or rotation change posts a
 * main-thread pass that recomputes the surface size and requests layout. The texture and holder
 * callbacks create and tear down the EGL surface, with teardown waiting until the renderer
 * confirms release. init or initWithDrawer sets up the EglRenderer on the main thread, and release
 * tears it and the Surface down.
 */
package ru.lorrevio.client.v3.ui.call.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import java.util.concurrent.CountDownLatch;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.GlRectDrawer;
import org.webrtc.Logging;
import org.webrtc.RendererCommon;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public final class TextureViewRenderer extends TextureView implements TextureView.SurfaceTextureListener, SurfaceHolder.Callback, VideoSink {
    private static final String TAG = "TextureViewRenderer";
    /**
     * Surface wrapping the current SurfaceTexture; it is replaced in onSurfaceTextureAvailable and
     * released when the texture is destroyed or on release.
     */
    public Surface surface;

    public RendererCommon.RendererEvents rendererEvents;
    /**
     * Guards frameWidth, frameHeight, frameRotation and firstFrameRendered. reportFrameState
     * writes these on the frame path, while onMeasure and updateSurfaceSize read the frame size on
     * the main thread.
     */
    public final Object frameLock = new Object();
    public int frameRotation = 0;
    /**
     * Frame size after rotation; it stays zero until the first frame, which makes
     * updateSurfaceSize skip hardware scaling.
     */
    public int frameWidth = 0;
    public int frameHeight = 0;
    /**
     * Field initializers run after the View constructor, so getId already reflects an XML id when
     * the view is inflated from attributes, and eglRenderer is built with this prefix.
     */
    public final String resourceName = getResourceName();
    /**
     * Volatile because setRender and onFrame may run on different threads; when false, incoming
     * frames are dropped without being reported or drawn.
     */
    public volatile boolean renderEnabled = true;
    public final EglRenderer eglRenderer;
    public boolean enabled = false;
    public boolean frozen = false;
    /**
     * Last size passed to applyScalingTransform; zero forces the next updateSurfaceSize to reapply
     * the transform.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    public boolean enableHardwareScaler;
    public boolean firstFrameRendered;
    public final RendererCommon.VideoLayoutMeasure layoutMeasure;

    public TextureViewRenderer(Context context) {
        super(context);
        this.layoutMeasure = new RendererCommon.VideoLayoutMeasure();
        this.eglRenderer = new EglRenderer(this.resourceName);
        setSurfaceTextureListener(this);
    }

    public TextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.layoutMeasure = new RendererCommon.VideoLayoutMeasure();
        this.eglRenderer = new EglRenderer(this.resourceName);
        setSurfaceTextureListener(this);
    }

    private String getResourceName() {
        try {
            // A view without an id makes getResourceEntryName throw, so log lines then carry no
            // prefix.
            return getResources().getResourceEntryName(getId()) + ": ";
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        this.eglRenderer.addFrameListener(listener, scale);
    }

    // Fits the video into the view keeping its aspect ratio, centered.
    public final void applyScalingTransform(int areaWidth, int areaHeight) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Example: 640x480 video in a 1080x1920 view gives imageRatio 0.75 and newHeight 810.
        // Since 1920 > 810, newWidth stays 1080, so dx is 0 and dy is 555.
        double imageRatio = (double) areaHeight / areaWidth;
        int newHeight = (int) (viewWidth * imageRatio);
        int newWidth;
        if (viewHeight > newHeight) {
            newWidth = viewWidth;
        } else {
            newWidth = (int) (viewHeight / imageRatio);
            newHeight = viewHeight;
        }
        int dx = (viewWidth - newWidth) / 2;
        int dy = (viewHeight - newHeight) / 2;
        log("video=" + areaWidth + "x" + areaHeight + " view=" + viewWidth + "x" + viewHeight + " newView=" + newWidth + "x" + newHeight + " off=" + dx + "," + dy);
        Matrix matrix = new Matrix();
        // setScale replaces the matrix contents, so the transform read here does not carry into
        // the result; each call builds it afresh.
        getTransform(matrix);
        matrix.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
        matrix.postTranslate((float) dx, (float) dy);
        setTransform(matrix);
    }

    @Override
    public boolean isEnabled() {
        // Returns this class's own flag, set by enable and disable, rather than View's enabled
        // state.
        return this.enabled;
    }

    public void disable() {
        this.enabled = false;
    }

    public void enable() {
        this.enabled = true;
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        initWithDrawer(sharedContext, rendererEvents, EglBase.CONFIG_PLAIN, new GlRectDrawer());
    }

    public void initWithDrawer(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents, int[] configAttributes, RendererCommon.GlDrawer drawer) {
        ThreadUtils.checkIsOnMainThread();
        this.rendererEvents = rendererEvents;
        // Frame size is zeroed so the first frame after init is reported as a resolution change
        // and triggers relayout.
        synchronized (this.frameLock) {
            this.frameWidth = 0;
            this.frameHeight = 0;
            this.frameRotation = 0;
        }
        this.eglRenderer.init(sharedContext, configAttributes, drawer);
        StringBuilder append = new StringBuilder().append("init: ");
        append.append(System.identityHashCode(this));
        log(append.toString());
        getSurfaceTexture();
    }

    public boolean isFrozen() {
        return this.frozen;
    }

    public final void log(String string) {
        Logging.d(TAG, this.resourceName + string);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // State is recorded before the frame is passed on, so size changes are noticed even though
        // drawing happens inside EglRenderer.
        if (this.renderEnabled) {
            VideoFrame.Buffer buffer = frame.getBuffer();
            reportFrameState(buffer.getWidth(), buffer.getHeight(), frame.getRotatedWidth(), frame.getRotatedHeight(), frame.getRotation());
            this.eglRenderer.onFrame(frame);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ThreadUtils.checkIsOnMainThread();
        // EglRenderer uses the view's width-to-height ratio to crop frames; a 1080x1920 layout
        // gives 0.5625.
        this.eglRenderer.setLayoutAspectRatio((float) (right - left) / (bottom - top));
        updateSurfaceSize();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        Point size;
        ThreadUtils.checkIsOnMainThread();
        synchronized (this.frameLock) {
            // layoutMeasure picks a size from the measure specs and the rotated frame size, read
            // under the lock so width and height come from the same frame.
            size = this.layoutMeasure.measure(widthSpec, heightSpec, this.frameWidth, this.frameHeight);
        }
        setMeasuredDimension(size.x, size.y);
        log("onMeasure(). New size: " + size.x + "x" + size.y);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int surfaceWidth, int surfaceHeight) {
        ThreadUtils.checkIsOnMainThread();
        // Any Surface from an earlier texture is released before the new one is wrapped.
        Surface surface2 = this.surface;
        if (surface2 != null) {
            surface2.release();
            this.surface = null;
        }
        this.surface = new Surface(surface);
        this.eglRenderer.createEglSurface(this.surface);
        // Zeroing the cached size makes updateSurfaceSize reapply the scaling transform for this
        // new surface.
        this.surfaceHeight = 0;
        this.surfaceWidth = 0;
        log("available: " + System.identityHashCode(this));
        updateSurfaceSize();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        ThreadUtils.checkIsOnMainThread();
        // Blocks the main thread until the EglRenderer has released its EGL surface, so the
        // Surface is not released while rendering may still use it.
        final CountDownLatch completionLatch = new CountDownLatch(1);
        this.eglRenderer.releaseEglSurface(new Runnable() {
            @Override
            public void run() {
                completionLatch.countDown();
            }
        });
        ThreadUtils.awaitUninterruptibly(completionLatch);
        Surface surface2 = this.surface;
        if (surface2 != null) {
            surface2.release();
            this.surface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int surfaceWidth, int surfaceHeight) {
        ThreadUtils.checkIsOnMainThread();
        log("surfaceChanged: size: " + surfaceWidth + "x" + surfaceHeight);
    }

    public void freeze() {
        this.frozen = true;
    }

    public final void reportFrameState(int outputFrameWidth, int outputFrameHeight, int outputFrameRotatedWidth, int outputFrameRotatedHeight, int outputFrameRotation) {
        synchronized (this.frameLock) {
            RendererCommon.RendererEvents events = this.rendererEvents;
            // Set once and never cleared, so onFirstFrameRendered fires at most once per view,
            // even across init calls.
            if (!this.firstFrameRendered) {
                this.firstFrameRendered = true;
                log("Reporting first rendered frame.");
                if (events != null) {
                    events.onFirstFrameRendered();
                }
            }
            // The stored size is rotated, but listeners receive the unrotated buffer size plus
            // rotation. For example, a 640x480 buffer at rotation 90 stores 480x640 and reports
            // 640x480, 90.
            if (this.frameWidth != outputFrameRotatedWidth || this.frameHeight != outputFrameRotatedHeight || this.frameRotation != outputFrameRotation) {
                log("Reporting frame resolution changed to " + outputFrameWidth + "x" + outputFrameHeight + " with rotation " + outputFrameRotation);
                if (events != null) {
                    events.onFrameResolutionChanged(outputFrameWidth, outputFrameHeight, outputFrameRotation);
                }
                this.frameHeight = outputFrameRotatedHeight;
                this.frameWidth = outputFrameRotatedWidth;
                this.frameRotation = outputFrameRotation;
                // updateSurfaceSize checks for the main thread, so the update is posted rather
                // than run on the frame path.
                post(new Runnable() {
                    @Override
                    public void run() {
                        TextureViewRenderer.this.updateSurfaceSize();
                        TextureViewRenderer.this.requestLayout();
                    }
                });
            }
        }
    }

    public final void updateSurfaceSize() {
        ThreadUtils.checkIsOnMainThread();
        synchronized (this.frameLock) {
            // Disabled hardware scaling or any zero dimension clears the cached size instead of
            // scaling.
            if (this.enableHardwareScaler && this.frameWidth != 0 && this.frameHeight != 0 && getWidth() != 0 && getHeight() != 0) {
                float layoutAspectRatio = (float) getWidth() / getHeight();
                float frameAspectRatio = (float) this.frameWidth / this.frameHeight;
                // Crops the frame to the layout ratio. A 640x480 frame in a 1080x1920 view (ratio
                // 0.5625) is the wider of the two, giving 270x480, and taking the minimum with the
                // view size keeps 270x480.
                int drawnFrameWidth = frameAspectRatio > layoutAspectRatio ? (int) (this.frameHeight * layoutAspectRatio) : this.frameWidth;
                int drawnFrameHeight = frameAspectRatio > layoutAspectRatio ? this.frameHeight : (int) (this.frameWidth / layoutAspectRatio);
                int width = Math.min(getWidth(), drawnFrameWidth);
                int height = Math.min(getHeight(), drawnFrameHeight);
                log("updateSurfaceSize. Layout size: " + getWidth() + "x" + getHeight() + ", frame size: " + this.frameWidth + "x" + this.frameHeight + ", requested surface size: " + width + "x" + height + ", old surface size: " + this.surfaceWidth + "x" + this.surfaceHeight);
                // The transform is reapplied only when the computed size differs from the last
                // one.
                if (width != this.surfaceWidth || height != this.surfaceHeight) {
                    this.surfaceWidth = width;
                    this.surfaceHeight = height;
                    applyScalingTransform(width, height);
                }
            } else {
                this.surfaceHeight = 0;
                this.surfaceWidth = 0;
            }
        }
    }

    public void release() {
        // Clearing events stops later reportFrameState calls from reaching the listener.
        this.rendererEvents = null;
        this.eglRenderer.release();
        Surface surface = this.surface;
        if (surface != null) {
            surface.release();
        }
        StringBuilder append = new StringBuilder().append("release: ");
        append.append(System.identityHashCode(this));
        log(append.toString());
    }

    public void setEnableHardwareScaler(boolean enabled) {
        ThreadUtils.checkIsOnMainThread();
        this.enableHardwareScaler = enabled;
        updateSurfaceSize();
    }

    public void setFpsReduction(float fps) {
        this.eglRenderer.setFpsReduction(fps);
    }

    public void setMirror(boolean mirror) {
        this.eglRenderer.setMirror(mirror);
    }

    public void setRender(boolean isNeedRender) {
        // Affects only onFrame; frames arriving while false are neither drawn nor counted toward
        // resolution changes.
        this.renderEnabled = isNeedRender;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        ThreadUtils.checkIsOnMainThread();
        this.layoutMeasure.setScalingType(scalingType);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ThreadUtils.checkIsOnMainThread();
        log("surfaceChanged: format: " + format + " size: " + width + "x" + height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ThreadUtils.checkIsOnMainThread();
        // Mirrors onSurfaceTextureAvailable for a SurfaceHolder source, without keeping a Surface
        // reference.
        this.eglRenderer.createEglSurface(holder.getSurface());
        this.surfaceHeight = 0;
        this.surfaceWidth = 0;
        log("holdercreated: " + System.identityHashCode(this));
        updateSurfaceSize();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ThreadUtils.checkIsOnMainThread();
        final CountDownLatch completionLatch = new CountDownLatch(1);
        this.eglRenderer.releaseEglSurface(new Runnable() {
            @Override
            public void run() {
                completionLatch.countDown();
            }
        });
        ThreadUtils.awaitUninterruptibly(completionLatch);
    }
}
